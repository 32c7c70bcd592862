/*
 * Adds a shareholder in two steps. checkShareholder asks the server to validate the params, then
 * shows the server's message in a dialog. A failed check shows a single-button notice and stops
 * there. A passed check shows a confirm dialog, and only a positive answer submits the same params
 * through addShareholder, whose success is reported via addSuccess.
 */
package com.dalnora.laren.user.presenter;

import android.view.Gravity;

import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import java.util.Map;

/**
 * @Description 添加股东
 */

public class AddStockholderPresenter extends DomesticCommonPresenter<AddStockholderPresenter.AddStockholderView> {

    public AddStockholderPresenter(AddStockholderView mvpView) {
        attachView(mvpView);
    }

    /**
     * Single-button notice with no callback, so dismissing it ends the flow.
     */
    private void showNoPassDialog(String message) {
        new MessageDialog(mActivity)
                .setTitleRes(R.string.hint_text)
                .setContent(message)
                .setContentGravity(Gravity.LEFT)
                .setSingleButton()
                .show();
    }

    private void showPassDialog(String message, Map<String, String> params) {
        new MessageDialog(mActivity)
                .setTitleRes(R.string.hint_text)
                .setContent(message)
                .setContentGravity(Gravity.LEFT)
                .setCallback((MessageDialog.ResultCallback<Boolean>) value -> {
                    // Only a confirming answer submits; cancelling leaves the shareholder unadded.
                    if (value) {
                        addShareholder(params);
                    }
                })
                .show();
    }

    public void checkShareholder(Map<String, String> params) {
        addSubscription(apiStores.checkCompanyShareholder(params), new ApiSubscriber<Object>(mActivity) {
            @Override
            public void onFailure(ApiResult<Object> stringApiResult) {
                // Overrides without calling super, so this dialog replaces the subscriber's
                // default failure handling.
                showNoPassDialog(stringApiResult.getMessage());
            }

            @Override
            public void onSuccess(ApiResult<Object> stringApiResult) {
                showPassDialog(stringApiResult.getMessage(), params);
            }

        });
    }

    //============================================================================================接口调用
    public void addShareholder(Map<String, String> params) {
        // Public, so a caller can also submit without going through the check step.
        addSubscription(apiStores.addCompanyShareholder(params), new ApiSubscriber<Object>(mActivity) {
            @Override
            public void onSuccess(ApiResult<Object> stringApiResult) {
                mvpView.addSuccess();
            }

        });
    }

    public interface AddStockholderView {
        /**
         * 添加成功
         */
        void addSuccess();
    }
}
