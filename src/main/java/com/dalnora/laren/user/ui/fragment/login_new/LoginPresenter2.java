/*
 * Sends the login screen's network requests and reports outcomes to the LoginResultListener
 * attached in the constructor. Each method pairs an apiStores call with an ApiSubscriber through
 * addSubscription. On success the result is turned into a User and passed to the matching listener
 * callback. Selected failure codes are handled here, and any other failure falls through to the
 * ApiSubscriber default. isValidPassword is a local length check with no request.
 */
package com.dalnora.laren.user.ui.fragment.login_new;

import android.content.Context;
import android.widget.EditText;

import com.dalnora.laren.user.presenter.DomesticCommonPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class LoginPresenter2 extends DomesticCommonPresenter<LoginResultListener> {
    public LoginPresenter2(LoginResultListener view) {
        attachView(view);
    }

    public void login(Context context, Map<String, String> args) {
        // The subscriber gets the login_in text for its loading message.
        addSubscription(apiStores.loginV2(args), new ApiSubscriber<JsonObject>(context, context.getString(com.tdft.user.R.string.login_in)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                // The User is parsed with Gson from the "tmsUser" object inside the result.
                User user = new Gson().fromJson(data.getResult().get("tmsUser").getAsJsonObject(), User.class);
                mvpView.userLoginResult(user);
            }

            @Override
            public void onFailure(ApiResult<JsonObject> data) {
                // Code "1003" shows the same password-error toast the fragment uses; every other
                // code gets the default failure handling.
                if (data.getCode().equals("1003"))
                    ToastUtils.show("输入密码错误，请核实！");
                else
                    super.onFailure(data);
            }
        });
    }

    public boolean isValidPassword(EditText passwordEdt) {
        String content = passwordEdt.getText().toString();
        // Inclusive bounds: 5 characters gives false, while 6 and 20 give true.
        return content.length() >= 6 && content.length() <= 20;
    }

    public void getVerifyCode(Context context, String phone, String areaCode, int codeType) {
        // codeType is passed through unchanged; the login screen sends 4.
        addSubscription(apiStores.sendVerificationSms(phone, areaCode, codeType),
                new ApiSubscriber<String>(context, context.getString(R.string.loading_send_captcha)) {

                    @Override
                    public void onSuccess(ApiResult<String> data) {
                        mvpView.getVerifyCodeResult();
                    }
                });
    }

    public void thirdpartyLogin(Map<String, Object> param, ThirdPartyBean thirdPartyBean) {
        // "WX" goes to wechatLogin and every other plugin id goes to pluginLogin. The failure
        // branch reads the same key to pick the identifier.
        addSubscription(
                "WX".equals(param.get("loginPluginID").toString()) ? apiStores.wechatLogin(param) :
                        apiStores.pluginLogin(param),
                new ApiSubscriber<User>(
                        mActivity, mActivity.getString(com.tdft.user.R.string.login_in)) {

                    @Override
                    public void onFailure(ApiResult<User> data) {
                        // Code "2063" sends the user to phone binding instead of showing an error.
                        // The identifier is read from "openid" for WX and from "pluginCode"
                        // otherwise, matching the keys handleEvent puts in the map.
                        if ("2063".equals(data.getCode())) {//去绑定手机登录
                            String thirdCode = "";
                            if ("WX".equals(param.get("loginPluginID").toString()))
                                thirdCode = param.get("openid").toString();
                            else
                                thirdCode = param.get("pluginCode").toString();
                            mvpView.thirdPartyBindPhone(param.get("loginPluginID").toString(), thirdCode, thirdPartyBean);
                        } else
                            super.onFailure(data);
                    }


                    @Override
                    public void onSuccess(ApiResult<User> data) {
                        mvpView.thirdpartyLoginResult(data.getResult());
                    }
                });
    }

    public void addInviter(String inviterCode) {
        addSubscription(apiStores.addUserReferrer(inviterCode),
                new ApiSubscriber<JsonObject>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> data) {
                        // Parses the updated "tmsUser" object the same way as login, so the home
                        // flow gets the user as it stands after the referrer is added.
                        mvpView.addInviterResult(new Gson().fromJson(data.getResult().get("tmsUser").getAsJsonObject(), User.class));
                    }
                });
    }
}
