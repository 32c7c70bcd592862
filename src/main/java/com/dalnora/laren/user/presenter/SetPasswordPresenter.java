/*
 * Sends a new password to the backend and tells the attached SetPasswordView when the server
 * accepts it. The password travels as the single newPassword field of changePasswordV2, and
 * failures are left to the ApiSubscriber built with the given activity.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordPresenter extends DomesticCommonPresenter<SetPasswordPresenter.SetPasswordView>{

    public SetPasswordPresenter(SetPasswordView setPasswordView){
        attachView(setPasswordView);
    }

    public interface SetPasswordView{
        void setPasswordSuccess();
    }

    public void updateDriverPassword(Activity activity, final String password){
        Map<String,String> data = new HashMap<>();
        data.put("newPassword",password);
        addSubscription(apiStores.changePasswordV2(data), new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.setPasswordSuccess();
            }
        });
    }

}
