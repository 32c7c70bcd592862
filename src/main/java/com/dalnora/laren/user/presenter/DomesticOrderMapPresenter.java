/*
 * Drives a domestic order's map screen: it fetches the order details and the driver's position,
 * polls for nearby available drivers, and works out a map zoom level. There are two 10-second
 * timers, and each of them runs at most once at a time. The nearby-driver timer sends its own
 * request on every tick. The driver-location timer only asks the view to fetch the location
 * itself. Each timer runs from its start method until its stop or cancel method. Every result goes
 * to the attached view, and requests are registered through the inherited addSubscription.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.DriverLocationView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.NearbyDriverInfo;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.ApiTimerSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 国内订单查看地图
 */
public class DomesticOrderMapPresenter extends DomesticCommonPresenter<DriverLocationView> {

    /**
     * Handle for the driver-location timer; a non-null, still-subscribed value means polling is
     * active, and openTimingOperation checks this so it never starts a second timer.
     */
    private Subscription mObtainDriverLocationSubscription;
    /**
     * Handle for the nearby-driver timer, checked the same way by startTimingObtainedNearbyDriver
     * and stopTimingObtainedNearbyDriver.
     */
    private Subscription mTimingObtainedNearbyDriverSubscription;


    public DomesticOrderMapPresenter(DriverLocationView driverLocationView) {
        attachView(driverLocationView);
    }

    /**
     * 请求附近可接单司机信息
     */
    private void getNearbyDriver(double lat, double lng) {
        // Reads the "carList" array from the result and converts it with Gson; the TypeToken is
        // needed because a plain List class would lose the NearbyDriverInfo element type.
        addSubscription(apiStores.getNearbyCars(lat, lng), new ApiSubscriber<JsonObject>() {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonArray carList = data.getResult().getAsJsonArray("carList");
                List<NearbyDriverInfo> nearbyDriverList = new Gson().fromJson(carList,
                        new TypeToken<List<NearbyDriverInfo>>() {
                        }.getType());
                mvpView.getNearbyDriverResult(nearbyDriverList);
            }

            // The failure handler is empty and does not call super, so on a failed request the
            // view gets no callback and keeps whatever list it last received.
            @Override
            public void onFailure(ApiResult<JsonObject> data) {
            }
        });
    }

    public void startTimingObtainedNearbyDriver(double lat, double lng) {
        // Returns early if a timer is already running, so a second call with new coordinates
        // changes nothing: the lat/lng captured by the first call are used until the timer is
        // stopped.
        if (mTimingObtainedNearbyDriverSubscription != null && !mTimingObtainedNearbyDriverSubscription.isUnsubscribed())
            return;
        // interval(0, 10, SECONDS) fires at once and then every 10 seconds, so ticks at 0, 10 and
        // 20 s each send one nearby-driver request.
        mTimingObtainedNearbyDriverSubscription = addSubscription(Observable.interval(0, 10, TimeUnit.SECONDS), new ApiTimerSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                getNearbyDriver(lat, lng);
                super.onNext(aLong);
            }
        });
    }

    /**
     * Does nothing if the timer was never started or is already stopped; after unsubscribe the
     * field keeps the dead handle, which lets a later start call pass its check.
     */
    public void stopTimingObtainedNearbyDriver() {
        if (mTimingObtainedNearbyDriverSubscription != null && !mTimingObtainedNearbyDriverSubscription.isUnsubscribed()) {
            mTimingObtainedNearbyDriverSubscription.unsubscribe();
        }
    }

    public void getOrderDetail(String orderNo) {
        // No onFailure override here, so failures get ApiSubscriber's default handling and the
        // view only hears about successes.
        addSubscription(apiStores.getOrderById(orderNo), new ApiSubscriber<DomesticOrderDetails>() {
            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> data) {
                mvpView.obtainedOrderDetail(data.getResult());
            }
        });
    }

    /**
     * 请求订单司机信息
     */
    public void getOrderDriver(boolean isSocketDriver, String orderNo) {
        addSubscription(apiStores.getOrderDriver(orderNo), new ApiSubscriber<JsonObject>() {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonObject driverObject = data.getResult();
                DomesticOrderDetails.DriverBean driverBean;
                // The flag picks which JSON keys hold the position: "latitude"/"longitude" when
                // true, "driverLat"/"driverLng" otherwise; either way a new DriverBean carries
                // only the two coordinates.
                if (isSocketDriver) {
                    driverBean = new DomesticOrderDetails.DriverBean();
                    driverBean.setDriverLat(driverObject.get("latitude").getAsDouble());
                    driverBean.setDriverLng(driverObject.get("longitude").getAsDouble());
                } else {
                    driverBean = new DomesticOrderDetails.DriverBean();
                    driverBean.setDriverLat(driverObject.get("driverLat").getAsDouble());
                    driverBean.setDriverLng(driverObject.get("driverLng").getAsDouble());
                }
                mvpView.getDriverPositionResult(driverBean);
            }

            @Override
            public void onFailure(ApiResult<JsonObject> data) {
            }
        });
    }

    /**
     * 计算新地图缩放级别
     */
    public float getZoom(LatLng oldLatLng, LatLng newLatLng, OrderStatus status) {

        // The zoom from GaodeMapUtils is divided by 1.1 and capped at 15; for example, 13.2
        // becomes 12.0, which returns 12 by default or 11 for the two completed states, while 16.5
        // becomes 15.0 and returns 15 in every case.
        float oldZoom = GaodeMapUtils.calculateZoomLevel(oldLatLng, newLatLng);
        switch (status) {
            case Completed_paid_money:
            case Completed_evaluated:
                oldZoom = oldZoom / 1.1f;
                return oldZoom < 15 ? oldZoom - 1 : 15;
            default:
                oldZoom = oldZoom / 1.1f;
                return oldZoom < 15 ? oldZoom : 15;
        }
    }

    /**
     * Each tick only calls the view's processObtainDriverLocation, so the view decides what to
     * fetch; the first call happens immediately and then every 10 seconds.
     */
    public void openTimingOperation() {
        if (mObtainDriverLocationSubscription != null && !mObtainDriverLocationSubscription.isUnsubscribed())
            return;
        mObtainDriverLocationSubscription = addSubscription(Observable.interval(0, 10, TimeUnit.SECONDS), new ApiTimerSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                mvpView.processObtainDriverLocation();
                super.onNext(aLong);
            }
        });
    }

    /**
     * Stops the driver-location polling; calling it when no timer is running has no effect.
     */
    public void cancelTimingOperation() {
        if (mObtainDriverLocationSubscription != null && !mObtainDriverLocationSubscription.isUnsubscribed()) {
            mObtainDriverLocationSubscription.unsubscribe();
        }
    }
}
