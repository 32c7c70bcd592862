/*
 * Handles wallet transfers and phone-number lookups for a PhoneVerifyView. transferOperation sends
 * the params unchanged. It sends failures to the verification helper, to error code "2085" or to
 * the inherited handling, in that order. verifyPhone sends the area code and number to the user
 * lookup and calls verifyPhoneSuccess only on success.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.common.helper.AppUtils;
import app.mvp.view.PhoneVerifyView;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ModianTransferPresenter extends DomesticCommonPresenter<PhoneVerifyView> {

    public ModianTransferPresenter(PhoneVerifyView view) {
        attachView(view);
    }

    public void transferOperation(Context context, Map<String, Object> params, final AppUtils.ConfirmCallback callback) {
        addSubscription(apiStores.transferWalletMd(params), new ApiSubscriber<JsonObject>(context) {
            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                mvpView.transferSuccess();
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                // If the helper returns true it has dealt with the error, so neither the view nor
                // the inherited handler is called.
                if (AppUtils.handleVerifyError(mActivity, result, false, callback)) {
                    return;
                } else if ("2085".equals(result.getCode())) {
                    mvpView.transferFailure(result.getMessage());
                } else {
                    super.onFailure(result);
                }
            }
        });
    }

    public void verifyPhone(Activity activity, String countryCode, String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        // The country code goes under the key areaCode, and the view is told only on success, with
        // no payload.
        params.put("areaCode", countryCode);
        params.put("phone", phoneNumber);
        addSubscription(apiStores.getUserByPhone(params), new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> it) {
                mvpView.verifyPhoneSuccess();
            }
        });
    }
}
