/*
 * Drives nearby-driver polling on the home map and loads the car marker icon. updatePinLatlng
 * stores the pin location and restarts a timer that fires at once and then every 60 seconds; each
 * tick calls obtainNearbyDriver, which queries nearby cars for the pin and acts on the reply only
 * while the timer runs and the pin still matches the reply's coordinates. Polling is gated by
 * isAllowObtainNearbyDriver: until getAppConfig succeeds, timerObtainNearbyDriver fetches the
 * config instead, and that success sets the flag, saves appCarSign and restarts polling if the
 * fragment allows it. appCarSign is shared by isShowNetCarLogo, getCarLogoUrl and the Glide marker
 * loader.
 */
package com.dalnora.laren.user.presenter;

import android.widget.ImageView;

import app.mvp.view.NearbyDriverView;

import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.dalnora.laren.user.ui.fragment.map.HomeMapFragment;
import com.google.gson.JsonObject;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.base.util.LogUtils;
import com.telrobex.map.gaode.LocationRecord;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.ApiTimerSubscriber;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

public class HomeGaodePresenter extends DomesticCommonPresenter<NearbyDriverView> {

    /**
     * Interval subscription of the polling timer; isRunningObtainNearbyDriver treats null or
     * unsubscribed as stopped.
     */
    private Subscription mSubscription;
    /**
     * Car logo key from the app config, where null means no logo; it is filled lazily from
     * LocalStorage or by getAppConfig.
     */
    private String appCarSign;
    /**
     * Pin location whose position is polled for nearby drivers; replaced by updatePinLatlng.
     */
    private LocationRecord pinSearch;
    /**
     * Set only after getAppConfig succeeds; until then, timer starts are redirected to fetching
     * the config.
     */
    private boolean isAllowObtainNearbyDriver;

    public HomeGaodePresenter(NearbyDriverView baseView) {
        attachView(baseView);
        // The view must be a HomeMapFragment, or this cast throws; getAppConfig uses this
        // reference to ask whether polling may restart.
        fragment = (HomeMapFragment) baseView;
    }

    /**
     * Parses the stored config only while appCarSign is null. A JSON error is logged and leaves it
     * null, so the method returns false and parses again on the next call.
     */
    public boolean isShowNetCarLogo() {
        try {
            if (appCarSign == null) {
                JSONObject jsonObject = new JSONObject(LocalStorage.getAppConfig());
                appCarSign = jsonObject.optString("appCarSign", null);
            }
        } catch (JSONException e) {
            LogUtils.error(e);
        }
        return appCarSign != null;
    }

    public String getCarLogoUrl() {
        return GlideImageLoader.resolveUrl(appCarSign);
    }

    /**
     * The placeholder shows during loading and on error. Only onResourceReady is overridden, so
     * the marker is added to the map only once a loaded drawable arrives.
     */
    public void loadMarkerIcon(final ImageView markerView, int placeholderRes, final LatLng latLng) {
        DrawableTypeRequest<String> load = Glide
                .with(mActivity)
                .load(getCarLogoUrl());
        load.placeholder(placeholderRes);
        load.error(placeholderRes);
        load.into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                markerView.setImageDrawable(drawable);
                mvpView.addMarker(markerView, latLng);
            }
        });
    }

    /**
     * 拉取附近司机
     */
    private void obtainNearbyDriver() {
        // Does nothing without a pin position.
        if (pinSearch != null && pinSearch.getPosition() != null) {
            final double lat = pinSearch.getPosition().latitude;
            final double lng = pinSearch.getPosition().longitude;
            addSubscription(apiStores.getNearbyCars(lat, lng), new ApiSubscriber<JsonObject>() {
                @Override
                public void onSuccess(ApiResult<JsonObject> data) {
                    JsonObject result = data.getResult();
                    final double nowLat = result.get("nowlat").getAsDouble();
                    final double nowLng = result.get("nowlng").getAsDouble();
                    // Drops stale replies: polling must still be active, and pinSearch.isAt must
                    // accept the reply's nowlat and nowlng, because the pin may have moved while
                    // the request was in flight.
                    if (!mSubscription.isUnsubscribed() && pinSearch.isAt(nowLat, nowLng)) {
                        // The minimum wait computed from the reply is stored as the pin's zoom
                        // level. A value of -1 makes the view show an empty driver list; any other
                        // value asks the view to fetch drivers itself.
                        pinSearch.setZoomLevel(CallCarHelper.getMinWaitMinutes(result));
                        if (pinSearch.getZoomLevel() == -1) {
                            mvpView.showNearbyDriverResult(pinSearch, new ArrayList<>());
                        } else {
                            HomeGaodePresenter.this.mvpView.obtainNearbyDriver();
                        }
                    }
                }

                @Override
                public void onFailure(ApiResult<JsonObject> data) {
                }
            });
        }
    }

    /**
     * 每分钟定时获取附近司机
     */
    public void timerObtainNearbyDriver() {
        // Without the config flag, fetches the config instead; its success calls back into this
        // method.
        if (!isAllowObtainNearbyDriver) {
            getAppConfig();
            return;
        }
        // Keeps a second interval from starting while one is running.
        if (isRunningObtainNearbyDriver()) return;
        //从0秒（即立即）开始，每隔60秒执行一次观察者订阅操作
        mSubscription = addSubscription(Observable.interval(0, 60, TimeUnit.SECONDS), new ApiTimerSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Polls before passing the tick on to the base subscriber.
                obtainNearbyDriver();
                super.onNext(aLong);
            }
        });
    }

    public boolean isRunningObtainNearbyDriver() {
        return mSubscription != null && !mSubscription.isUnsubscribed();
    }

    /**
     * Unsubscribing leaves mSubscription set, which isRunningObtainNearbyDriver then reports as
     * stopped.
     */
    public void stopObtainNearbyDriver() {
        if (isRunningObtainNearbyDriver())
            mSubscription.unsubscribe();
    }

    public void updatePinLatlng(LocationRecord pinSearch) {
        mvpView.requestingObtainAddress(pinSearch);
        this.pinSearch = pinSearch;
        //立即请求一次获取附近司机，并且每分钟请求获取一次
        stopObtainNearbyDriver();
        timerObtainNearbyDriver();
    }

    public Animation getAlphaAnimation() {
        // Fades from full opacity to 20% over 300 ms.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(300);
        return animation;
    }

    private HomeMapFragment fragment;

    public void getAppConfig() {
        addSubscription(apiStores.getAppConfig(), new ApiSubscriber<JsonObject>() {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonObject result = data.getResult();
                appCarSign = JsonUtils.getString(result, "appCarSign");
                // Saves appLogo and appCarSign to LocalStorage, the same store that
                // isShowNetCarLogo parses.
                LocalStorage.saveAppConfig(result.get("appLogo").getAsString(), appCarSign);
                isAllowObtainNearbyDriver = true;
                // The flag is set first so this call passes the gate; polling restarts only when
                // the fragment allows it.
                if (fragment.isAllowObtainNearbyDriver())
                    timerObtainNearbyDriver();
            }

            @Override
            public void onFailure(ApiResult<JsonObject> data) {
            }
        });
    }
}
