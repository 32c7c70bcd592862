/*
 * Runs account requests for RegisterView: registration, password reset, SMS code, phone binding
 * and inviter submission, each forwarded to one view callback on success. register, forgetPassword
 * and getVerifyCode show loading texts from string resources through the ApiSubscriber
 * constructor. Phone binding picks the WeChat or the normal registration endpoint from the
 * loginPluginID entry and intercepts error code 2064 with its own dialog. addInviter unwraps the
 * tmsUser object in the response into a User with Gson.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.RegisterView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrobex.R;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class RegisterPresenter extends DomesticCommonPresenter<RegisterView> {

    public RegisterPresenter(RegisterView registerView) {
        attachView(registerView);
    }

    /**
     * 注册
     */
    public void register(Context context, Map<String, Object> requestMap) {
        addSubscription(apiStores.registerUser(requestMap),
                new ApiSubscriber<User>(context, context.getString(R.string.loading_registering)) {
                    @Override
                    public void onSuccess(ApiResult<User> apiResult) {
                        mvpView.userRegisterResult(apiResult.getResult());
                    }
                });
    }

    /**
     * 忘记密码或者修改密码
     */
    public void forgetPassword(Context context, Map<String, String> requestMap) {
        addSubscription(apiStores.forgetPassword(requestMap),
                new ApiSubscriber<Boolean>(context, context.getString(R.string.loading_changing_password)) {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // Success is judged by the code field equaling "success", not by the
                        // Boolean result; any other code gives false.
                        mvpView.forgetPasswordResult("success".equals(apiResult.getCode()));
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    public void getVerifyCode(Context context, String phone, String countryCode, int mType) {
            addSubscription(apiStores.sendVerificationSms(phone, countryCode, mType),
                    new ApiSubscriber<String>(context, context.getString(R.string.loading_send_captcha)) {
                        @Override
                        public void onSuccess(ApiResult<String> apiResult) {
                            mvpView.getVerifyCodeResult();
                        }
                    });
    }

    /**
     * 绑定手机号
     */
    public void bindingPhoneSubmit(Context context, Map<String, Object> requestMap) {
        // loginPluginID must be present in the map, because toString is called on it; only "WX"
        // selects registerWeChat, and every other value uses registerUser.
        addSubscription("WX".equals(requestMap.get("loginPluginID").toString())
                        ? apiStores.registerWeChat(requestMap) : apiStores.registerUser(requestMap),
                new ApiSubscriber<User>(context) {
                    @Override
                    public void onError(ApiResult<User> apiResult) {
                        // For 2064, the server's own message is shown in a one-button dialog and
                        // the view gets no callback; other codes use the default handling.
                        if ("2064".equals(apiResult.getCode())) {
                            new MessageDialog(mActivity)
                                    .setTitleText("绑定失败")
                                    .setContent(apiResult.getMessage())
                                    .setConfirmText(mActivity.getString(R.string.i_known))
                                    .setSingleButton().show();
                        } else {
                            super.onError(apiResult);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<User> apiResult) {
                        mvpView.bindingPhoneResult(apiResult.getResult());
                    }
                });
    }

    /**
     * 提交填写的邀请码
     */
    public void addInviter(String inviterPhone) {
        addSubscription(apiStores.addUserReferrer(inviterPhone),
                new ApiSubscriber<JsonObject>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> apiResult) {
                        // The User comes from the nested tmsUser object, not from the root of the
                        // result.
                        User user = new Gson().fromJson(apiResult.getResult()
                                .get("tmsUser").getAsJsonObject(), User.class);
                        mvpView.addInviterResult(user);
                    }
                });
    }

}
