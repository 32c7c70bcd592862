/*
 * Wraps an AMap MapView in an abstract fragment that handles driving-route planning, reverse
 * geocoding of a pinned point and a display of made-up nearby cars along a fake route. initView
 * sets up the map and three async search engines once, then calls onMulaMapReady. The fragment
 * forwards lifecycle calls to the MapView and listens for orientation sensor events only while
 * resumed. Route requests go through planningRoute, and their results reach the subclass through
 * onSearchRouteResult; showRoutes then draws one path. Reverse geocoding and the nearby-car search
 * both work from the shared pinSearch record, which getAddressByLatLng sets.
 */
package com.telrobex.map.gaode;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.SizeUtils;
import com.tdft.user.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.mode.bean.NearbyDriverInfo;
import com.telrobex.mode.bean.OrderStatus;
import com.mvp.presenter.MvpPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 地图封装
 */
public abstract class GaodeFragment<P extends MvpPresenter> extends BaseFragment<P> implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener, SensorEventListener {

    /**
     * Created in initView; every lifecycle override below calls into it, so they assume initView
     * has already run.
     */
    public MapView mapView;
    private SensorManager mSensorManager;
    private Sensor orientationSensor;
    /**
     * Stays null until initView; the null check there makes the one-time setup run only once per
     * fragment instance.
     */
    public AMap map;

    public int duration;
    public int distance;
    public int pinCenterX;
    public int pinCenterY;
    public LatLng startPointLatLng;
    public LatLng endPointLatLng;
    public LatLng userLatLng;
    /**
     * Set by showRoutes and cleared with drivingRouteOverlay whenever the route is cleared or no
     * route is found.
     */
    public DriveRouteResult mDriveRouteResult;
    /**
     * The overlay for the planned trip; a non-null value is what lets planningRoute skip a new
     * search for unchanged endpoints.
     */
    public DriveRouteOverlay drivingRouteOverlay;
    public OrderStatus mOrderStatus;

    /**
     * 加载对话框
     */
    private LoadingDialog loading;

    /**
     * 当前视图中的中心点
     */
    public LatLng centerLatLng;

    /**
     * Passed to every DriveRouteOverlay this class builds.
     */
    public int mapType = 1;
    /**
     * Origin of the last nearby-car search, used by obtainNearbyDriver to skip a new search when
     * the pin has barely moved.
     */
    private LatLng lastDriversLatLng;
    /**
     * The latest point sent for reverse geocoding; geocode replies and the nearby-car search are
     * both checked against it.
     */
    private LocationRecord pinSearch;
    /**
     * Overlay for the fake nearby-car route, kept apart from drivingRouteOverlay so clearing one
     * leaves the other on the map.
     */
    private DriveRouteOverlay overlay;

    private GeocodeSearch geoCoderSearch;

    /**
     * 指定路线绑定对象
     */
    private Polyline polyline;

    /**
     * Its results go to this fragment's onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * A second engine with its own listener, so nearby-car routes never reach onDriveRouteSearched
     * or the subclass's route handling.
     */
    private RouteSearch mPlaceCarSearch;

    /**
     * Returns true when no earlier route is stored or when either endpoint differs. The doubles
     * are compared exactly, so even a tiny shift counts as a new route.
     */
    private boolean isRePlanningRoutes(LatLng start, LatLng end) {
        if (startPointLatLng != null && endPointLatLng != null) {
            if (start.latitude == startPointLatLng.latitude && start.longitude == startPointLatLng.longitude
                    && end.latitude == endPointLatLng.latitude && end.longitude == endPointLatLng.longitude) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        // Order matters: the MapView must get onCreate before getMap is used, and the map must
        // exist before the engines and onMulaMapReady.
        mapView = mRootView.findViewById(R.id.mapview);
        mapView.onCreate(getSavedInstanceState());
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Registration of this sensor is deferred to onResume.
        orientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (map == null) {
            map = mapView.getMap();
            // Fixed starting camera at zoom 10, shown until the subclass moves it.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.90, 116.38), 10));
            initUISettings();
            initRouteSearchEngine();
            initPlaceCarEngine();
            initGeoSearchEngine();
            // Called last, so the subclass sees a configured map and ready search engines.
            onMulaMapReady();
        }
    }

    public void initUISettings() {
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        // Rotation gestures are off and zoom is anchored to the screen centre, so the map centre
        // stays the reference point for centerLatLng.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setGestureScaleByMapCenter(true);
        map.getUiSettings().setZoomInByScreenCenter(true);
    }

    private void initRouteSearchEngine() {
        mRouteSearch = new RouteSearch(mActivity);
        mRouteSearch.setRouteSearchListener(this);
    }

    private void initPlaceCarEngine() {
        mPlaceCarSearch = new RouteSearch(mActivity);
        mPlaceCarSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                // Only a reply with code 1000 and at least one path is drawn; the listener drops
                // every other reply without any message.
                if (rCode == 1000) {
                    if (driveRouteResult != null) {
                        if (driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                            DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            // The previous fake route is removed first, so at most one nearby-car
                            // overlay is on the map.
                            if (overlay != null)
                                overlay.clear();
                            overlay = new DriveRouteOverlay(mActivity, mapType, map, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                            // Route points are reset before showNearbyDriver reads them through
                            // getRoutePoints.
                            overlay.resetRoutePoints();
                            showNearbyDriver(overlay);
                        }
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
            }
        });
    }

    private void initGeoSearchEngine() {
        geoCoderSearch = new GeocodeSearch(mActivity);
        geoCoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView keep its own state across recreation, along with the fragment's state.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Registered here and unregistered in onPause, so orientation events arrive only while the
        // fragment is visible.
        mSensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Also unregistered here in case onDestroy is reached while the listener is still
        // registered.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Any code other than 1000 goes to checkErrorCode. A success with a null result, null
        // paths or an empty path list drops the stored route and shows the can't-plan toast.
        if (errorCode == 1000) {
            // 显示路径或内容未找到
            if (result != null) {
                if (result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        // Hands the result to the subclass, which decides whether to call
                        // showRoutes.
                        onSearchRouteResult(result);
                    } else {
                        mDriveRouteResult = null;
                        drivingRouteOverlay = null;
                        ToastUtils.show(R.string.can_not_planning_route);
                    }
                } else {
                    mDriveRouteResult = null;
                    drivingRouteOverlay = null;
                    ToastUtils.show(R.string.can_not_planning_route);
                }
            } else {
                mDriveRouteResult = null;
                drivingRouteOverlay = null;
                ToastUtils.show(R.string.can_not_planning_route);
            }
        } else {
            GaodeMapUtils.checkErrorCode(errorCode);
        }
        // Runs on every branch, so the loading dialog never outlives a reply.
        dismissLoadingRoutesDialog();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        // Replies can arrive after the fragment is detached; those are dropped so no UI is
        // updated.
        if (!isDetached()) {
            if (errorCode == 1000) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    // pinSearch is the record from the latest getAddressByLatLng call, so a reply
                    // for an older point is ignored.
                    if (isReplyForPin(regeocodeResult)) {
                        pinSearch.setRegeocodeResult(regeocodeResult);
                        updateStartAddress(pinSearch);
                    }
                }
            } else {
                GaodeMapUtils.checkErrorCode(errorCode);
            }
        }
    }

    /**
     * Returns false when no pin is recorded. If the reply carries no query point it is accepted,
     * because there is nothing to compare. Otherwise the pin is converted with the same
     * toLatLonPoint call used to build the query, so an exact double match identifies the same
     * request.
     */
    private boolean isReplyForPin(RegeocodeResult regeocodeResult) {
        if (pinSearch == null || pinSearch.getPosition() == null) {
            return false;
        }
        RegeocodeQuery replyQuery = regeocodeResult.getRegeocodeQuery();
        if (replyQuery == null || replyQuery.getPoint() == null) {
            return true;
        }
        LatLonPoint pinPoint = GaodeMapUtils.toLatLonPoint(pinSearch.getPosition());
        return replyQuery.getPoint().getLatitude() == pinPoint.getLatitude()
                && replyQuery.getPoint().getLongitude() == pinPoint.getLongitude();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCenterLatLng(LatLng center) {
        this.centerLatLng = center;
    }

    /**
     * 移除指定路线
     */
    public void clearTravelingTrack() {
        // Unlike clearRoutesData, this nulls the route fields even when no overlay exists, and
        // also removes the polyline.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.clear();
        }
        drivingRouteOverlay = null;
        mDriveRouteResult = null;
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * 移除路线
     */
    public void clearRoutesData() {
        // Fields are reset only when an overlay exists; with no overlay, mDriveRouteResult is left
        // as it is.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.clear();
            mDriveRouteResult = null;
            drivingRouteOverlay = null;
        }
    }

    /**
     * Called once from initView after the map and engines are set up.
     */
    public abstract void onMulaMapReady();


    private int carLogoWidth = SizeUtils.dp2px(33);
    private int carLogoHeight = SizeUtils.dp2px(33);

    /**
     * Picks about seven evenly spaced route points to place car icons. With 20 points, interval is
     * 20/7 = 2, so indices 2, 4, … 18 are used. With 7 or fewer points, interval stays -1 and i %
     * -1 is always 0, so every point after the first is used. Index 0 is always skipped.
     */
    private void showNearbyDriver(DriveRouteOverlay routeOverlay) {
        List<NearbyDriverInfo> result = new ArrayList<>();
        List<LatLng> routePoints = routeOverlay.getRoutePoints();
        int interval = -1;
        if (routePoints.size() > 7) interval = routePoints.size() / 7;
        for (int i = 0; i < routePoints.size(); i++) {
            if (i == 0) continue;
            if (i % interval == 0) {
                float direction;
                if (routePoints.size() == 1) {
                    direction = routeOverlay.getRandomAngle();
                } else if (i == routePoints.size() - 1) {
                    LatLng startPoint = routePoints.get(i - 1);
                    LatLng endPoint = routePoints.get(i);
                    direction = routeOverlay.calculateBearing(startPoint, endPoint);
                } else {
                    LatLng startPoint = routePoints.get(i);
                    LatLng endPoint = routePoints.get(i + 1);
                    direction = routeOverlay.calculateBearing(startPoint, endPoint);
                }
                // The bearing's sign is flipped before it is stored as the icon direction.
                direction = -direction;
                NearbyDriverInfo info = new NearbyDriverInfo();
                info.setDirection(direction);
                info.setLat(routePoints.get(i).latitude);
                info.setLng(routePoints.get(i).longitude);
                info.setWidth(carLogoWidth);
                info.setHeight(carLogoHeight);
                result.add(info);
            }
        }
        // Results are reported against pinSearch, the pin the search was made for.
        showNearbyDriverResult(pinSearch, result);
    }

    /**
     * Empty hook called when a reverse-geocode reply matches the current pin.
     */
    public void updateStartAddress(LocationRecord searchInfo) {
    }

    /**
     * Empty hook called by planningRoute when the endpoints are unchanged and a route is already
     * drawn.
     */
    public void updateTripPrice() {
    }

    public void getAddressByLatLng(LocationRecord locationInfo) {
        // Stored before the async call, so the reply check in isReplyForPin compares against the
        // newest pin; a later call makes replies for earlier points be ignored.
        pinSearch = locationInfo;
        LatLonPoint latLonPoint = GaodeMapUtils.toLatLonPoint(locationInfo.getPosition());
        // Searches within a 200-metre radius using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geoCoderSearch.getFromLocationAsyn(query);
    }


    /**
     * Same endpoints with an existing overlay only refresh the price. Otherwise fresh copies of
     * the endpoints are stored for the next comparison and a search starts.
     */
    public void planningRoute(LatLng from, LatLng to, boolean showDialog) {
        if (!isRePlanningRoutes(from, to) && drivingRouteOverlay != null) {
            updateTripPrice();
        } else {
            startPointLatLng = new LatLng(from.latitude, from.longitude);
            endPointLatLng = new LatLng(to.latitude, to.longitude);
            searchRouteResult(from, to, showDialog);
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(LatLng from, LatLng to, boolean showDialog) {
        if (showDialog) {
            // The dialog is only shown on request, but onDriveRouteSearched dismisses any open one
            // either way.
            showLoadingRoutesDialog();
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                GaodeMapUtils.toLatLonPoint(from), GaodeMapUtils.toLatLonPoint(to));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * 显示车辆路线
     **/
    public void showRoutes(DriveRouteResult result) {
        // Draws only when no status is set or the order is in one of these states; in any other
        // state the current route stays as it is.
        if (mOrderStatus == null || mOrderStatus == OrderStatus.Running_order_none_started
                || mOrderStatus == OrderStatus.Running_accepted_order
                || mOrderStatus == OrderStatus.Running_waiting_for_passenger
                || mOrderStatus == OrderStatus.Running_in_service
                || mOrderStatus == OrderStatus.Completed_arrived_the_destination
                || mOrderStatus == OrderStatus.Completed_initiate_payment) {
            clearRoutesData();
            mDriveRouteResult = result;
            // Assumes the result has at least one path; onDriveRouteSearched passes only such
            // results to onSearchRouteResult.
            DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
            drivingRouteOverlay = new DriveRouteOverlay(mActivity, mapType, map, drivePath,
                    mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.setVisible2(false);
            drivingRouteOverlay.setTrafficEnabled(false);
            drivingRouteOverlay.setLineWidth(SizeUtils.dp2px(5));
            drivingRouteOverlay.setColor(Color.parseColor("#01be37"));
            drivingRouteOverlay.setPendingPriceEvent(true);

            // Clears the new overlay before addToMap, so it is drawn once with the settings above.
            drivingRouteOverlay.clear();
            drivingRouteOverlay.addToMap();
            // Centres on the midpoint of the route's start and target, which are taken from the
            // result rather than from the requested points.
            LatLng midLatLng = GaodeMapUtils.midpoint(mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos());
            setCenterLatLng(midLatLng);
            zoomToSpan();
        }
    }

    /**
     * 绑定路线显示范围
     */
    public void zoomToSpan() {
        // Requires drivingRouteOverlay to be set, as it is after showRoutes.
        drivingRouteOverlay.zoomToBounds();
    }

    /**
     * 附近司机回调
     */
    public void showNearbyDriverResult(LocationRecord locationInfo, List<NearbyDriverInfo> result) {
    }

    /**
     * Receives only successful results with at least one path.
     */
    public abstract void onSearchRouteResult(DriveRouteResult result);

    /**
     * 附近司机
     */
    public void obtainNearbyDriver() {
        // Nothing happens until getAddressByLatLng has recorded a pin with a position.
        if (pinSearch != null && pinSearch.getPosition() != null) {
            if (overlay != null) {
                // The overlay check makes sure one search has already run, so lastDriversLatLng is
                // set before the distance is measured.
                double distance = GaodeMapUtils.calculateDistance(lastDriversLatLng, pinSearch.getPosition());
                if (distance < 200) {
                    showNearbyDriverResult(pinSearch, null);
                    return;
                }
            }
            lastDriversLatLng = pinSearch.getPosition();
            LatLng origin = lastDriversLatLng;
            List<LatLonPoint> points = new ArrayList<>();
            // Builds three random waypoints near the pin. Each coordinate is cut to four decimals
            // and shifted by 0 to 9 steps of 1/2000, so from 0 to 0.0045 degrees north and east;
            // for example 39.908823 becomes 39.9088 + 3/2000 = 39.9103.
            for (int i = 0; i < 3; i++) {
                String latitude = String.valueOf(origin.latitude);
                String longitude = String.valueOf(origin.longitude);
                latitude = getAppendZero(latitude);
                longitude = getAppendZero(longitude);
                Double lat = Double.parseDouble(latitude) + (((float) new Random().nextInt(10)) / 2000);
                Double lng = Double.parseDouble(longitude) + (((float) new Random().nextInt(10)) / 2000);
                LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
                points.add(latLonPoint);
            }
            RouteSearch.FromAndTo fromAndTo_1 = new RouteSearch.FromAndTo(GaodeMapUtils.toLatLonPoint(origin), GaodeMapUtils.toLatLonPoint(getEndLatlng(origin)));
            RouteSearch.DriveRouteQuery query_1 = new RouteSearch.DriveRouteQuery(fromAndTo_1, 0, points, null, "");
            // The reply is handled by the place-car listener, which draws the fake route and
            // places the cars along it.
            mPlaceCarSearch.calculateDriveRouteAsyn(query_1);
        }
    }


    /**
     * Random end point for the fake route: each coordinate is cut to four decimals and shifted by
     * 0 to 9 steps of 1/1000, up to 0.009 degrees, which is twice the waypoint spread.
     */
    private LatLng getEndLatlng(LatLng origin) {
        String latitude = String.valueOf(origin.latitude);
        String longitude = String.valueOf(origin.longitude);
        latitude = getAppendZero(latitude);
        longitude = getAppendZero(longitude);
        Double lat = Double.parseDouble(latitude) + (((float) new Random().nextInt(10)) / 1000);
        Double lng = Double.parseDouble(longitude) + (((float) new Random().nextInt(10)) / 1000);
        return new LatLng(lat, lng);
    }

    /**
     * 将经纬度补齐或截取为四位小数
     *
     * @param coordinate 经纬度
     * @return 四位小数的经纬度
     */
    private String getAppendZero(String coordinate) {
        // Truncates rather than rounds: "116.383456" becomes "116.3834" and "39.9" is padded to
        // "39.9000". It expects a '.' in the text, so split[1] exists.
        String[] split = coordinate.split("\\.");
        StringBuilder amount = new StringBuilder(split[0]);
        if (split[1].length() < 4) {
            amount.append(".");
            amount.append(split[1]);
            for (int i = 0; i < 4 - split[1].length(); i++) {
                amount.append("0");
            }
        } else {
            amount.append(".");
            amount.append(split[1].substring(0, 4));
        }
        return amount.toString();
    }

    /**
     * 关闭加载
     */
    private void dismissLoadingRoutesDialog() {
        if (loading != null) {
            loading.dismiss();
            // Nulled so a repeat call does nothing and showLoadingRoutesDialog can tell that no
            // dialog is open.
            loading = null;
        }
    }

    /**
     * 显示加载
     */
    private void showLoadingRoutesDialog() {
        // Closes any open dialog first, so repeated searches never stack more than one loading
        // dialog.
        dismissLoadingRoutesDialog();
        loading = new LoadingDialog(getContext(), getString(R.string.alert_planning_route), true);
        loading.show();
    }


}
