/*
 * Transfers wallet credit and looks up a recipient by phone for a MyScoresGiveView. Unlike the
 * other transfer presenters, it gives the view the raw ApiResult together with a type flag: 1 for
 * success and 0 for server error "2086". Verification errors go to the helper, and any other
 * failure goes to the inherited handling.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.common.helper.AppUtils;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MyScoresGivePresenter extends DomesticCommonPresenter<MyScoresGivePresenter.MyScoresGiveView> {

    public interface MyScoresGiveView {
        /**
         * type is 1 when result holds a successful transfer, and 0 when it holds the failing
         * response for code "2086".
         */
        void transferMdResult(ApiResult<JsonObject> result, int type);
        void verifyPhoneSuccess();
    }

    public MyScoresGivePresenter(MyScoresGiveView view) {
        attachView(view);
    }

    public void transferMd(Context context, Map<String, Object> params, final AppUtils.ConfirmCallback callback) {
        addSubscription(apiStores.transferWalletMd(params), new ApiSubscriber<JsonObject>(context) {
            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                mvpView.transferMdResult(it, 1);
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                // A true return means the helper has taken the error, so transferMdResult is
                // skipped.
                if (AppUtils.handleVerifyError(mActivity, result, false, callback)) {
                    return;
                } else if ("2086".equals(result.getCode())) {
                    mvpView.transferMdResult(result, 0);
                } else {
                    super.onFailure(result);
                }
            }
        });
    }

    public void verifyPhone(Activity activity, String countryCode, String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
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
