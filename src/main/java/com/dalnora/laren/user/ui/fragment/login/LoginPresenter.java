/*
 * Sends LoginFragment's requests to the API and reports results back through LoginView. Each call
 * is registered with addSubscription alongside an ApiSubscriber that shows a loading message. Only
 * success, plus one failure code for third-party login, reach the view; other failures go to the
 * subscriber's default handling.
 */
package com.dalnora.laren.user.ui.fragment.login;

import android.content.Context;

import com.dalnora.laren.user.presenter.DomesticCommonPresenter;
import com.telrobex.R;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class LoginPresenter extends DomesticCommonPresenter<LoginView> {

    public LoginPresenter(LoginView mvpView) {
        // Attaches the view at construction, so mvpView is set before any request method runs.
        attachView(mvpView);
    }

    /**
     * 获取验证码
     * @param type  验证码的类型
     */
    public void getVerifyCode(Context mActivity, String phone, String areaCode, int type) {
        // Only success reaches the view; the fragment starts its countdown from
        // getVerifyCodeResult.
        addSubscription(apiStores.sendVerificationSms(phone, areaCode, type), new ApiSubscriber<String>(mActivity, mActivity.getString(R.string.loading_send_captcha)){
            @Override
            public void onSuccess(ApiResult<String> data) {
                mvpView.getVerifyCodeResult();
            }
        });
    }

    public void login(Context mActivity, Map<String, String> map) {
        addSubscription(apiStores.login(map), new ApiSubscriber<User>(mActivity, mActivity.getString(com.tdft.user.R.string.login_in)) {
            @Override
            public void onSuccess(ApiResult<User> data) {
                mvpView.userLoginResult(data.getResult());
            }
        });
    }

    public void thirdpartyLogin(final Map<String, Object> map, final ThirdPartyBean data) {
        // A plugin id of "WX" selects wechatLogin and any other id selects pluginLogin; the map
        // must contain "loginPluginID".
        addSubscription("WX".equals(map.get("loginPluginID").toString()) ? apiStores.wechatLogin(map) : apiStores.pluginLogin(map),
                new ApiSubscriber<User>(mActivity, mActivity.getString(com.tdft.user.R.string.login_in)) {
            @Override
            public void onFailure(ApiResult<User> result) {
                // Failure code "2063" is sent to phone binding instead of the default failure
                // handling.
                if ("2063".equals(result.getCode())) {
                    String mOpenid = "";
                    // Reads the id back under the same key handleEvent stored it with: "openid"
                    // for "WX", "pluginCode" otherwise.
                    if ("WX".equals(map.get("loginPluginID").toString())) {
                        mOpenid = map.get("openid").toString();
                    } else {
                        mOpenid = map.get("pluginCode").toString();
                    }
                    mvpView.thirdPartyBindPhone(map.get("loginPluginID").toString(), mOpenid, data);
                } else {
                    super.onFailure(result);
                }
            }

            @Override
            public void onSuccess(ApiResult<User> data) {
                mvpView.thirdpartyLoginResult(data.getResult());
            }
        });
    }
}
