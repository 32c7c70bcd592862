/*
 * Shows a cross-border order on an AMap map. initView reads the order from the fragment arguments,
 * titles the screen by its status, and embeds a control fragment that carries the same order. Once
 * the map is ready, the fragment registers for push messages and shifts the point the map centers
 * on according to status. It then places start and end markers, animates the camera to their
 * midpoint and requests a route between them. A drive route result has its first path's distance
 * and duration stored and is handed to showRoutes. Every step dereferences mMulaOrder, so the map
 * callbacks assume initView has already loaded it.
 */
package com.dalnora.laren.user.ui.fragment.crossborder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.CrossBorderMapPresenter;
import com.telrobex.R;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.map.gaode.GaodeFragment;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.CrossBorderOrder;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;

public class CrossBorderMapFragment extends GaodeFragment<CrossBorderMapPresenter>
        implements CrossBorderMapPresenter.CrossBorderMapView, PushListener {

    // R.id.mtb_title_bar
    @BindView(2953)
    MulaTitleBar titleBar;
    /**
     * Each marker is created on first display and only repositioned afterwards, so repeated calls
     * never add a second start or end marker.
     */
    private Marker startMark;
    private Marker endMark;
    // 跨境信息
    private CrossBorderOrder mMulaOrder;

    /**
     * Built fresh from the order on each call; LatLng takes latitude first, so the latitude getter
     * comes before the longitude getter.
     */
    private LatLng getEndLatlng() {
        return new LatLng(mMulaOrder.getOrder().getElat(), mMulaOrder.getOrder().getElng());
    }

    private LatLng getStartLatlng() {
        return new LatLng(mMulaOrder.getOrder().getSlat(), mMulaOrder.getOrder().getSlng());
    }

    private void initControlView() {
        // Passing the same order under the same key lets the child read it the way this fragment
        // does in initView.
        Fragment target = new CrossBorderControlFragment();
        // 将订单信息传进去
        Bundle crossBorderOrder = new Bundle();
        crossBorderOrder.putSerializable("CrossBorderOrder", mMulaOrder);
        target.setArguments(crossBorderOrder);

        // A child of this fragment, in its own fl_container; replace, so a recreated view holds one.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.fl_container, target);
        // commitAllowingStateLoss lets the replace go through even after the host's state was
        // saved, at the cost that the change may be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        // Only these six statuses set a title; any other status leaves the title bar unchanged.
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
                titleBar.setTitle(getString(com.tdft.user.R.string.wait_for_processing));
                break;
            case WaitingForSentCar:
                titleBar.setTitle(getString(com.tdft.user.R.string.pending_car));
                break;
            case Completed:
                titleBar.setTitle(getString(com.tdft.user.R.string.order_Completed));
                break;
            case Cancelled:
                titleBar.setTitle(getString(com.tdft.user.R.string.order_Cancelled));
                break;
            case WaitingForTrip:
                titleBar.setTitle(getString(com.tdft.user.R.string.pending_travel));
                break;
            case RunningInService:
                titleBar.setTitle(getString(com.tdft.user.R.string.running_in_service));
                break;
        }
    }

    /**
     * The key must match the one initView reads; a fragment created without these arguments fails
     * in initView because getArguments() returns null.
     */
    public static CrossBorderMapFragment newInstance(IFragmentParams<CrossBorderOrder> params) {
        Bundle args = new Bundle();
        args.putSerializable("CrossBorderOrder", params.params);

        CrossBorderMapFragment fragment = new CrossBorderMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEndMarker() {
        LatLng endLatlng = getEndLatlng();
        if (endMark == null) {
            endMark = map.addMarker(new MarkerOptions().position(endLatlng)
                    .title("end marker").icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.icon_path_end_home)));
        } else {
            endMark.setPosition(endLatlng);
        }
    }

    private void showMapContent() {
        // 按订单状态设置地图中心点
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
            case WaitingForSentCar:
            case Completed:
            case Cancelled:
                // The point the map centers on stays horizontally centered but is raised above
                // mid-screen, by 125dp for these statuses and by 50dp for the two trip statuses.
                // On a 1080x2340 screen at density 3, 125dp is 375px and gives (540, 795), while
                // 50dp is 150px and gives (540, 1020).
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(125.0F));
                break;
            case WaitingForTrip:
            case RunningInService:
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(50.0F));
                break;
        }
        // 显示地图详情
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
            case WaitingForSentCar:
            case Completed:
            case Cancelled:
            case WaitingForTrip:
            case RunningInService:
                // 显示marker
                showStarEndMarker();
                // 将视角切换
                showMapDetail();
                // 画路径
                planningRoute(getStartLatlng(), getEndLatlng(), false);
                break;
        }
    }

    private void showStarEndMarker() {
        showStartMarker();
        showEndMarker();
    }

    private void showStartMarker() {
        LatLng startLatlng = getStartLatlng();
        if (startMark == null) {
            // zIndex 1 draws the start marker above any overlapping markers with a lower z-index.
            startMark = map.addMarker(new MarkerOptions().position(startLatlng)
                    .zIndex(1).title("start marker")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_path_start_home)));
        } else {
            startMark.setPosition(startLatlng);
        }
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.layout_cross_border_map;
    }

    @Override
    protected void initView() {
        // This must come first because initTitleBar and initControlView both read mMulaOrder;
        // super.initView runs only after they have used it.
        mMulaOrder = (CrossBorderOrder) getArguments().getSerializable("CrossBorderOrder");
        // 根据订单信息来更新标题栏
        initTitleBar();
        // 初始化底部视图
        initControlView();
        super.initView();
    }

    @Override
    public void onDestroy() {
        PushDispatcher.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onMulaMapReady() {
        // The listener is registered only once the map is ready, and onDestroy removes it.
        PushDispatcher.getInstance().addListener(this);
        // Returning true marks every marker click as consumed, so AMap's default handling, such as
        // showing an info window with the marker title, does not run.
        map.setOnMarkerClickListener(marker -> true);
        /*触发器 第一次进入地图，统计路径和绘制图案显示整体路径*/
        showMapContent();
    }

    @Override
    public void onSearchRouteResult(DriveRouteResult driveRouteResult) {
        // Only the first path is used, so the result must hold at least one path, or get(0)
        // throws.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        // The cast to int drops any fraction, so a distance of 1234.9 is stored as 1234.
        distance = (int) drivePath.getDistance();
        duration = (int) drivePath.getDuration();
        // As in showMapContent, only the six listed statuses have their route shown.
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
            case WaitingForSentCar:
            case Completed:
            case Cancelled:
            case WaitingForTrip:
            case RunningInService:
                // start 到 end 点的路径
                showRoutes(driveRouteResult);
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /*--显示地图，根据订单状态地图的样式会有所不同，尽可能多地显示相关地点--*/
    public void showMapDetail() {
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
            case WaitingForSentCar:
            case Completed:
            case Cancelled:
            case WaitingForTrip:
            case RunningInService:
                // 起点位置
                LatLng startLatlng = getStartLatlng();
                // 终点位置
                LatLng endLatlng = getEndLatlng();

                // 中间位置经纬度
                LatLng midPoint = GaodeMapUtils.midpoint(startLatlng, endLatlng);
                // 缩放级别
                int zoomLevel = GaodeMapUtils.calculateZoomLevel(startLatlng, endLatlng);
                // 移动视角
                showMapDetail(midPoint, zoomLevel);
                break;
        }
    }

    /**
     * @param centerLngLat 中间位置经纬度
     * @param zoomLevel    缩放级别，值越大地图模式越清晰
     */
    private void showMapDetail(LatLng centerLngLat, int zoomLevel) {
        // Both callback methods are empty, so nothing waits for or reacts to the end or
        // cancellation of the animation.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLngLat, zoomLevel), new AMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void receiveMessage(PushMessage message) {
        // 不需处理
    }
}
