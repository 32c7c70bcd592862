/*
 * Presenter that submits the add-account request and prompts users who have no payment password to
 * set one. addAlipay sends the params and reports success to the AlipayRechargeView. On failure it
 * first lets AppUtils.handleVerifyError consume the error with the caller's ConfirmCallback.
 * showSetPsdHintDialog shows a two-button dialog with no title, whose confirm button opens
 * PayPsdSetFragment.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.AppUtils;
import app.mvp.view.AlipayRechargeView;

import com.dalnora.laren.user.ui.fragment.pay.PayPsdSetFragment;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

/**
 * @Description 添加支付宝账户
 */

public class AddAlipayAccountPresenter extends DomesticCommonPresenter<AlipayRechargeView> {

    public AddAlipayAccountPresenter(AlipayRechargeView mvpView) {
        attachView(mvpView);
    }

    public void addAlipay(Activity context, Map<String, Object> params, AppUtils.ConfirmCallback e) {
        addSubscription(apiStores.addAlipayAccount(params), new ApiSubscriber<Object>(context) {
            @Override
            public void onFailure(ApiResult result) {
                // The outer-class qualifier picks the presenter's mActivity, not the context
                // passed to addAlipay. When the helper returns true, the default failure handling
                // is skipped.
                if(AppUtils.handleVerifyError(AddAlipayAccountPresenter.this.mActivity, result, false, e)) {
                    return;
                }
                super.onFailure(result);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.addAlipaySuccess();
            }
        });
    }

    public void showSetPsdHintDialog(FragmentActivity activity) {
        new MessageDialog(activity).hideTitle().setContent(com.tdft.user.R.string.not_set_pay_psd).setCancelText(activity.getString(com.telrobex.R.string.i_known))
                .setConfirmText(activity.getString(com.telrobex.R.string.go_set)).setConfirmTextColor(com.telrobex.R.color.color_00adef)
                .setCallback((MessageDialog.ResultCallback<Boolean>) agree -> {
                    if (agree) {
                        // Launches from the presenter's mActivity rather than the activity
                        // argument, and passes PayInfo(1, true) as the fragment parameters.
                        FragmentLauncher.startFragment(mActivity, PayPsdSetFragment.class, new IFragmentParams(new PayInfo(1, true)));
                    }
                }).show();
    }
}
