/*
 * Submits a wallet cash transfer and reports the result to a TransferView. Failures are checked in
 * order: the verification helper first, then error code "2087", which passes the server message to
 * the view, and finally the inherited failure handling.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.common.helper.AppUtils;
import app.mvp.view.TransferView;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class IncomeTransferPresenter extends DomesticCommonPresenter<TransferView> {

    public IncomeTransferPresenter(TransferView view) {
        attachView(view);
    }

    public void transferOperation(Context context, Map<String, Object> params, final AppUtils.ConfirmCallback callback) {
        addSubscription(apiStores.cashTransferWalletMd(params), new ApiSubscriber<JsonObject>(context) {
            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                mvpView.transferSuccess();
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                // When the helper returns true it has handled the error, so nothing else runs and
                // the view gets no failure callback.
                if (AppUtils.handleVerifyError(mActivity, result, false, callback)) {
                    return;
                } else if ("2087".equals(result.getCode())) {
                    mvpView.transferFailure(result.getMessage());
                } else {
                    super.onFailure(result);
                }
            }
        });
    }
}
