/*
 * Drives the home map: it places the user marker, nearby-car markers and the centre pin, and once
 * both start and end are known it draws start and end markers and asks for a driving route.
 * Location fixes arrive in handleLocationChanged, and the first one clears isNeedReturnMyLocation,
 * which gates moveToCurrent, onResume polling and retryObtainArrivedTime. Map touches hide the pin
 * text while the map moves and, on release, rerun the pin lookup in showObtainArrivedTimeDialog,
 * which makes the screen centre the start and sends a new LocationRecord to the presenter.
 * Presenter replies count only when their timestamp matches mPinSearch, and their results go to
 * the HomeFragment tagged "PersonHomeFragment".
 */
package com.dalnora.laren.user.ui.fragment.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import app.common.helper.AppUtils;
import app.mvp.view.NearbyDriverView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.route.DriveRouteResult;
import com.dalnora.laren.user.mode.bean.HomeCarMarker;
import com.dalnora.laren.user.presenter.HomeGaodePresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.fragment.home.HomeFragment;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.map.gaode.APinView;
import com.telrobex.map.gaode.GaodeFragment;
import com.telrobex.map.gaode.LocationRecord;
import com.telrobex.map.gaode.MarkerHolder;
import com.telrobex.map.gaode.PositionChangeTracker;
import com.telrobex.mode.bean.NearbyDriverInfo;
import com.telrobex.mode.bean.OrderType;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.ArrayList;
import java.util.List;

public class HomeMapFragment extends GaodeFragment<HomeGaodePresenter> implements NearbyDriverView {
    /**
     * Assigned by HomeMapFragment_ViewBinding and set back to null on unbind, which is why the
     * touch listener and retryObtainArrivedTime check it for null.
     */
    @BindView(R2.id.apv_my_location)
    APinView tvPinInfo;

    /**
     * Used for each camera move to a single point here: moveToCurrent, updatePinLocation and
     * handleLocationChanged.
     */
    private static final int DEFAULT_ZOOM = 16;

    private HomeFragment mPersonHomeFragment;

    private MessageDialog mGpsAlertDialog;// 提示打开GPS对话框

    private LatLng startLatLng;// 开始地址经纬度
    private LatLng endLatLng;// 目的地经纬度

    private Marker startMarkerView;// 起点
    private Marker endMarkerView;// 终点
    private Marker userMarker;// 用户当前位置

    /**
     * The latest pin lookup; replies in updateStartAddress and showNearbyDriverResult are dropped
     * unless their timestamp matches this record.
     */
    private LocationRecord mPinSearch;// pin当前位置

    /**
     * Replaced as a whole in showNearbyDriverResult and read by addNewDriver to draw one car
     * marker per entry.
     */
    private List<NearbyDriverInfo> nearbyDriverInfoList = new ArrayList<>();

    /**
     * Starts true and is cleared by the first location fix; while true, isAllowObtainNearbyDriver
     * returns false, moveToCurrent restarts locating and retryObtainArrivedTime does nothing.
     */
    private boolean isNeedReturnMyLocation = true;// 是否第一次定位
    /**
     * Set when showObtainArrivedTimeDialog runs while the fragment is not resumed, so onResume can
     * recentre and show the pin later.
     */
    private boolean isShowAPin = false;// 是否显示APin 界面onResume 弹起APin

    private OrderType mOrderType;

    private HomeActivity getHomeActivity() {
        return (HomeActivity) mActivity;
    }

    /**
     * With the net-car logo enabled, an ImageView sized and rotated from the driver data goes to
     * the presenter's loadMarkerIcon; otherwise addMarker gets a null view and falls back to the
     * default car icon.
     */
    private void addCarMarker(NearbyDriverInfo driverInfo) {
        LatLng latLng = new LatLng(driverInfo.getLat(), driverInfo.getLng());
        if (mvpPresenter.isShowNetCarLogo()) {
            ImageView iconView = new ImageView(mActivity);
            iconView.setLayoutParams(new FrameLayout.LayoutParams(driverInfo.getWidth(), driverInfo.getHeight()));
            iconView.setRotation(driverInfo.getDirection());
            mvpPresenter.loadMarkerIcon(iconView, R.mipmap.icon_new_car, latLng);
        } else {
            addMarker(null, latLng);
        }
    }

    @Override
    public void addMarker(ImageView iconView, LatLng latLng) {
        Marker marker;
        if (iconView != null) {
            MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(iconView))
                    .position(latLng).anchor(0.5f, 0.5f);
            marker = map.addMarker(options);
        } else {
            marker = map.addMarker(
                    new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_new_car)));
        }
        MarkerHolder holder = new MarkerHolder();
        holder.onLatLngChanged(latLng);
        holder.setMarker(marker);
        marker.setAnimation(mvpPresenter.getAlphaAnimation());
        HomeCarMarker.putAddedMarker(holder);
    }

    /**
     * 移除旧数据
     */
    private void removeOldDriver() {
        // Each removed car marker plays its animation first, and is taken off the map and out of
        // the list only in onAnimationEnd.
        final List<MarkerHolder> removedMarkers = HomeCarMarker.getRemovedMarker();
        for (final MarkerHolder holder : removedMarkers) {
            holder.getMarker().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    holder.getMarker().remove();
                    removedMarkers.remove(holder);
                }
            });
            holder.getMarker().startAnimation();
        }
    }

    /**
     * 终点标记
     */
    private void removeEndMarker() {
        if (endMarkerView != null) {
            endMarkerView.remove();
            endMarkerView = null;
        }
    }

    /**
     * Call only after nearbyDriverInfoList has been refreshed, as showNearbyDriverResult does, or
     * stale drivers are drawn again.
     */
    private void addNewDriver() {
        for (NearbyDriverInfo driverInfo : nearbyDriverInfoList) {
            addCarMarker(driverInfo);
        }
    }

    /**
     * Returns the map to its no-route state: both route markers and both ends are dropped, the
     * drawn route is cleared, and the map recentres on the user.
     */
    public void initMapView() {
        removeStartMarker();
        removeEndMarker();

        startLatLng = null;
        endLatLng = null;
        clearRoutesData();
        moveMapToCurrent();
    }

    /**
     * 起始点
     */
    private void removeStartMarker() {
        if (startMarkerView != null) {
            startMarkerView.remove();
            startMarkerView = null;
        }
    }

    /**
     * 用户当前位置
     */
    private void updateUserMarker() {
        // Created on the first call and moved after that; onSensorChanged rotates it only once it
        // exists.
        if (userMarker == null) {
            userMarker = map.addMarker(new MarkerOptions().
                    icon(BitmapDescriptorFactory.fromResource(com.telrobex.R.mipmap.icon_location)).
                    position(userLatLng).anchor(0.5f, 0.5f));
        } else {
            userMarker.setPosition(userLatLng);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Asks the user to enable location first. The pin point is then fixed at half of each of
        // the two ScreenUtils values, and getScreenCenterLatLng turns that point into a map position.
        if (!AppUtils.isLocationEnabled(mActivity)) {
            showGpsAlert();
        }

        pinCenterX = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
        pinCenterY = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2;
        mvpPresenter.getAppConfig();
    }

    @Override
    public void onMulaMapReady() {
        // Returning true consumes every marker click, so tapping a car or route marker has no
        // further effect.
        map.setOnMarkerClickListener(mkr -> true);
        // A PositionChangeTracker made on touch-down records where the drag began; a move that
        // updateChanged reports hides the pin text; release reruns the lookup only if the map
        // moved, cancel or outside always reruns it, and a second finger sets the flag.
        map.setOnMapTouchListener(event -> {
            if (tvPinInfo == null) return;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    tvPinInfo.setAPinData(new PositionChangeTracker(event.getX(), event.getY()));
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    if (tvPinInfo.getAPinData().updateChanged(x, y)) {
                        tvPinInfo.hideContent();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (tvPinInfo.getAPinData().isChanged()) {
                        retryObtainArrivedTime();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    retryObtainArrivedTime();
                    break;
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    if (tvPinInfo.getAPinData() != null) {
                        tvPinInfo.getAPinData().setFlagged(true);
                    }
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only once the map exists and the first fix has set userLatLng; onPause
        // stops it.
        if (isAllowObtainNearbyDriver()) {
            mvpPresenter.timerObtainNearbyDriver();
        }
        // Recentres when a pin was deferred while paused and no destination is set, or when the
        // first fix has not come yet.
        if ((isShowAPin && endMarkerView == null) || isNeedReturnMyLocation) {
            isShowAPin = false;
            moveMapToCurrent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mvpPresenter.stopObtainNearbyDriver();
    }

    public boolean isAllowObtainNearbyDriver() {
        // False until the first fix, so nearby-driver polling never runs before the user position
        // is known.
        return map != null && userLatLng != null && !isNeedReturnMyLocation;
    }

    public void showGpsAlert() {
        // Skips a second dialog while one is showing; a confirm opens the system location
        // settings.
        if (mGpsAlertDialog != null && mGpsAlertDialog.isShowing()) return;
        mGpsAlertDialog = new MessageDialog(mActivity)
                .setContent(getString(R.string.gps_no_open))
                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean confirmed) {
                        if (confirmed) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }
                });
        mGpsAlertDialog.show();
    }

    @Override
    public void onDestroy() {
        if (mGpsAlertDialog != null && mGpsAlertDialog.isShowing()) {
            mGpsAlertDialog.dismiss();
        }
        mGpsAlertDialog = null;
        super.onDestroy();
        // Also clears the car marker holders kept by HomeCarMarker.
        HomeCarMarker.removeAllMarker();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[0] is the azimuth in degrees, which turns the user
        // marker to face the device heading.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[SensorManager.DATA_X];
            if (userMarker != null) {
                userMarker.setRotateAngle(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void requestingObtainAddress(LocationRecord pinSearch) {
        // Null pins are ignored; otherwise the inherited getAddressByLatLng reverse-geocodes the
        // pin.
        if (pinSearch == null) {
            return;
        }
        getAddressByLatLng(pinSearch);
    }

    public void moveMapToCurrent() {
        // Every call passes true, so with location on and no route, the start is reset to the user
        // position.
        if (AppUtils.isLocationEnabled(mActivity)) {// 判断是否开启定位
            moveToCurrent(true);
        } else {// 未打开定位，提示打开定位
            showGpsAlert();
        }
    }

    /**
     * 确认出发点和目的地，开始计算规划路径
     *
     * @param latLng 目的地
     */
    public void setEndAddress(LatLng latLng) {
        // A route is planned only when both ends are set; setStartAddress does the same from the
        // other side.
        endLatLng = latLng;
        if (startLatLng != null && endLatLng != null) {
            planningRouteLine();
        }
    }

    /*规划驾车路线*/
    private void planningRouteLine() {
        // The pin is hidden and the old route and markers are cleared before the new ones are
        // added, so only one pair of route markers exists.
        hiddenPinView();
        clearRoutesData();// 清除路线
        removeStartMarker();
        removeEndMarker();

        startMarkerView = map.addMarker(new MarkerOptions()
                .position(startLatLng).zIndex(1.f)
                .icon(BitmapDescriptorFactory.fromResource(com.telrobex.R.mipmap.icon_path_start_home)));
        endMarkerView = map.addMarker(new MarkerOptions()
                .position(endLatLng).zIndex(1.f)
                .icon(BitmapDescriptorFactory.fromResource(com.telrobex.R.mipmap.icon_path_end_home)));
        // onSearchRouteResult draws the result only if endMarkerView is still set when it arrives.
        planningRoute(startLatLng, endLatLng, false);
    }

    private void hiddenPinView() {
        tvPinInfo.hideContent();
        tvPinInfo.setVisibility(View.GONE);
    }

    public void setOrderType(OrderType orderType) {
        mOrderType = orderType;
        tvPinInfo.setOrderType(orderType);
    }

    /**
     * Three cases: no centre or no first fix restarts locating and hides the pin; a full route
     * zooms to fit it; otherwise, with isBuryPoint, the start becomes the user position and the
     * pin lookup runs once the camera settles. With isBuryPoint false and no route, nothing
     * happens.
     */
    void moveToCurrent(boolean isBuryPoint) {
        if (getCenterLatLng() == null || isNeedReturnMyLocation) {// 让地图自动跳转到我的位置
            startLocation();
            hiddenPinView();
        } else {// 回到之前的路线
            if (startMarkerView != null && endMarkerView != null) {
                zoomToSpan();
            } else {
                if (isBuryPoint) {
                    startLatLng = userLatLng;
                    setCenterLatLng(startLatLng);
                    tvPinInfo.hideContent();
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, DEFAULT_ZOOM), new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            showObtainArrivedTimeDialog(true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void onSearchRouteResult(DriveRouteResult driveRouteResult) {
        // Results that arrive after the route markers were cleared, for example by initMapView,
        // are dropped; once a route shows, car polling stops and all car markers go.
        if (endMarkerView == null) return;
        showRoutes(driveRouteResult);
        hiddenPinView();
        mvpPresenter.stopObtainNearbyDriver();
        HomeCarMarker.removeAllMarker();
    }

    /**
     * Restarts locating before the pin lookup when asked; any exception is logged rather than
     * thrown.
     */
    private void showObtainArrivedTimeDialog(boolean isLocationChanged) {
        try {
            if (isLocationChanged) {
                startLocation();
            }
            showObtainArrivedTimeDialog();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    public void updatePinLocation() {
        // Recentres on startLatLng, which must be non-null here.
        setCenterLatLng(startLatLng);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, DEFAULT_ZOOM), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mPinSearch = new LocationRecord(getCenterLatLng());
                // Marked resolved up front, so if this same record comes back, updateStartAddress,
                // which forwards only unresolved records, will not pass an address on for it.
                mPinSearch.setResolved(true);
                tvPinInfo.setVisibility(View.VISIBLE);
                tvPinInfo.setApinContent(getString(com.telrobex.R.string.pin_getting));
                tvPinInfo.startAnimation(result -> {
                    if (result) {
                        mvpPresenter.updatePinLatlng(mPinSearch);
                    } else {
                        getPersonHomeFragment().getCurrentAddressFailure();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private LatLng getScreenCenterLatLng() {
        // Turns the fixed pin point from initView into map coordinates, so the start is whatever
        // lies under the pin, not the user position.
        return map.getProjection().fromScreenLocation(new Point(pinCenterX, pinCenterY));
    }

    private void showObtainArrivedTimeDialog() {
        try {
            // The pin animates only while resumed; otherwise isShowAPin defers it to onResume.
            if (isResumed()) {
                tvPinInfo.setVisibility(View.VISIBLE);
                tvPinInfo.setApinContent(getString(com.telrobex.R.string.pin_getting));
                tvPinInfo.startAnimation(result -> {
                    // The animation can finish after the fragment is detached or the presenter has
                    // dropped its view, so the result is then ignored.
                    if (isAdded() && mvpPresenter.mvpView != null) {
                        if (result) {
                            startLatLng = getScreenCenterLatLng();
                            setCenterLatLng(startLatLng);
                            // The new record becomes mPinSearch, which makes replies to any
                            // earlier lookup stale.
                            mPinSearch = new LocationRecord(startLatLng);
                            mvpPresenter.updatePinLatlng(mPinSearch);
                            getPersonHomeFragment().showStartPositionHint();
                        } else {
                            getPersonHomeFragment().getCurrentAddressFailure();
                        }
                    }
                });
            } else {
                isShowAPin = true;
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    /**
     * 更新地址，并更新当前数据源
     */
    @Override
    public void updateStartAddress(LocationRecord pinSearch) {
        // Only an unresolved reply to the current lookup is forwarded; marking it resolved drops a
        // duplicate reply to the same record.
        if (pinSearch.isSameTimestamp(mPinSearch) && !pinSearch.isResolved()) {
            pinSearch.setResolved(true);
            getPersonHomeFragment().getCurrentAddressResult(pinSearch.getRegeocodeResult());
        }
    }

    public void setStartAddress(LatLng latLng) {
        startLatLng = latLng;
        if (startLatLng != null && endLatLng != null) {
            planningRouteLine();
        }
    }

    public void showNearbyDriver() {
        removeOldDriver();// 移除旧数据
        addNewDriver();// 添加新的数据
    }

    @Override
    public void showNearbyDriverResult(LocationRecord pinSearch, List<NearbyDriverInfo> driverInfos) {
        // A reply to an older lookup is ignored entirely, both its driver list and its pin text.
        boolean isSameResult = pinSearch.isSameTimestamp(mPinSearch);
        if (driverInfos != null && isSameResult) {
            nearbyDriverInfoList.clear();
            nearbyDriverInfoList.addAll(driverInfos);//渲染数据
            // HomeCarMarker is updated before the redraw, so showNearbyDriver can fade out markers
            // it reports removed and then add the new list.
            HomeCarMarker.updateMarker();//更新数据
            showNearbyDriver();
        }
        if (isSameResult) {
            // With a full route, or when the value is not -1, the estimate text is shown, but only
            // for non-Prebook orders without a full route; with a full route nothing changes.
            // Otherwise updatePopInfo runs.
            if ((startMarkerView != null && endMarkerView != null) || pinSearch.getZoomLevel() != -1) {
                if (mOrderType != OrderType.Prebook && (startMarkerView == null || endMarkerView == null)) {
                    String prefix = getString(com.telrobex.R.string.pin_estimate_start), suffix = getString(com.telrobex.R.string.pin_estimate_end);
                    String distance = String.valueOf(pinSearch.getZoomLevel());
                    int prefixLength = prefix.length();
                    // The colour covers just the value: with a 4-character prefix and a value that
                    // prints as 12, the span runs from index 4 to 6.
                    int distanceEnd = distance.length() + prefixLength;
                    String fullStr = prefix + distance + suffix;
                    SpannableStringBuilder sb = new SpannableStringBuilder(fullStr);
                    int color = Color.parseColor("#00aeef");
                    sb.setSpan(new ForegroundColorSpan(color), prefixLength, distanceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPinInfo.setApinContent(sb);
                }
            } else {
                updatePopInfo();
            }
        }
    }

    private void updatePopInfo() {
        // Only Prebook and Now are handled; other order types leave the pin text as it is.
        switch (mOrderType) {
            case Prebook:
                tvPinInfo.hideContent();
                break;
            case Now:
                String origin = getString(R.string.nearby_no_drivers_alert);
                // The two characters from the first occurrence of this character are made
                // clickable and call clickOrderType(2); the text before and after them is drawn in
                // color_333333.
                int start = origin.indexOf("预");
                int end = start + 2;
                SpannableStringBuilder sb = new SpannableStringBuilder(origin);
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ListenerClickableSpan(view -> {
                    getPersonHomeFragment().clickOrderType(2);
                }), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)), end, origin.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                TextView tv = tvPinInfo.getContentView();
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_map_alert_enter);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                tv.setCompoundDrawablePadding(com.blankj.utilcode.util.SizeUtils.dp2px(3.0F));
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tvPinInfo.setApinContent(sb);
                break;
        }
    }

    /**
     * Forwards span clicks to a lambda; updateDrawState sets only the colour and does not call the
     * superclass, so the link text is not underlined.
     */
    private class ListenerClickableSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        ListenerClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
        }
    }

    /**
     * 设置该城市没有开通
     */
    public void showUnopenedCity() {
        // Clearing startLatLng keeps setEndAddress from planning a route until a new start is set.
        tvPinInfo.setApinContent(getString(R.string.no_special_car_service_is_available));
        tvPinInfo.setOpenedCity(false);
        startLatLng = null;
    }

    public void setOpenedCity() {
        // Replans only when the city changes from closed to open and both ends are already known.
        if (!tvPinInfo.isOpenedCity()) {
            if (startLatLng != null && endLatLng != null) {// 如果点对点了，会重画路线
                planningRouteLine();
            }
        }
        tvPinInfo.setOpenedCity(true);
    }

    public void changeType(OrderType orderType) {
        mOrderType = orderType;
        tvPinInfo.setOrderType(orderType);
        // Prebook hides the pin text; other types rerun the lookup so the pin text is rebuilt for
        // the new type.
        if (mOrderType == OrderType.Prebook) {
            tvPinInfo.hideContent();
        } else {
            retryObtainArrivedTime();
        }
    }

    private void retryObtainArrivedTime() {
        // Without a map or with a full route, the pin stays hidden and the tracker flag is reset;
        // otherwise, after the first fix, locating restarts and the lookup reruns.
        if (map == null || (startMarkerView != null && endMarkerView != null)) {
            hiddenPinView();
            if (tvPinInfo != null && tvPinInfo.getAPinData() != null) {
                tvPinInfo.getAPinData().setFlagged(false);
            }
        } else {
            if (!isNeedReturnMyLocation) {
                showObtainArrivedTimeDialog(true);
            }
        }
    }

    private HomeFragment getPersonHomeFragment() {
        // Found by tag on first use and cached; if nothing is found, null is returned and the next
        // call looks again.
        if (mPersonHomeFragment == null) {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            mPersonHomeFragment = (HomeFragment) fragmentManager.findFragmentByTag("PersonHomeFragment");
        }
        return mPersonHomeFragment;
    }

    public void handleLocationChanged(Location location) {
        // Fixes that arrive before the map is ready are dropped and do not set userLatLng.
        if (map == null) return;
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // On the first fix, both flags are cleared and the map centres on the user, so
        // moveMapToCurrent can take the path that sets the start to the user's position, and the
        // home is told its startup is complete. Later fixes only move the user marker.
        if (isNeedReturnMyLocation) {// 当第一次定位到用户当前位置时，把视角切换过去
            isShowAPin = false;
            isNeedReturnMyLocation = false;// 回到定位的位置，重置该标志位
            // 1.1将地图移动到定位点
            setCenterLatLng(userLatLng);
            moveMapToCurrent();
            getHomeActivity().onStartupComplete();
        } else {
            updateUserMarker();
            if (isNeedReturnMyLocation && drivingRouteOverlay == null) {
                isNeedReturnMyLocation = false;// 回到定位的位置，重置该标志位
                // 1.1将地图移动到定位点
                setCenterLatLng(startLatLng = userLatLng);
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, DEFAULT_ZOOM), new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        showObtainArrivedTimeDialog();
                        getHomeActivity().onStartupComplete();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    @Override
    public HomeGaodePresenter createPresenter() {
        return new HomeGaodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_gaode;
    }
}
