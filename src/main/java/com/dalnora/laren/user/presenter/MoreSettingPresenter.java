/*
 * Links an inviter to the account and logs the user out for a LoginOutView. addInviter picks a
 * display name from the response and passes it to addInviterSuccess. loginOut calls
 * loginOutSuccess once the logout request succeeds.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.mvp.view.LoginOutView;

import com.google.gson.JsonObject;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

public class MoreSettingPresenter extends DomesticCommonPresenter<LoginOutView> {

    public MoreSettingPresenter(LoginOutView view) {
        attachView(view);
    }

    public void addInviter(final String inviterPhone) {
        // Uses the inherited mActivity instead of taking an Activity parameter as loginOut does.
        addSubscription(apiStores.addUserReferrer(inviterPhone), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                JsonObject resultJson = it.getResult();
                String nameInviter = JsonUtils.getString(resultJson, "menberInviteUserName");
                // The name is looked up at the top level, then inside the nested tmsUser object,
                // and finally falls back to the phone number that was passed in.
                if (TextUtils.isEmpty(nameInviter)) {
                    nameInviter = JsonUtils.getString(resultJson.get("tmsUser").getAsJsonObject(),
                            "menberInviteUserName");
                }
                if (TextUtils.isEmpty(nameInviter)) {
                    nameInviter = inviterPhone;
                }
                mvpView.addInviterSuccess(nameInviter);
            }
        });
    }

    public void loginOut(Activity activity, String phone) {
        addSubscription(apiStores.logout(phone, "0"), new ApiSubscriber<String>(activity) {
            @Override
            public void onSuccess(ApiResult<String> it) {
                mvpView.loginOutSuccess();
            }
        });
    }
}
