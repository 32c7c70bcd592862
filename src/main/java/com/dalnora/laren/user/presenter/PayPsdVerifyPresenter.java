/*
 * Checks a pay password with the server and reports the outcome to the InputView: success hands
 * the same password on to payPsdVerifySuccess, and failure always clears the input first.
 */
package com.dalnora.laren.user.presenter;

import app.common.helper.AppUtils;
import app.mvp.view.InputView;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PayPsdVerifyPresenter extends DomesticCommonPresenter<InputView> {

    public PayPsdVerifyPresenter(InputView inputView) {
        attachView(inputView);
    }

    /**
     * 帐户余额/校验支付密码
     */
    public void payPsdVerify(String password,AppUtils.ConfirmCallback callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("isVerify",0);
        map.put("password",password);
        addSubscription(apiStores.checkPayPassword(map)
                , new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {
                mvpView.payPsdVerifySuccess(password);
            }
            @Override
            public void onError(ApiResult<JsonObject> apiResult) {
                // Cleared before the error branch, so every failed check empties the input; if
                // AppUtils.handleVerifyError reports the error as handled, the default
                // super.onError is skipped.
                mvpView.cleanInputView();
                if (AppUtils.handleVerifyError(mActivity, apiResult,true,callback))
                    return;
                super.onError(apiResult);
            }
        });
    }

}
