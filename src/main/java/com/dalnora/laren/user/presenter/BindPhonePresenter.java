/*
 * Handles phone rebinding for a VerifyCodeView: it sends an SMS verification code, submits the
 * phone change, and logs the user out. Each request goes through addSubscription and reports back
 * through a single view callback.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.mvp.view.VerifyCodeView;

import com.telrobex.R;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

/**
 * 绑定手机号Presenter
 */

public class BindPhonePresenter extends DomesticCommonPresenter<VerifyCodeView> {

    public BindPhonePresenter(VerifyCodeView mvpView) {
        attachView(mvpView);
    }

    public void getVerifyCode(Context mContext, String phoneNumber, String captcha) {
        addSubscription(apiStores.sendVerificationSms(phoneNumber, captcha, 1),
                new ApiSubscriber<String>(mContext, mContext.getString(R.string.loading_send_captcha)) {
                    @Override
                    public void onSuccess(ApiResult<String> model) {
                        mvpView.getVerifyCode();
                    }
                });
    }

    public void updatePhoneNumber(Activity context, Map<String, String> params) {
        addSubscription(apiStores.updatePhone(params), new ApiSubscriber<Boolean>(context, context.getString(com.tdft.user.R.string.updating_phone)) {
            @Override
            public void onSuccess(ApiResult<Boolean> result) {
                // Even on success, the view receives true only when the result code equals
                // "success"; any other code reports false.
                mvpView.updatePhoneNumberResult(result.getCode().equals("success"));
            }
        });
    }

    public void loginOut(Activity context, String userId) {
        addSubscription(apiStores.logout(userId, "0"), new ApiSubscriber<String>(context) {
            @Override
            public void onFailure(ApiResult<String> result) {
                // Failure also reports loginOutSuccess, so the view goes ahead with logout whether
                // or not the server call succeeded.
                mvpView.loginOutSuccess();
            }

            @Override
            public void onSuccess(ApiResult<String> result) {
                mvpView.loginOutSuccess();
            }
        });
    }
}
