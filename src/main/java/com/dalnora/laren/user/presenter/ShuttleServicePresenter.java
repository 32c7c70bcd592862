/*
 * Drives the shuttle booking flow against the backend: getPrice fetches a car price, createOrder
 * places the order, and prePay starts an Alipay payment and reports the parsed result. Each
 * request goes through addSubscription with an ApiSubscriber bound to an activity. Errors in the
 * first two are offered to CallCarHelper before the default handling runs.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.CallCarHelper;
import app.common.helper.PayHelper;
import app.mvp.view.OrderPriceView;

import com.google.gson.JsonObject;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class ShuttleServicePresenter extends DomesticCommonPresenter<OrderPriceView>{

    public ShuttleServicePresenter(OrderPriceView orderPriceView){
        attachView(orderPriceView);
    }

    public void getPrice(FragmentActivity activity,Map<String,Object> params){
        addSubscription(apiStores.getCarPrice(params), new ApiSubscriber<CarPriceBean>(activity) {

            @Override
            public void onSuccess(ApiResult<CarPriceBean> result) {
                mvpView.getPriceSuccess(result.getResult());
            }

            @Override
            public void handleError(ApiResult<CarPriceBean> result) {
                // On an error the view receives a null price first. CallCarHelper then gets the
                // error, and only when it returns false does the default ApiSubscriber handling
                // run.
                mvpView.getPriceSuccess(null);
                if(!CallCarHelper.handlePriceError(activity,result)){
                    super.handleError(result);
                }
            }
        });
    }
    public void createOrder(FragmentActivity activity, Map<String,Object> params){
        addSubscription(apiStores.createAirOrder(params), new ApiSubscriber<DomesticOrderDetails>(activity) {

            @Override
            public void handleError(ApiResult<DomesticOrderDetails> result) {
                // Same pattern as pricing, but the view is not told about the error; only
                // CallCarHelper or the default handler reacts.
                if(!CallCarHelper.handleOrderError((Context) activity,result)){
                    super.handleError(result);
                }
            }

            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> result) {
                mvpView.createOrderSuccess(result.getResult());
            }
        });
    }

    public void prePay(Activity activity, Map<String, Object> params){
        addSubscription(apiStores.submitPluginPayment(params), new ApiSubscriber<JsonObject>(activity) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                // The backend reply goes to PayHelper as it is, with the presenter's own mActivity
                // rather than the activity given to prePay.
                PayHelper.getInstance().payAlipay(ShuttleServicePresenter.this.mActivity,result.getResult(), new PayHelper.PayCallback() {

                    @Override
                    public void onPaySucceeded(Activity activity, String payData) {
                        // Only a pay string that CallCarHelper can parse reaches the view; a null
                        // parse and a failed payment both end with no callback.
                        PrePayResult prePayResult = CallCarHelper.parseAliPrePay(payData);
                        if(prePayResult != null) {
                            mvpView.prePaySuccess(prePayResult);
                        }
                    }

                    @Override
                    public void onPayFailed(Activity activity) {

                    }
                });
            }
        });
    }
}
