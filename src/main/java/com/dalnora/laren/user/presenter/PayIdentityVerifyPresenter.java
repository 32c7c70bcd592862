/*
 * Checks a phone number in two steps: it sends an SMS code, then verifies the code the user
 * enters. Each step reports only success to the view. Both subscribers are built from mActivity
 * and its loading_send_captcha string, so mActivity must be set before either call.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import com.telrobex.R;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PayIdentityVerifyPresenter extends DomesticCommonPresenter<PayIdentityVerifyPresenter.PayIdentityVerifyView> {

    public PayIdentityVerifyPresenter(PayIdentityVerifyView view) {
        this.attachView(view);
    }

    public interface PayIdentityVerifyView {
        void getVerifyCodeResult();
        void valitePhoneCodeSuccessful();
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String phone, String areaCode) {
        // The request sends the area code and phone along with fixed type and isVerify values.
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", areaCode);
        params.put("phone", phone);
        params.put("type", 8);
        params.put("isVerify", 0);
        addSubscription(apiStores.sendMemberForwardSms(params),
                new ApiSubscriber<String>(mActivity, mActivity.getString(R.string.loading_send_captcha)) {
                    @Override
                    public void onSuccess(ApiResult<String> result) {
                        mvpView.getVerifyCodeResult();
                    }
                });
    }

    /**
     * 验证码校验
     */
    public void valitePhoneCode(String phone, String code) {
        // Verification sends only the phone and code; the area code used when sending is not
        // included.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", phone);
        params.put("isVerify", 0);
        addSubscription(apiStores.verifyPhoneCode(params),
                new ApiSubscriber<String>(mActivity, mActivity.getString(R.string.loading_send_captcha)) {
                    @Override
                    public void onSuccess(ApiResult<String> result) {
                        mvpView.valitePhoneCodeSuccessful();
                    }
                });
    }
}
