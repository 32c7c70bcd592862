/*
 * Submits invoice details and loads the most recent billing record for an InvoiceView. addInvoice
 * reports commitSuccessfully on success. findRecentInvoice always answers the view, passing the
 * record, or null on failure.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.InvoiceView;

import com.telrobex.mode.bean.BillingRecord;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;

/**
 * 开票信息Presenter
 */

public class BillingInformationPresenter extends DomesticCommonPresenter<InvoiceView>{

    public BillingInformationPresenter(InvoiceView mvpView) {
        attachView(mvpView);
    }

    public void addInvoice(Activity context, HashMap<String, String> params) {
        addSubscription(apiStores.addInvoice(params), new ApiSubscriber(context) {
            @Override
            public void onSuccess(ApiResult result) {
                mvpView.commitSuccessfully();
            }
        });
    }

    public void findRecentInvoice() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty params map and builds the subscriber without a context.
        addSubscription(apiStores.getRecentBillingRecord(params), new ApiSubscriber<BillingRecord>() {

            @Override
            public void onSuccess(ApiResult<BillingRecord> billingRecordApiResult) {
                mvpView.showRecentInvoice(billingRecordApiResult.getResult());
            }

            @Override
            public void onFailure(ApiResult<BillingRecord> result) {
                // Does not call super, so the view must treat null as "no recent record" rather
                // than as an error.
                mvpView.showRecentInvoice(null);
            }
        });
    }
}
