/*
 * Shows a ride order on a Gaode (AMap) map, drawing start, end, driver, nearby-car and user
 * markers by order status while swapping the matching status fragment into the bottom container.
 * initView reads the order from the arguments and builds the title and child page. onMulaMapReady
 * registers for push, draws the map and starts the presenter's timer. Status changes arrive by
 * push, by an EventBus UPDATE_ORDER_STATUS payload or by a refetched detail, and every path ends
 * in handleOrderStatusChanged. The presenter's timer callbacks request nearby drivers or the
 * driver's position, and those results move markers or plan routes. mMulaOrder, the marker fields
 * and the inherited mOrderStatus are shared by all of these paths.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.DriverLocationView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.DomesticOrderMapPresenter;
import com.dalnora.laren.user.ui.dialog.OrderMorePopupWindow;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.map.gaode.GaodeFragment;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.map.gaode.MarkerHolder;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.NearbyDriverInfo;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, an orientation sensor listener and a push listener, and subscribes
 * to EventBus for location and order-status events.
 */
public class DomesticOrderMapFragment extends GaodeFragment<DomesticOrderMapPresenter>
        implements DriverLocationView, SensorEventListener, PushListener {

    @BindView(R.id.title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.fl_shade)
    FrameLayout flShade;

    /**
     * Built for one order status, so showTopMoreDialog rebuilds it when the order's status no
     * longer matches, and updateTitleBar dismisses it on each refresh.
     */
    private OrderMorePopupWindow mTopMoreDialog;

    /**
     * The current order snapshot that every status branch reads. It is replaced wholesale by
     * EventBus payloads and by fetched details, and is changed in place for driver coordinates and
     * pushed status strings.
     */
    private DomesticOrderDetails mMulaOrder;

    /**
     * Zoom level used whenever the camera centres on a single point rather than framing two
     * points.
     */
    private int DEFAULT_ZOOM = 15;
    /**
     * Created lazily by the show methods and moved afterwards. clearMap nulls them after
     * map.clear(), so the next show call adds a fresh marker instead of moving one already gone
     * from the map.
     */
    private Marker startMark, endMark, userMarker, carMark;
    private LatLng userLatLng;
    /**
     * Time of the last handled location event, used to drop events that come within 1000 ms of it.
     */
    private long lastOnLocationChangedMill;
    /**
     * Nearby-car markers drawn only while the order waits for a driver. removeAllCarMarker takes
     * each one off the map and then empties the list.
     */
    private List<MarkerHolder> carMarkerViews = new ArrayList<>();
    /**
     * Stays true until the first updateMapView pass that reaches the final centring step. Paid,
     * evaluated and cancelled orders return before that step and leave it unchanged.
     */
    private boolean isFirstLoadMap = true;

    /**
     * Any touch on the map sets this false, which stops showDetailMapByDestination from moving the
     * camera. Each push that passes the order check sets it back to true.
     */
    public boolean isStatusChanged = true; // 是否订单状态发生变化
    /**
     * Set when a cancel event arrives while the page is not resumed. onResume then finishes the
     * activity instead of restarting timers.
     */
    private boolean isShouldFinish; // 订单取消时页面不在前台,恢复时关闭页面
    private boolean isRedispatched; // 是否处于重新派单状态

    /**
     * Stores the order under "MulaOrder", the same key that initView reads and that getOrderBundle
     * and jump2Page hand to the child fragments.
     */
    public static DomesticOrderMapFragment newInstance(IFragmentParams<DomesticOrderDetails> fragmentParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MulaOrder", fragmentParams.params);
        DomesticOrderMapFragment fragment = new DomesticOrderMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_domestic_order_map;
    }

    @Override
    public DomesticOrderMapPresenter createPresenter() {
        return new DomesticOrderMapPresenter(this);
    }

    @Override
    public void initView() {
        // Set on the base class before super.initView() runs.
        super.mapType = 2;
        // Static flag that onDestroy clears again.
        ActivityLifecycleTracker.hasLaunched = true; //标记订单详情页已启动
        // Keeps the screen on for as long as this page's window has the flag.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The order has to be read before updateDetailView, which dereferences it and writes
        // mOrderStatus from it.
        mMulaOrder = (DomesticOrderDetails) getArguments().getSerializable("MulaOrder");
        super.initView();
        updateDetailView();
    }

    public DomesticOrderDetails getMulaOrder() {
        return mMulaOrder;
    }

    /**
     * The cancel text opens CancelOrderFragment with the current order and logs an analytics
     * event. Back hides the shade when it is showing and is then also passed to the base handler,
     * like any other id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == com.telrobex.R.id.btn_right) {
            showTopMoreDialog(view);
        } else if (view.getId() == com.telrobex.R.id.tv_right) {
            MobclickAgent.onEvent(mActivity, "noOrdersReceivedCancelled");
            FragmentLauncher.startFragment(mActivity,
                    CancelOrderFragment.class, new IFragmentParams<>(mMulaOrder));
        } else {
            if (view.getId() == R.id.iv_back) {
                onBackPressed();
            }
            super.onClick(view);
        }

    }

    @Override
    public void onDestroy() {
        ActivityLifecycleTracker.hasLaunched = false; //标记订单详情页已销毁
        // Pairs with addListener in onMulaMapReady, so push messages only reach this fragment
        // between map readiness and destruction.
        PushDispatcher.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onMulaMapReady() {
        // Registration waits for the map, because the push handlers redraw markers through map.
        PushDispatcher.getInstance().addListener(this);
        // Returning true marks every marker click as handled.
        map.setOnMarkerClickListener(marker -> true);
        // User panning or zooming turns off automatic camera moves until the next accepted push
        // sets the flag again.
        map.setOnMapTouchListener(event -> {
            isStatusChanged = false;
        });
        // The first full draw for the current status. The timer is opened afterwards because
        // handleTimingOpration needs map to be non-null.
        updateMapView();
        //判断是否需要启动定时器
        handleTimingOpration();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "订单详情");
        // Both timers stop while paused. onResume reopens the periodic operation through
        // handleTimingOpration.
        mvpPresenter.cancelTimingOperation();
        mvpPresenter.stopTimingObtainedNearbyDriver();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "订单详情");
        // A cancellation was seen while paused, so the page closes here and no timers restart.
        if (isShouldFinish) {
            mActivity.finish();
            return;
        }
        // 处理启动定时器操作
        handleTimingOpration();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, whether or not the shade was hidden.
        if (isShowShade()) {
            hiddenShade();
        }
        return false;
    }

    @Override
    public void onSearchRouteResult(DriveRouteResult result) {
        // Only the first driving path is used. Its distance and duration go into the inherited
        // fields that the trip panel formats below.
        DrivePath mDrivePath = result.getPaths().get(0);
        distance = (int) mDrivePath.getDistance(); // 行驶的实际距离
        duration = (int) mDrivePath.getDuration(); // 行驶的时间
        showRoutesByOrderStatus(result);
        // From driver-accepted through payment-initiated, the formatted distance and duration are
        // written into the order and pushed to the trip panel's top view.
        switch (mOrderStatus) {
            case Running_accepted_order:
            case Running_waiting_for_passenger:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                // 更新TripOrderDetailFragment行程、时长等数据
                TripOrderDetailFragment tripOrderFragment =
                        (TripOrderDetailFragment) getChildFragmentManager().
                                findFragmentByTag(TripOrderDetailFragment.class.getName());
                // The trip panel is absent while TripRunningWaitReceivingFragment is the child
                // being shown.
                if (tripOrderFragment != null) {
                    mMulaOrder.setDistance(PriceFormatter.formatDistance(distance));
                    mMulaOrder.setDuration(PriceFormatter.formatDuration(duration) + "");
                    tripOrderFragment.initTopView(mMulaOrder);
                }
                break;
        }

        // Markers are refreshed only when the base class holds a route result and the order is
        // between none-started and payment-initiated.
        if (mDriveRouteResult != null) {
            if (mMulaOrder.getOrderStatus() == OrderStatus.Running_order_none_started ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Running_accepted_order ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_for_passenger ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Running_in_service ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Completed_arrived_the_destination ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Completed_initiate_payment) {
                // In the none-started state the route runs from start to end, so its first point
                // is the pickup and not the car. In later states showPlanningTrack and
                // getDriverPositionResult plan from the driver's coordinates, so the route's first
                // point is the car.
                if (mMulaOrder.getOrderStatus() == OrderStatus.Running_order_none_started) {
                    showDriverMarker(new LatLng(mMulaOrder.getDriver().getDriverLat(),
                            mMulaOrder.getDriver().getDriverLng()));
                } else {
                    showDriverMarker(drivingRouteOverlay.getFirstPoint());
                }
                updateStartMarker();
                updateEndMarker();
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only orientation events are handled. DATA_X is the heading in degrees, applied as the
        // user marker's rotation while that marker exists.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // 方向传感器返回的角度
            float x = event.values[SensorManager.DATA_X];
            if (userMarker != null) {
                userMarker.setRotateAngle(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 推送消息是否属于当前订单
     *
     * @return true/false
     */
    private boolean checkIsCurrentOrderInfo(String orderId) {
        // Returns true when the pushed id equals the current order id. While the order waits for a
        // driver it also returns true for any other id, including a null id left by a JSON parse
        // failure.
        if (orderId != null) {
            if (orderId.equals(mMulaOrder.getOrder().getId())) {
                return true;
            }
        }
        // 待接单状态下也处理推送
        return mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_driver_receiving_order;
    }

    /**
     * 是否需要清除地图标识
     *
     * @return true/false
     */
    private boolean checkIsClearMap() {
        // Returns true for every listed status. For Running_order_none_started and any unlisted
        // status it returns false, so updateMapView keeps the existing markers and only removes
        // nearby cars.
        switch (mMulaOrder.getOrderStatus()) {
            case Cancelled:
            case Completed_paid_money:
            case Completed_evaluated:
            case Running_waiting_driver_receiving_order:
            case Running_accepted_order:
            case Running_waiting_for_passenger:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                return true;
        }
        return false;
    }

    /**
     * 处理启动定时器操作
     */
    private void handleTimingOpration() {
        // Opens the periodic operation only when the map exists and the order is not cancelled,
        // paid or evaluated. If onResume runs before the map is ready, the timer is cancelled here
        // and then opened by onMulaMapReady.
        if (map != null &&
                mMulaOrder.getOrderStatus() != OrderStatus.Cancelled &&
                mMulaOrder.getOrderStatus() != OrderStatus.Completed_paid_money &&
                mMulaOrder.getOrderStatus() != OrderStatus.Completed_evaluated) {
            mvpPresenter.openTimingOperation();
            return;
        }
        mvpPresenter.cancelTimingOperation();
    }

    /**
     * Creates the car marker centred on its position, or moves the existing one. Rotation comes
     * from the route overlay's initial bearing, or 0 when no overlay exists.
     */
    private void showDriverMarker(LatLng latLng) {
        if (carMark == null) {
            carMark = map.addMarker(new MarkerOptions().position(latLng).title("driver car")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_new_car))
                    .anchor(0.5f, 0.5f));
        } else {
            carMark.setPosition(latLng);
        }
        carMark.setRotateAngle(drivingRouteOverlay == null ? 0 : drivingRouteOverlay.getInitialBearing());
    }

    /**
     * 当处于待接单状态时
     * 用户请求附近司机视图,并启动定时器
     */
    private void showNearbyDriver() {
        // Nearby drivers are queried around the order's start point, not around userLatLng.
        LatLng latLng = getStartPosition();
        mvpPresenter.startTimingObtainedNearbyDriver(latLng.latitude, latLng.longitude);
    }

    /**
     * Reads mOrderStatus, so callers must assign it first, as updateDetailView does. Only the
     * waiting-for-driver state gets a transparent bar and the cancel text. Every other status
     * hides the right text and uses the theme colour.
     */
    private void updateTitleBar() {
        if (mOrderStatus == OrderStatus.Running_waiting_driver_receiving_order) {
            if (mMulaOrder.getOrder().isDispatchedImmediately()) {
                titleBar.setTitle(getString(com.telrobex.R.string.trip_receiving_order));
            } else {
                titleBar.setTitle(getString(com.telrobex.R.string.order_reserve_success));
            }
        } else if (mOrderStatus == OrderStatus.Running_order_none_started) {
            titleBar.setTitle(getString(R.string.driver_accept_order));
        } else if (mOrderStatus == OrderStatus.Running_accepted_order) {
            titleBar.setTitle(getString(com.telrobex.R.string.trip_wait_driver));
        } else if (mOrderStatus == OrderStatus.Running_waiting_for_passenger) {
            titleBar.setTitle(getString(com.telrobex.R.string.driver_has_arrived));
        } else if (mOrderStatus == OrderStatus.Running_in_service ||
                mOrderStatus == OrderStatus.Completed_arrived_the_destination
                || mOrderStatus == OrderStatus.Completed_initiate_payment) {
            titleBar.setTitle(getString(com.telrobex.R.string.trip_has_beginning));
        } else if (mOrderStatus == OrderStatus.Completed_paid_money) {
            titleBar.setTitle(getString(com.telrobex.R.string.journey_completed));
        } else if (mOrderStatus == OrderStatus.Completed_evaluated) {
            titleBar.setTitle(getString(com.telrobex.R.string.trip_has_finished));
        } else if (mOrderStatus == OrderStatus.Cancelled) {
            titleBar.setTitle(getString(com.telrobex.R.string.trip_has_canclled));
        }

        if (mOrderStatus == OrderStatus.Running_waiting_driver_receiving_order) {
            titleBar.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.base.R.color.transparent));
            titleBar.setRightText(getString(com.telrobex.R.string.cancel_order));
        } else {
            titleBar.getRightText().setVisibility(View.GONE);
            titleBar.setBackgroundColor(ContextCompat.getColor(mActivity, StatusBarUtils.getThemeColor().getColor()));
        }

        // The popup's menu was built for the previous status, so it is closed on every title
        // refresh.
        if (mTopMoreDialog != null) {
            mTopMoreDialog.dismiss();
        }
    }

    /**
     * 更新详情页
     */
    private void updateDetailView() {
        // mOrderStatus is also read later by onSearchRouteResult and showRoutesByOrderStatus, so
        // it has to be set here before anything that depends on it.
        mOrderStatus = mMulaOrder.getOrderStatus();
        updateTitleBar();
        // jump2Page reuses an existing child with the same tag and hands it the latest order, so
        // repeated status refreshes do not stack duplicate panels.
        if (mOrderStatus == OrderStatus.Running_waiting_driver_receiving_order) {
            // 启动接单界面
            jump2Page(TripRunningWaitReceivingFragment.class, getOrderBundle());
        } else {
            // 启动行程中界面
            jump2Page(TripOrderDetailFragment.class, getOrderBundle());
        }
    }

    private void updateStartMarker() {
        showStartMarker();
    }

    /**
     * 根据订单状态更新终点标记
     */
    private void updateEndMarker() {
        // Paid and evaluated orders always get an end marker. In-progress and cancelled orders get
        // one only when they are not charter. Every other status, such as waiting for a driver,
        // removes it.
        switch (mMulaOrder.getOrderStatus()) {
            case Completed_paid_money:
            case Completed_evaluated:
                showEndMarker();
                break;
            case Running_order_none_started:
            case Running_accepted_order:
            case Running_waiting_for_passenger:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
            case Cancelled:
                if (!isCharterOrder()) {
                    showEndMarker();
                }
                break;
            default:
                hiddenEndMarker();
                break;
        }
    }

    /**
     * 1.高德地图回调的地图准备就绪的方法
     * 2. 订单状态变化
     */
    private void updateMapView() {
        // 司机从已接单变为已到达时不重绘地图
        if (mMulaOrder.getLastOrderStatus() == OrderStatus.Running_accepted_order &&
                mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_for_passenger) {
            // The change from accepted to waiting-for-passenger leaves the current markers, route
            // and camera untouched.
            return;
        }
        // Statuses that clear the map lose every marker and track. The other statuses only lose
        // the nearby cars.
        if (checkIsClearMap()) {
            clearMap();
        } else {
            removeAllCarMarker(); // 清除附近车marker
        }

        // Moves the screen point that the map treats as its centre. Waiting puts it 125 dp below
        // the middle, paid and evaluated 150 dp above, and everything else 100 dp above. For
        // example, on a 1920 px tall screen at density 3, 125 dp is 375 px, giving y = 960 + 375 =
        // 1335.
        switch (mMulaOrder.getOrderStatus()) {
            case Running_waiting_driver_receiving_order:
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2,
                        ScreenUtils.getScreenHeight() / 2 + SizeUtils.dp2px(125f));
                break;
            case Completed_paid_money:
            case Completed_evaluated:
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2,
                        ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(150f));
                break;
            default:
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2,
                        ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(100f));
                break;
        }

        switch (mMulaOrder.getOrderStatus()) {
            case Running_waiting_driver_receiving_order:
                showStartMarker();
                break;
            case Running_order_none_started:
                if (isCharterOrder()) {
                    showStartMarker();
                    showPlanningTrack();
                } else {
                    showStartMarker();
                    showEndMarker();
                    showPlanningTrack();
                }
                break;
            case Running_accepted_order:
            case Running_waiting_for_passenger:
                showStartMarker();
                if (!isCharterOrder()) {
                    // 展示终点标记
                    showEndMarker();
                }
                showPlanningTrack();
                break;
            case Running_in_service:
                // 行程中 行程结束
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                showStartMarker();
                // A charter order in service has no end marker or planned route. It shows the car
                // at the driver's reported coordinates and recentres.
                if (isCharterOrder()) {
                    showDriverMarker(new LatLng(mMulaOrder.getDriver().getDriverLat(),
                            mMulaOrder.getDriver().getDriverLng()));
                    moveToCenter();
                } else {
                    // 展示终点标记
                    showEndMarker();
                    // 拿着司机的坐标规划行程轨迹
                    showPlanningTrack();
                }
                break;
            case Completed_paid_money:
            case Completed_evaluated:
                showStartMarker();
                showEndMarker();
                moveToCenter();
                // These terminal branches return after centring, so they skip the first-load block
                // below.
                return;
            case Cancelled:
                showStartMarker();
                if (!isCharterOrder()) {
                    showEndMarker();
                }
                moveToCenter();
                return;
            default:
                break;
        }
        // Centres only once per fragment for the statuses that reach this point. Later refreshes
        // leave the camera to the route and driver callbacks.
        if (isFirstLoadMap) {
            isFirstLoadMap = false;
            moveToCenter();  // 移动到中心点
        }
    }

    /**
     * 根据订单状态展示路线
     */
    private void showRoutesByOrderStatus(DriveRouteResult result) {
        // Accepted and waiting-for-passenger always draw the route (driver to pickup).
        // None-started and in-service statuses draw it only for non-charter orders. Other statuses
        // draw nothing.
        switch (mOrderStatus) {
            case Running_order_none_started:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                if (!isCharterOrder()) {
                    showRoutes(result);
                }
                break;
            case Running_accepted_order:
            case Running_waiting_for_passenger:
                showRoutes(result);
                break;
        }
    }

    /**
     * 是否是包车订单
     */
    private boolean isCharterOrder() {
        // Service ids 11 and 12 count as charter here. Several other branches call the order's own
        // isCharteredOrder() instead, which is a separate check.
        int serviceId = mMulaOrder.getOrder().getServiceId();
        return (serviceId == 11 || serviceId == 12);
    }

    /**
     * 显示起点标记
     */
    private void showStartMarker() {
        showStartMarker(getStartPosition());
    }

    /**
     * The start marker has zIndex 1.0, so it draws above the end and car markers, which keep the
     * default z.
     */
    private void showStartMarker(LatLng latLng) {
        if (startMark == null) {
            startMark = map.addMarker(new MarkerOptions().position(latLng).zIndex(1.0f)
                    .title("start marker")
                    .icon(BitmapDescriptorFactory.fromResource(com.telrobex.R.mipmap.icon_path_start_home)));
        } else {
            startMark.setPosition(latLng);
        }
    }

    /**
     * 显示终点标记
     */
    private void showEndMarker() {
        showEndMarker(getEndPosition());
    }

    private void showEndMarker(LatLng latLng) {
        if (endMark == null) {
            endMark = map.addMarker(new MarkerOptions().position(latLng)
                    .title("end marker")
                    .icon(BitmapDescriptorFactory.fromResource(com.telrobex.R.mipmap.icon_path_end_home)));
        } else {
            endMark.setPosition(latLng);
        }
    }


    /**
     * 获取起点终点的经纬度
     */
    private LatLng getStartPosition() {
        // Returns null when the order has no inner order data. The end-position lookup below does
        // the same.
        if (mMulaOrder.getOrder() == null) {
            return null;
        }
        return new LatLng(mMulaOrder.getOrder().getSlat(), mMulaOrder.getOrder().getSlng());
    }

    private LatLng getEndPosition() {
        if (mMulaOrder.getOrder() == null) {
            return null;
        }
        return new LatLng(mMulaOrder.getOrder().getElat(), mMulaOrder.getOrder().getElng());
    }

    /**
     * 根据司机位置与目的地调整地图视角
     */
    private void showDetailMapByDestination(LatLng endLatLng, boolean isEnd) {
        // The origin is the live car marker if one exists, otherwise the driver's stored
        // coordinates. A charter order at the end stage just follows the driver, and endLatLng may
        // then be null. Otherwise the camera moves only while isStatusChanged is true.
        LatLng startLatLng;
        if (carMark == null) {
            startLatLng = new LatLng(mMulaOrder.getDriver().getDriverLat(),
                    mMulaOrder.getDriver().getDriverLng());
        } else {
            startLatLng = carMark.getPosition();
        }
        if (isCharterOrder() && isEnd) {
            moveCamera(startLatLng, DEFAULT_ZOOM);
            return;
        }
        if (isStatusChanged) {
            if (drivingRouteOverlay != null) {
                zoomToSpan();
            } else {
                LatLng targetLatLng = getCenterLatLng(startLatLng, endLatLng);
                moveCamera(targetLatLng, GaodeMapUtils.calculateZoomLevel(startLatLng, endLatLng));
            }
        }
    }

    /**
     * 获取两点之间的中间点
     */
    private LatLng getCenterLatLng(LatLng startLatLng, LatLng endLatLng) {
        // A plain average of the coordinates. For example, (30.0, 120.0) and (30.2, 120.4) give
        // (30.1, 120.2).
        return new LatLng((startLatLng.latitude + endLatLng.latitude) / 2,
                (startLatLng.longitude + endLatLng.longitude) / 2);
    }

    /**
     * Animates to the point and zoom. The callback ignores both finish and cancel.
     */
    private void moveCamera(LatLng latLng, float zoom) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom),
                new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 根据起点终点坐标点 展示地图的中心点位置
     */
    private void moveToStartEndMarkerCenter() {
        // Charter orders are framed with the real start and end coordinates, and others with the
        // planned ones. The presenter picks the zoom from the two points and the status.
        if (isCharterOrder()) {
            LatLng startLatLng = new LatLng(mMulaOrder.getOrder().getRealSlat(),
                    mMulaOrder.getOrder().getRealSlng());

            LatLng endLatLng = new LatLng(mMulaOrder.getOrder().getRealElat(),
                    mMulaOrder.getOrder().getRealElng());

            final LatLng centerLatLng = getCenterLatLng(startLatLng, endLatLng);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng,
                    mvpPresenter.getZoom(startLatLng, endLatLng, mMulaOrder.getOrderStatus())));
        } else {
            LatLng startLatLng = new LatLng(mMulaOrder.getOrder().getSlat(),
                    mMulaOrder.getOrder().getSlng());

            LatLng endLatLng = new LatLng(mMulaOrder.getOrder().getElat(),
                    mMulaOrder.getOrder().getElng());

            final LatLng centerLatLng = getCenterLatLng(startLatLng, endLatLng);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng,
                    mvpPresenter.getZoom(startLatLng, endLatLng, mMulaOrder.getOrderStatus())));
        }
    }

    private void moveToStartMarkerPosition() {
        final LatLng startLatLng = new LatLng(mMulaOrder.getOrder().getSlat(),
                mMulaOrder.getOrder().getSlng());
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, DEFAULT_ZOOM));
    }

    /**
     * 根据订单状态移动地图视角
     */
    public void moveToCenter() {
        // In-progress statuses go through showDetailMap. Paid and evaluated orders frame start and
        // end. A cancelled charter order centres on its start, and any other cancelled order
        // frames start and end.
        switch (mMulaOrder.getOrderStatus()) {
            case Running_waiting_driver_receiving_order:
            case Running_order_none_started:
            case Running_accepted_order:
            case Running_waiting_for_passenger:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                showDetailMap();
                break;
            case Completed_paid_money:
            case Completed_evaluated:
                moveToStartEndMarkerCenter();
                break;
            case Cancelled:
                if (mMulaOrder.isCharteredOrder()) {
                    moveToStartMarkerPosition();
                } else {
                    moveToStartEndMarkerCenter();
                }
                break;
        }
    }

    /**
     * Waiting centres on the start. Accepted and waiting-for-passenger frame the driver with the
     * pickup. In service, a non-charter order frames the driver with the destination while a
     * charter order follows the driver. None-started fits the route if it exists and otherwise
     * centres on the start.
     */
    private void showDetailMap() {
        switch (mMulaOrder.getOrderStatus()) {
            case Running_waiting_driver_receiving_order:
                moveCamera(getStartPosition(), DEFAULT_ZOOM);
                break;
            case Running_accepted_order:
            case Running_waiting_for_passenger:
                showDetailMapByDestination(new LatLng(mMulaOrder.getOrder().getSlat(),
                        mMulaOrder.getOrder().getSlng()), false);
                break;
            case Running_in_service:
                // 行程中 行程结束
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                if (isCharterOrder()) {
                    showDetailMapByDestination(null, true);
                } else {
                    showDetailMapByDestination(new LatLng(mMulaOrder.getOrder().getElat(),
                            mMulaOrder.getOrder().getElng()), true);
                }
                break;
            case Running_order_none_started:
                if (drivingRouteOverlay != null) {
                    zoomToSpan();
                } else {
                    moveCamera(getStartPosition(), DEFAULT_ZOOM);
                }
                break;
        }
    }

    /**
     * 清除地图marker和ployLine
     */
    private void clearMap() {
        // map.clear() takes everything off the map, then the helpers reset their own state.
        // Nulling the fields lets the show methods add new markers. Any exception is logged so
        // updateMapView goes on drawing.
        try {
            map.clear();
            clearTravelingTrack();  // 清除行车轨迹
            removeAllCarMarker(); // 清除附近车marker
            hiddenDriverMarker(); // 清除司机marker
            startMark = null;
            endMark = null;
            userMarker = null;
            carMark = null;
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    /**
     * 隐藏用户位置
     */
    private void hiddenUserLocation() {
        // Removes the user marker and nulls it, so showUserLocation adds a fresh one later.
        if (userMarker != null) {
            userMarker.remove();
            userMarker = null;
        }
    }

    /**
     * Each holder's marker is removed from the map before the list is emptied, so no orphan
     * markers stay drawn.
     */
    private void removeAllCarMarker() {
        for (MarkerHolder markerHolder : carMarkerViews) {
            markerHolder.getMarker().remove();
        }
        carMarkerViews.clear();
    }

    /**
     * 隐藏司机车辆Marker
     */
    private void hiddenDriverMarker() {
        if (carMark != null) {
            carMark.remove();
            carMark = null;
        }
    }

    /**
     * 隐藏终点位置
     */
    private void hiddenEndMarker() {
        if (endMark != null) {
            endMark.remove();
            endMark = null;
        }
    }

    /**
     * Locks the fragment, the same monitor that receiveMessage uses. The holder records the
     * position before it receives the marker.
     */
    private void addCarMarker(NearbyDriverInfo item, int bitmapId) {
        synchronized (this) {
            LatLng latLng = new LatLng(item.getLat(), item.getLng());
            Marker carMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(item.getLat(), item.getLng()))
                    .icon(BitmapDescriptorFactory.fromResource(bitmapId)));
            MarkerHolder markerHolder = new MarkerHolder();
            markerHolder.onLatLngChanged(latLng);
            markerHolder.setMarker(carMarker);
            carMarkerViews.add(markerHolder);
        }
    }

    /**
     * 根据订单状态规划路线
     */
    private void showPlanningTrack() {
        // None-started plans start to end once, only while no route result exists and only for
        // non-charter orders. Accepted and waiting-for-passenger plan driver to pickup. In-service
        // statuses plan driver to destination unless the order reports itself as chartered.
        OrderStatus orderStatus = mMulaOrder.getOrderStatus();
        switch (orderStatus) {
            case Running_order_none_started:
                if (mDriveRouteResult == null) {
                    //查询起点终点之间的路径
                    if (!isCharterOrder()) {
                        planningRoute(getStartPosition(), getEndPosition(), false);
                    }
                }
                break;
            case Running_accepted_order:
            case Running_waiting_for_passenger:
                LatLng latLng = new LatLng(mMulaOrder.getDriver().getDriverLat(),
                        mMulaOrder.getDriver().getDriverLng());
                planningRoute(latLng, getStartPosition(), false);
                break;
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
            case Running_in_service:
                if (!mMulaOrder.isCharteredOrder()) {
                    planningRoute(new LatLng(mMulaOrder.getDriver().getDriverLat(),
                            mMulaOrder.getDriver().getDriverLng()), getEndPosition(), false);
                }
                break;
        }
    }

    /**
     * 显示用户位置
     */
    private void showUserLocation() {
        // Needs both a received location and a ready map. It adds the centred location icon once
        // and then only moves it.
        if (userLatLng != null && map != null) {
            if (userMarker == null) {
                userMarker = map.addMarker(new MarkerOptions()
                        .position(userLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(com.telrobex.R.mipmap.icon_location))
                        .anchor(0.5f, 0.5f));
            } else {
                userMarker.setPosition(userLatLng);
            }

        }
    }

    /**
     * 标题栏更多弹窗
     */
    private void showTopMoreDialog(View anchorView) {
        // Rebuilds the popup when the order's status differs from the one it was built with.
        // Otherwise the button dismisses it when it is shown and toggles it when it is not.
        if (mTopMoreDialog == null) {
            showTopMoreDialog2(anchorView);
            return;
        }
        if (mTopMoreDialog.getOrderStatus() != mMulaOrder.getOrderStatus()) {
            showTopMoreDialog2(anchorView);
        } else if (mTopMoreDialog.isShowing()) {
            mTopMoreDialog.dismiss();
        } else {
            mTopMoreDialog.toggle(anchorView);
        }
    }

    private void showTopMoreDialog2(View anchorView) {
        // Only action 0 is handled: it opens CancelOrderFragment with the current order.
        mTopMoreDialog = new OrderMorePopupWindow(mActivity, mMulaOrder.getOrderStatus(),
                action -> {
                    // 0: 取消订单
                    if (action == 0) {
                        FragmentLauncher.startFragment(mActivity, CancelOrderFragment.class,
                                new IFragmentParams<>(mMulaOrder));
                    }
                });
        mTopMoreDialog.toggle(anchorView);
    }

    /**
     * Shows the overlay and turns off every map gesture. Without a map or its UI settings, nothing
     * changes.
     */
    private void showShade() {
        if (map != null && map.getUiSettings() != null) {
            final UiSettings mUiSettings = map.getUiSettings();
            flShade.setVisibility(View.VISIBLE);
            // 设置地图不可拖动
            mUiSettings.setAllGesturesEnabled(false);  // 禁止拖动、惯性、缩放、旋转、倾斜所有手势
        }
    }

    /**
     * Hides the overlay and calls the base initUISettings, under the same map check as showShade.
     */
    private void hiddenShade() {
        if (map != null && map.getUiSettings() != null) {
            flShade.setVisibility(View.GONE);
            initUISettings();
        }
    }

    private boolean isShowShade() {
        return flShade.getVisibility() == View.VISIBLE;
    }

    /**
     * The evaluation page goes on the child back stack, which is what lets jump2CompletedPage pop
     * it.
     */
    void jump2EvaluatePage() {
        titleBar.setTitle(getString(com.telrobex.R.string.journey_completed));
        showShade();
        jump2Page(TripCompleteToEvaluateFragment.class, getOrderBundle(), true);
    }

    void jump2CompletedPage() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every child back-stack entry, which
        // removes the evaluation page.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        titleBar.setTitle(getString(com.telrobex.R.string.trip_has_finished));
        hiddenShade();
        Bundle bundle = getOrderBundle();
        // isShowAd only reaches a newly created detail fragment. An existing one gets only the
        // refreshed "MulaOrder" through jump2Page.
        bundle.putBoolean("isShowAd", true);
        jump2Page(TripOrderDetailFragment.class, bundle);
    }

    /**
     * A new bundle on each call, holding the current order under "MulaOrder".
     */
    private Bundle getOrderBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MulaOrder", mMulaOrder);
        return bundle;
    }

    private void jump2Page(Class<? extends BaseFragment> classes, Bundle bundle) {
        jump2Page(classes, bundle, false);
    }

    /**
     * The class name serves as both tag and instantiation name. A new child replaces the container
     * content and joins the back stack only when isAddBackStack is true.
     */
    private void jump2Page(Class<? extends BaseFragment> classes, Bundle bundle,
                           boolean isAddBackStack) {
        FragmentManager fragmentManager = getChildFragmentManager();
        String tag = classes.getName();
        BaseFragment childFragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        if (childFragment == null) {
            childFragment = (BaseFragment) Fragment.instantiate(mActivity, tag);
            childFragment.setArguments(bundle);
            if (isAddBackStack) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(com.telrobex.R.id.fl_container, childFragment, tag);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(com.telrobex.R.id.fl_container, childFragment, tag);
                transaction.commit();
            }
        } else {
            // A found child that is not attached is put back and added to the back stack whatever
            // the flag says.
            if (!childFragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(com.telrobex.R.id.fl_container, childFragment, tag);
                transaction.addToBackStack(null);
                transaction.commit();
            }
            // Only "MulaOrder" in the existing arguments is overwritten. handleRebuild then lets
            // the child refresh itself from those arguments.
            Bundle childArgs = childFragment.getArguments();
            // 传递最新的订单数据
            childArgs.putSerializable("MulaOrder", bundle.getSerializable("MulaOrder"));
            childFragment.handleRebuild(childArgs);
        }
    }

    /**
     * 处理定位变化,根据订单状态展示或隐藏用户位置
     *
     * @param location 定位信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleLocationChanged(Location location) {
        // 限制更新频次
        if (System.currentTimeMillis() - lastOnLocationChangedMill < 1000) {
            // Events less than 1000 ms after the last handled one are dropped. For events at 0,
            // 400 and 1100 ms, the first and third are handled.
            return;
        }
        lastOnLocationChangedMill = System.currentTimeMillis();

        // The location is kept even when the map is not ready, so processObtainDriverLocation can
        // still see it.
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The user marker shows from waiting-for-driver through waiting-for-passenger and is
        // removed for every other status.
        if (map != null) {
            // 根据状态 展示用户的位置
            switch (mMulaOrder.getOrderStatus()) {
                case Running_waiting_driver_receiving_order:
                case Running_order_none_started:
                case Running_accepted_order:
                case Running_waiting_for_passenger:
                    showUserLocation();
                    break;
                default:
                    hiddenUserLocation();
                    break;
            }
        }
    }

    /**
     * EventBus事件处理：
     *     ORDER_CANCLLED：处理订单取消事件
     *     UPDATE_ORDER_STATUS：处理订单状态更新事件
     *
     * @param eventMessage 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage eventMessage) {
        // A cancel event closes the page at once if it is resumed, otherwise at the next onResume.
        // A status update replaces the whole order with the payload before refreshing.
        EventType eventType = eventMessage.getEventType();
        if (eventType == EventType.ORDER_CANCLLED) {
            if (isResumed()) {
                mActivity.finish();
            } else {
                isShouldFinish = true;
            }
        } else if (eventType == EventType.UPDATE_ORDER_STATUS) {
            mMulaOrder = (DomesticOrderDetails) eventMessage.getPayload();
            handleOrderStatusChanged();
        }
    }

    /**
     * 处理订单状态的改变
     */
    public void handleOrderStatusChanged() {
        // Order matters here. updateDetailView sets mOrderStatus, which the map code and later
        // route callbacks read, then the map is redrawn, then the timer is opened or cancelled for
        // the new status.
        updateDetailView();// 更新底部视图
        updateMapView();
        // 处理启动定时器操作
        handleTimingOpration();
    }

    /**
     * 获取订单详情的回调
     *
     * @param orderDetail 订单详情
     */
    @Override
    public void obtainedOrderDetail(DomesticOrderDetails orderDetail) {
        // Moving from waiting-for-driver to any later accepted, in-progress or completed status
        // posts ORDER_CLEAR once. The fetched order then replaces the current one, and
        // isRedispatched is reset if it was set.
        DomesticOrderDetails previousOrder = mMulaOrder;
        if (previousOrder.getOrderStatus() == OrderStatus.Running_waiting_driver_receiving_order) {
            if (orderDetail.getOrderStatus() == OrderStatus.Running_order_none_started ||
                    orderDetail.getOrderStatus() == OrderStatus.Running_accepted_order ||
                    orderDetail.getOrderStatus() == OrderStatus.Running_waiting_for_passenger ||
                    orderDetail.getOrderStatus() == OrderStatus.Running_in_service ||
                    orderDetail.getOrderStatus() == OrderStatus.Completed_arrived_the_destination ||
                    orderDetail.getOrderStatus() == OrderStatus.Completed_initiate_payment ||
                    orderDetail.getOrderStatus() == OrderStatus.Completed_paid_money ||
                    orderDetail.getOrderStatus() == OrderStatus.Completed_evaluated) {
                EventBus.getDefault().post(new EventMessage(EventType.ORDER_CLEAR));
            }
        }
        mMulaOrder = orderDetail;
        if (isRedispatched) {
            isRedispatched = false;
            handleOrderStatusChanged();
        } else {
            handleOrderStatusChanged();
        }
    }

    /**
     * 附近司机结果回调
     * 绘制附近车辆标记
     */
    @Override
    public void getNearbyDriverResult(List<NearbyDriverInfo> nearbyDriverList) {
        // A null list is ignored. While the order waits for a driver and is not chartered, all car
        // markers are redrawn, so an empty list simply clears them.
        if (nearbyDriverList != null) {
            if (mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_driver_receiving_order &&
                    !mMulaOrder.isCharteredOrder()) {
                removeAllCarMarker();
                for (NearbyDriverInfo item : nearbyDriverList) {
                    addCarMarker(item, R.mipmap.icon_new_car);
                }
            }
        }
    }

    /**
     * 司机位置回调
     *
     * @param carLocation 司机实时经纬度信息
     **/
    @Override
    public void getDriverPositionResult(DomesticOrderDetails.DriverBean carLocation) {
        // Storing the coordinates on the order means later fallbacks in showDetailMapByDestination
        // and updateMapView use the newest driver position.
        LatLng driver = new LatLng(carLocation.getDriverLat(), carLocation.getDriverLng());
        mMulaOrder.getDriver().setDriverLat(carLocation.getDriverLat());
        mMulaOrder.getDriver().setDriverLng(carLocation.getDriverLng());
        // None-started only moves the car. Accepted and waiting-for-passenger replan driver to
        // pickup. In service, a chartered order moves the car and recentres, while any other order
        // replans driver to destination.
        switch (mMulaOrder.getOrderStatus()) {
            case Running_order_none_started:
                showDriverMarker(driver);
                break;
            case Running_accepted_order:
            case Running_waiting_for_passenger:
                planningRoute(driver, getStartPosition(), false);
                break;
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
                if (mMulaOrder.isCharteredOrder()) {
                    showDriverMarker(driver);
                    moveToCenter();
                } else {
                    planningRoute(driver, getEndPosition(), false);
                }
                break;
        }
    }

    /**
     * 定时回调: 待接单时获取附近司机, 行程中获取司机位置
     */
    @Override
    public void processObtainDriverLocation() {
        // Nearby drivers are fetched only when waiting for a driver and a user location exists.
        // Waiting without a location falls through: the nearby timer stops and neither branch
        // below matches.
        if (userLatLng != null &&
                mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_driver_receiving_order) {
            // 对附近车辆进行处理
            showNearbyDriver();
            return;
        }
        mvpPresenter.stopTimingObtainedNearbyDriver();
        if (mMulaOrder.getOrderStatus() == OrderStatus.Running_order_none_started ||
                mMulaOrder.getOrderStatus() == OrderStatus.Running_accepted_order ||
                mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_for_passenger ||
                mMulaOrder.getOrderStatus() == OrderStatus.Running_in_service ||
                mMulaOrder.getOrderStatus() == OrderStatus.Completed_arrived_the_destination ||
                mMulaOrder.getOrderStatus() == OrderStatus.Completed_initiate_payment) {
            // In-progress statuses request the driver's position, which comes back through
            // getDriverPositionResult.
            mvpPresenter.getOrderDriver(mMulaOrder.isSqOrDdOrder(),
                    mMulaOrder.getOrderId());
        } else {
            if (mMulaOrder.getOrderStatus() == OrderStatus.Completed_paid_money ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Completed_evaluated ||
                    mMulaOrder.getOrderStatus() == OrderStatus.Cancelled) {
                // Terminal statuses stop the periodic operation.
                mvpPresenter.cancelTimingOperation();
            }
        }
    }

    /**
     * 处理实时推送信息
     * 根据推送的订单状态刷新订单
     *
     * @param pushMessage 推送消息信息
     */
    @Override
    public void receiveMessage(PushMessage pushMessage) {
        // Runs under the fragment's lock and handles only type "1" messages. A JSON parse failure
        // leaves orderId and status null, and checkIsCurrentOrderInfo still lets that through
        // while the order waits for a driver.
        synchronized (this) {
            if (!"1".equals(pushMessage.getType())) {
                return;
            }
            String status = null;
            String orderId = null;
            try {
                JSONObject jsonObject = new JSONObject(pushMessage.getResult());
                orderId = jsonObject.optString("orderId");
                status = jsonObject.optString("status");
            } catch (JSONException e) {
                LogUtils.error(e);
            }
            if (!checkIsCurrentOrderInfo(orderId)) {
                return;
            }
            // A status string with no matching enum value is reported by toast and dropped.
            OrderStatus orderStatus = OrderStatus.getOrderStatus(status);
            if (orderStatus == null) {
                ToastUtils.show("订单状态为null");
                return;
            }
            // Set before the branches so the refresh that follows may move the camera again.
            isStatusChanged = true;  // 状态类型发生变化
            // Accepted, paid, evaluated, none-started, redispatch and price-change pushes refetch
            // the order, which ends in obtainedOrderDetail. In-service, waiting-for-passenger and
            // cancelled pushes only write the status string locally and refresh. Other statuses
            // are ignored.
            switch (orderStatus) {
                case Running_accepted_order:
                    //司机接单
                case Completed_paid_money:
                case Completed_evaluated:
                    //已评价
                case Running_order_none_started:
                case Callback_redispatched:
                case Callback_priceUp:
                case Callback_priceDown:
                    // 重新获取订单详情
                    mvpPresenter.getOrderDetail(mMulaOrder.getOrderId());
                    break;
                case Running_in_service:
                case Running_waiting_for_passenger:
                case Cancelled:
                    mMulaOrder.getOrder().setStatus(status);
                    // 订单状态变化后刷新视图
                    handleOrderStatusChanged();
                    break;
            }
        }
    }
}
