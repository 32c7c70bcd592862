/*
 * Drives the price-quote, order-creation and prepayment steps for a PriceOrderView. Each method
 * sends one request through the inherited apiStores and registers its subscriber with
 * addSubscription. Results reach the view through mvpView. For price and order failures,
 * CallCarHelper gets the first chance to handle the error, and the default ApiSubscriber failure
 * handling runs only when the helper returns false. Prepayment passes the server's JsonObject to
 * PayHelper's Alipay call and gives the view a parsed PrePayResult.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.CallCarHelper;
import app.common.helper.PayHelper;
import app.mvp.view.PriceOrderView;

import com.google.gson.JsonObject;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

import rx.Observable;

public class CharterServicePresenter extends DomesticCommonPresenter<PriceOrderView> {

    /**
     * Attaching the view here sets mvpView before any request callback can use it.
     */
    public CharterServicePresenter(PriceOrderView view) {
        attachView(view);
    }

    public void getPrice(FragmentActivity activity, Map<String, Object> params) {
        Observable<ApiResult<CarPriceBean>> observable = apiStores.getCarPrice(params);
        ApiSubscriber<CarPriceBean> subscriber = new ApiSubscriber<CarPriceBean>(activity) {

            @Override
            public void onSuccess(ApiResult<CarPriceBean> result) {
                mvpView.getPriceSuccess(result.getResult());
            }

            @Override
            public void onFailure(ApiResult<CarPriceBean> result) {
                // A failed quote reaches the view as a null price, so getPriceSuccess must accept
                // null. The view is notified before the error handling below runs.
                mvpView.getPriceSuccess(null);
                // handlePriceError returns true when it has handled the error itself. The base
                // class failure handling runs only when it returns false.
                if (!CallCarHelper.handlePriceError(activity, result)) {
                    super.onFailure(result);
                }
            }
        };
        addSubscription(observable, subscriber);
    }

    public void createOrder(FragmentActivity activity, Map<String, Object> params) {
        Observable<ApiResult<DomesticOrderDetails>> observable = apiStores.createAllOrder(params);
        ApiSubscriber<DomesticOrderDetails> subscriber = new ApiSubscriber<DomesticOrderDetails>(activity) {

            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> result) {
                mvpView.createOrderSuccess(result.getResult());
            }

            @Override
            public void onFailure(ApiResult<DomesticOrderDetails> result) {
                // Same pattern as the price request: the base failure handling runs only when
                // handleOrderError returns false.
                if (!CallCarHelper.handleOrderError(activity, result)) {
                    super.onFailure(result);
                }
            }
        };
        addSubscription(observable, subscriber);
    }

    public void prePay(FragmentActivity activity, Map<String, Object> params) {
        Observable<ApiResult<JsonObject>> observable = apiStores.submitPluginPayment(params);
        ApiSubscriber<JsonObject> subscriber = new ApiSubscriber<JsonObject>(activity) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {

                // The presenter's mActivity is passed to PayHelper here, not the activity argument
                // of prePay.
                PayHelper.getInstance().payAlipay(CharterServicePresenter.this.mActivity, result.getResult(), new PayHelper.PayCallback() {
                    @Override
                    public void onPaySucceeded(Activity activity, String payInfo) {
                        PrePayResult payResult = CallCarHelper.parseAliPrePay(payInfo);
                        // parseAliPrePay can return null, and in that case the view gets no call.
                        if (null != payResult) {
                            mvpView.prePaySuccess(payResult);
                        }
                    }

                    @Override
                    public void onPayFailed(Activity activity) {

                    }
                });
            }
        };
        addSubscription(observable, subscriber);
    }

}
