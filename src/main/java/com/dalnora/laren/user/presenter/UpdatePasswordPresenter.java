/*
 * Handles logout and two password changes for the attached PasswordView, each as one request whose
 * success calls a matching view method. Each ApiSubscriber gets the inherited mActivity rather
 * than a caller-supplied context.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.PasswordView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter extends DomesticCommonPresenter<PasswordView> {

    public UpdatePasswordPresenter(PasswordView iView) {
        super();
        attachView(iView);
    }

    public void loginOut(String userId) {
        // onError is overridden without calling super. A failed logout therefore skips the default
        // error handling and still reports loginOutSuccess, so the view proceeds the same either
        // way.
        addSubscription(apiStores.logout(userId, "0"), new ApiSubscriber<String>(mActivity) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                mvpView.loginOutSuccess();
            }

            @Override
            public void onError(ApiResult<String> result) {
                mvpView.loginOutSuccess();
            }

        });
    }

    public void updateDriverPassword(String oldPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        // The current password goes under the password key and the replacement under newPassword.
        map.put("password", oldPassword);
        map.put("newPassword", newPassword);
        addSubscription(apiStores.updatePassword(map), new ApiSubscriber<Object>(mActivity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.updatePasswordResult();
            }
        });
    }

    public void setUserPassword(String message, String newPassword) {
        Map<String, Object> map = new HashMap<>();
        // The message argument is sent as userId. On success, the "tmsUser" member of the response
        // is parsed into a User for setPasswordFinished.
        map.put("userId", message);
        map.put("newPassword", newPassword);
        addSubscription(apiStores.updatePasswordV2(map), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                Gson gson = new Gson();
                User user = gson.fromJson(result.getResult().get("tmsUser"), User.class);
                mvpView.setPasswordFinished(user);

            }
        });
    }

}
