/*
 * Drives the trip order detail screen: it builds styled trip-summary text, decides when to fetch
 * and show the safety center, fetches trip-sharing data, runs a one-second service-duration ticker
 * and submits payments. The safety-center path runs from loadSafetyCenter(order) to the
 * two-argument overload, which needs a device location. If the device is 100 or more units from
 * the city position, that overload resolves the city again from the coordinates. It ends in the
 * private overload, which calls the convoy API and stores the result in SafetyCenterManager before
 * telling the view. The loading dialog is shared state, cleared before a new one is shown and
 * again when a request completes or the city lookup fails.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.location.CityManager;

import com.amap.api.maps.model.LatLng;
import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.R;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.bean.TripShareBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.ApiTimerSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class OrderDetailControlPresenter extends DomesticCommonPresenter<OrderDetailControlPresenter.OrderDetailView> {

    /**
     * The one loading dialog this presenter may be showing; null when none is open.
     */
    private LoadingDialog loading;
    /**
     * The same object as the view, kept as the fragment type so the ticker can read the current
     * order.
     */
    private com.dalnora.laren.user.ui.fragment.order.TripOrderDetailFragment fragment;

    public OrderDetailControlPresenter(OrderDetailView view) {
        this.attachView(view);
        // The view must be a TripOrderDetailFragment; any other implementation makes this cast
        // throw ClassCastException.
        fragment = (com.dalnora.laren.user.ui.fragment.order.TripOrderDetailFragment)view;
    }

    public interface OrderDetailView {
        void showSafetyCenter(SafetyCenterDialog.ActionType actionType);

        void showTripSharingPage();

        void updateDuringTime(long serverTime);

        void paymentOrderResult(JsonObject result);
    }

    /**
     * Can be called when no dialog exists and always leaves the field null, so the next show
     * starts fresh.
     */
    private void dismissDialog() {
        if (loading != null) {
            loading.dismiss();
        }
        loading = null;
    }

    /**
     * Colours and bolds parts of tripDesc according to the order status; any other status returns
     * the text unstyled. Offsets come from fixed counts and indexOf, so tripDesc must contain the
     * detail's distance and duration strings laid out as these branches expect.
     */
    public SpannableStringBuilder getTripDetailDesc(DomesticOrderDetails details, String tripDesc) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tripDesc);
        OrderStatus orderStatus = details.getOrderStatus();
        // The last two characters are grey and everything before them is dark and bold. For a
        // length of 10, characters 0 to 8 are dark bold and 8 to 10 are grey; the text needs at
        // least two characters.
        if (orderStatus == OrderStatus.Running_order_none_started) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0
                    , tripDesc.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), tripDesc.length() - 2
                    , tripDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0
                    , tripDesc.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (orderStatus == OrderStatus.Running_accepted_order) {
            int endDistanceIndex, startDurationIndex, endDurationIndex;
            int distanceIndex, durationIndex;

            // When the value is "--", a fixed offset is used instead of indexOf, which would find
            // the first "--" for both distance and duration. With both set to "--", distance spans
            // 6 to 8 and duration starts at 8 + 5 = 13 and ends at 15.
            if ("--".equals(details.getDistance())) {
                distanceIndex = 6;
            } else {
                distanceIndex = tripDesc.indexOf(details.getDistance());
            }
            endDistanceIndex = distanceIndex + details.getDistance().length();

            if ("--".equals(details.getDuration())) {
                durationIndex = endDistanceIndex + 5;
            } else {
                durationIndex = tripDesc.indexOf(details.getDuration());
            }
            startDurationIndex = durationIndex;
            endDurationIndex = durationIndex + details.getDuration().length();

            // Five segments: a grey prefix, the distance in dark bold, a grey gap, the duration in
            // dark bold and a grey tail. These spans assume distanceIndex is no later than
            // startDurationIndex and neither is -1.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0
                    , distanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), distanceIndex
                    , endDistanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), distanceIndex
                    , endDistanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), endDistanceIndex
                    , startDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), startDurationIndex
                    , endDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startDurationIndex
                    , endDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), endDurationIndex
                    , tripDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (orderStatus == OrderStatus.Running_in_service
                || orderStatus == OrderStatus.Completed_arrived_the_destination
                || orderStatus == OrderStatus.Completed_initiate_payment) {
            // For chartered orders the first three characters are grey and the rest is dark and
            // bold; distance and duration are not looked up.
            if (details.isCharteredOrder()) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0
                        , 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 3
                        , tripDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3
                        , tripDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                int endDistanceIndex, startDurationIndex, endDurationIndex;
                int distanceIndex, durationIndex;

                // Same layout as the accepted-order branch but with shorter fixed offsets. With
                // both values "--", distance spans 5 to 7 and duration spans 11 to 13.
                if ("--".equals(details.getDistance())) {
                    distanceIndex = 5;
                } else {
                    distanceIndex = tripDesc.indexOf(details.getDistance());
                }
                endDistanceIndex = distanceIndex + details.getDistance().length();

                if ("--".equals(details.getDuration())) {
                    durationIndex = endDistanceIndex + 4;
                } else {
                    durationIndex = tripDesc.indexOf(details.getDuration());
                }
                startDurationIndex = durationIndex;
                endDurationIndex = durationIndex + details.getDuration().length();

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0
                        , distanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), distanceIndex
                        , endDistanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), distanceIndex
                        , endDistanceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), endDistanceIndex
                        , startDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), startDurationIndex
                        , endDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startDurationIndex
                        , endDurationIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), endDurationIndex
                        , tripDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // The builder holds the original text, so unmatched statuses still return displayable
        // text.
        return spannableString;
    }

    /**
     * A cached bean whose contact setting is off, or a cached bean on an order whose platform is
     * not "dd", opens the dialog straight from cache. The remaining cases fetch fresh data: no
     * cached bean at all, or a "dd" order whose cached bean has the setting on.
     */
    public void loadSafetyCenter(DomesticOrderDetails orderInfo) {
        SafetyCenterBean centerBean = SafetyCenterManager.getInstance().getSafetyCenter();
        if(centerBean != null && !centerBean.isIsContacterSetting()){
            mvpView.showSafetyCenter(SafetyCenterDialog.ActionType.showDialog);
        }else if(centerBean != null && !"dd".equals(orderInfo.getOrder().getPlatform())){
            mvpView.showSafetyCenter(SafetyCenterDialog.ActionType.showDialog);
        }else {
            loadSafetyCenter(orderInfo, SafetyCenterDialog.ActionType.showDialog);
        }
    }

    /**
     * A warning action on a non-"dd" order with a cached bean is shown from cache. Any other case
     * needs a location. If LocationHelper has none, the method ends with no dialog and no view
     * callback.
     */
    public void loadSafetyCenter(DomesticOrderDetails orderInfo, final SafetyCenterDialog.ActionType actionType) {
        SafetyCenterBean centerBean = SafetyCenterManager.getInstance().getSafetyCenter();
        if (centerBean != null && actionType == SafetyCenterDialog.ActionType.actionWarning && !"dd".equals(orderInfo.getOrder().getPlatform())) {
            mvpView.showSafetyCenter(actionType);
            return;
        }
        Location location = LocationHelper.getInstance().getLocation();
        if (location != null) {
            // An older dialog is closed first so it is not left open when the field is
            // overwritten.
            dismissDialog();
            // updateView refreshes without a loading dialog; every other action shows one until
            // the request completes.
            if (SafetyCenterDialog.ActionType.updateView != actionType) {
                loading = new LoadingDialog(mActivity);
                loading.show();
            }

            City city = CityManager.getInstance().getSelectedCity();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng current = CityManager.getInstance().getLatLng();
            double distance = GaodeMapUtils.calculateDistance(latLng, current);
            // Below 100 the selected city is reused; otherwise the city is looked up from the
            // device coordinates asynchronously before the request.
            if (distance < 100) {
                loadSafetyCenter(orderInfo, location, actionType, city);
            } else {
                CityManager.getInstance().locateCity(mActivity, location.getLatitude()
                        , location.getLongitude(), (city1) -> {
                            if (city1 != null) {
                                // The device coordinates are copied onto the resolved city before
                                // it becomes the selected city and is used for the request.
                                city1.setLat(location.getLatitude());
                                city1.setLng(location.getLongitude());

                                CityManager.getInstance().setSelectedCity(city1);
                                loadSafetyCenter(orderInfo, location, actionType, city1);
                            } else {
                                // On lookup failure the dialog is closed, the error is logged and
                                // a generic error toast is shown. The view gets no callback.
                                dismissDialog();
                                LogUtils.error("安全中心,获取城市失败");
                                ToastUtils.show(mActivity.getString(R.string.error_other));
                            }
                        });
            }
        }
    }

    /**
     * Sends the coordinates, city id and order id to the convoy endpoint. onCompleted closes the
     * loading dialog. onFailure is empty and does not call super, so a failure only closes the
     * dialog.
     */
    private void loadSafetyCenter(DomesticOrderDetails orderInfo, Location location
            , SafetyCenterDialog.ActionType actionType, City city){
        Map<String, Object> params = new HashMap<>();
        params.put("lon", location.getLongitude());
        params.put("lat", location.getLatitude());
        params.put("cityId", city.getCityId());
        params.put("orderId", orderInfo.getOrderId());
        addSubscription(apiStores.getConvoyInfo(params), new ApiSubscriber<SafetyCenterBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiResult<SafetyCenterBean> result) {
                // The bean is stored before the view is told, so a view that reads
                // SafetyCenterManager sees the new data.
                SafetyCenterManager.getInstance().setSafetyCenter(result.getResult());
                mvpView.showSafetyCenter(actionType);
            }

            @Override
            public void onFailure(ApiResult<SafetyCenterBean> result) {
            }
        });
    }

    /**
     * The response carries the share data as a JSON string, parsed here with Gson and stored in
     * SafetyCenterManager before the view is told to open the sharing page.
     */
    public void loadTripSharingUrl(String params) {
        addSubscription(apiStores.getTripShareDetail(params), new ApiSubscriber<String>(mActivity) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                Gson gson = new Gson();
                TripShareBean tripShare = gson.fromJson(result.getResult()
                        , new TypeToken<TripShareBean>() {
                        }.getType());
                SafetyCenterManager.getInstance().setTripShare(tripShare);
                mvpView.showTripSharingPage();
            }
        });
    }

    /**
     * The running duration ticker; non-null and still subscribed while counting.
     */
    private Subscription mCountDownSubscription;
    public void startCountDuration() {
        // Repeated start calls keep the existing ticker instead of adding a second one.
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            return;
        }
        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, 3 and so on, once each second.
        mCountDownSubscription = addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS),
                new ApiTimerSubscriber<Long>() {
                    @Override
                    public void onNext(Long l) {
                        // The value sent is the service start time plus 1000 per tick, counted
                        // from when the ticker started. For a start time of 1,000,000 the third
                        // tick (l = 2) sends 1,002,000.
                        mvpView.updateDuringTime(fragment.getMulaOrder().getOrder().getServiceStartedTime() + (1000 * l));
                        super.onNext(l);
                    }
                });
    }

    /**
     * The reference is kept after unsubscribing. The isUnsubscribed check in startCountDuration
     * then lets a new ticker start.
     */
    public void stopCountDuration() {
        if (mCountDownSubscription != null && !mCountDownSubscription.isUnsubscribed()) {
            mCountDownSubscription.unsubscribe();
        }
    }

    /**
     * 申请支付
     */
    public void submitRecharge(Activity activity, Map<String, Object> params) {
        // The caller's params go to the payment endpoint unchanged, and the raw JsonObject result
        // is handed to the view.
        addSubscription(apiStores.submitPayment(params), new ApiSubscriber<JsonObject>(activity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                mvpView.paymentOrderResult(result.getResult());
            }
        });
    }
}
