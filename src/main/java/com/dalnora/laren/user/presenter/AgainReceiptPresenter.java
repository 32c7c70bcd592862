/*
 * Resends an electronic invoice receipt with the caller's params and tells the ResendCodeView
 * through againSendResult once the request succeeds.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.ResendCodeView;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

/**
 * 重新发送回执单Presenter
 */

public class AgainReceiptPresenter extends DomesticCommonPresenter<ResendCodeView> {

    public AgainReceiptPresenter(ResendCodeView mvpView) {
        attachView(mvpView);
    }

    public void againSendReceipt(Context mContext, Map<String, String> params) {
        // The subscriber uses the passed context. Failures fall to its default handling, since
        // only onSuccess is overridden.
        addSubscription(apiStores.resendElectronicInvoice(params), new ApiSubscriber<Object>(mContext) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.againSendResult();
            }
        });
    }
}
