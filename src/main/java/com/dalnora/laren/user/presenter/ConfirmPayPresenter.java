/*
 * Backs a payment-confirmation screen with three requests: submitting a payment, reading the
 * wallet balance, and reading checkout data for an order number. Each request reports back through
 * PayView. When a payment fails with code 10326 or 2000 and the JSON body carries a "result"
 * object, it shows a recharge dialog stating the shortfall instead of running the default failure
 * handling.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.common.helper.SpanBuilder;
import app.mvp.view.PayView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.mode.bean.PayDataBean;
import com.telrobex.mode.bean.WalletInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ConfirmPayPresenter extends DomesticCommonPresenter<PayView> {

    public ConfirmPayPresenter(PayView view) {
        attachView(view);
    }

    public void confirmPay(FragmentActivity activity, Map<String, Object> params, int orderType) {
        // Adds isVerify to the caller's map, so the passed map is changed.
        params.put("isVerify", 0);
        Observable<ApiResult<Object>> observable = apiStores.submitUserPayment(params);
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {

            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.confirmPaySuccess(result.getResult());
            }

            @Override
            public void onFailure(ApiResult<Object> result) {

                // Only these two codes can reach the dialog. Every other code goes straight to the
                // base failure handling.
                if ("10326".equals(result.getCode()) || "2000".equals(result.getCode())) {
                    // The typed result is a plain Object, so the raw response string is parsed
                    // again to reach its "result" member.
                    JsonElement jsonElement = new JsonParser().parse(result.getJsonStr()).getAsJsonObject().get("result");
                    // When "result" is not a JSON object, for example a string or JSON null, the
                    // default failure handling runs instead of the dialog.
                    if (jsonElement.isJsonObject()) {
                        // insufficientPrice is read as a string and passed through PriceFormatter
                        // before being shown.
                        String charge = PriceFormatter.format(JsonUtils.getString(jsonElement.getAsJsonObject(), "insufficientPrice"));
                        MessageDialog messageDialog = new MessageDialog(activity);
                        // The message is built in three parts around the formatted shortfall: the
                        // prefix text, the amount, and the unit suffix.
                        SpanBuilder spanBuilder = SpanBuilder.create("您的钱包摩点不足，还差 ");
                        spanBuilder.append(charge);
                        spanBuilder.setColor(ContextCompat.getColor(activity, R.color.color_fe0000));
                        spanBuilder.append(" 摩点");
                        messageDialog.setContent(spanBuilder.build())
                                .setTitleText("请充值")
                                .setConfirmText("去充值")
                                .setConfirmTextColor(R.color.color_00adef)
                                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean value) {
                                        if (value) {
                                        }
                                    }
                                })
                                .show();
                    } else {
                        super.onFailure(result);
                    }
                } else {
                    super.onFailure(result);
                }
            }

        };
        addSubscription(observable, subscriber);
    }

    public void getWalletBalance() {
        Map<String, Object> params = new HashMap<>();
        // Needs a current user from UserManager. The user's name is sent together with source 1.
        params.put("name", UserManager.getCurrentUser().getName());
        params.put("source", 1);
        Observable<ApiResult<WalletInfo>> observable = apiStores.getUserWallet(params);
        // Unlike the other requests in this class, this subscriber is built without an activity.
        addSubscription(observable, new ApiSubscriber<WalletInfo>() {
            @Override
            public void onSuccess(ApiResult<WalletInfo> result) {
                // getModianZH must not be null. Its toString value is what the view displays.
                mvpView.getWalletBalanceSuccess(result.getResult().getModianZH().toString());
            }
        });
    }

    public void getPayData(Activity activity, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        // The order number is sent under the key "sn".
        params.put("sn", orderSn);
        Observable<ApiResult<PayDataBean>> observable = apiStores.getCheckoutData(params);
        ApiSubscriber<PayDataBean> subscriber = new ApiSubscriber<PayDataBean>(activity) {
            @Override
            public void onSuccess(ApiResult<PayDataBean> result) {
                mvpView.getPayDataSuccess(result.getResult());
            }
        };
        addSubscription(observable, subscriber);
    }
}
