/*
 * Runs a once-per-second tick that asks the view to update its remaining time, and loads
 * safety-center data for the current order. That data is cached in SafetyCenterManager. The
 * one-argument loadSafetyCenter shows the cache if it exists; otherwise it resolves the location
 * to a city, then fetches, caches and shows the data. The loading dialog and the timer
 * subscription are fields shared across these calls.
 */
package com.dalnora.laren.user.presenter;

import android.location.Location;

import app.location.CityManager;
import app.mvp.view.SafetyCenterView;

import com.amap.api.maps.model.LatLng;
import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.ApiTimerSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 实时订单Presenter
 */

public class TripRunningWaitReceivingPresenter extends DomesticCommonPresenter<SafetyCenterView> {
    private LoadingDialog loading;
    private Subscription mCountDownSubscription;

    public TripRunningWaitReceivingPresenter(SafetyCenterView iView) {
        attachView(iView);
    }

    /**
     * 关闭加载圈圈
     */
    private void dismissDialog() {
        // The field is cleared even when it was already null, so a later call never dismisses the
        // same dialog twice.
        if (loading != null) {
            loading.dismiss();
        }
        loading = null;
    }

    public void cancelCountDown() {
        // Only an active timer is stopped and forgotten. A reference to one that already ended is
        // kept, and startCountDown treats it as not running.
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            mCountDownSubscription.unsubscribe();
            mCountDownSubscription = null;
        }
    }
        public void startCountDown() {
        // Returning early keeps a second interval from running alongside an active one, which
        // would call updateRemaningTime twice per second.
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            return;
        }
        // interval(0, 1, SECONDS) emits its first tick immediately and then one per second, so the
        // view updates at once rather than a second later.
        mCountDownSubscription = addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS), new ApiTimerSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                mvpView.updateRemaningTime();
                super.onNext(aLong);
            }
        });
    }
    public void loadSafetyCenter(final DomesticOrderDetails orderDetails) {
        // With cached safety data the view is shown at once with showDialog and no request is
        // made; otherwise the data is fetched first.
        if (SafetyCenterManager.getInstance().getSafetyCenter() == null ) {
            loadSafetyCenter(orderDetails, SafetyCenterDialog.ActionType.showDialog);
        } else {
            mvpView.showSafetyCenter(SafetyCenterDialog.ActionType.showDialog);
        }
    }

    /**
     * 加载安全中心数据
     *
     * @param type 功能 - 更新安全中心
     */
    public void loadSafetyCenter(final DomesticOrderDetails orderDetails,
                                 final SafetyCenterDialog.ActionType type) {
        // With no last known location nothing happens: no dialog, no request and no view callback.
        final Location location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            //移除loading
            dismissDialog();
            if (SafetyCenterDialog.ActionType.updateView != type) {
                loading = new LoadingDialog(mActivity);
                loading.show();
            }
            final City city = CityManager.getInstance().getSelectedCity();
            double distance = GaodeMapUtils.calculateDistance(new LatLng(location.getLatitude(), location.getLongitude()), CityManager.getInstance().getLatLng());
            // If calculateDistance puts the device under 100 from the stored city position, the
            // selected city is reused. Otherwise the city is looked up again from the current
            // position.
            if (distance < 100) {
                loadSafetyCenter(orderDetails, location, type, city);
            } else {
                CityManager.getInstance().locateCity(mActivity, location.getLatitude(), location.getLongitude(), new CityManager.CityCallback() {
                    @Override
                    public void onCityResolved(City city) {
                        // An unresolved city ends the attempt and closes the dialog opened above.
                        if (city == null) {
                            dismissDialog();
                            return;
                        }
                        // The resolved city is stamped with the current coordinates and stored as
                        // the selected city before the request is sent.
                        city.setLat(location.getLatitude());
                        city.setLng(location.getLongitude());
                        CityManager.getInstance().setSelectedCity(city);
                        loadSafetyCenter(orderDetails, location, type, city);
                    }
                });
            }
        }
    }

    /**
     * 加载安全中心数据
     *
     * @param type     功能 - 更新安全中心
     * @param location 定位
     * @param city     选择城市
     */
    private void loadSafetyCenter(final DomesticOrderDetails orderDetails, Location location, final SafetyCenterDialog.ActionType type,
                                  City city) {
        final Map<String, Object> maps = new HashMap<>();
        maps.put("lon", location.getLongitude());
        maps.put("lat", location.getLatitude());
        maps.put("cityId", city.getCityId());
        maps.put("orderId", orderDetails.getOrderId());
        addSubscription(apiStores.getConvoyInfo(maps), new ApiSubscriber<SafetyCenterBean>() {
            @Override
            public void onError(ApiResult<SafetyCenterBean> result) {
                // 失败时不做处理
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResult<SafetyCenterBean> result) {
                // The result is cached before showSafetyCenter is called, because the view
                // receives only the action type and the one-argument loadSafetyCenter reads this
                // cache.
                SafetyCenterManager.getInstance().setSafetyCenter(result.getResult());
                mvpView.showSafetyCenter(type);
            }
        });
    }

}
