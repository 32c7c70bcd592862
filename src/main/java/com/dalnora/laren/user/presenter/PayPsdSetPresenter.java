/*
 * Drives the pay-password screens: it sends set and update requests through addSubscription,
 * forwards each server result to the attached PayPasswordSetView, and shows two MessageDialogs.
 * Both requests write isVerify 0 into the map the caller passes, so that map is changed in place.
 * A failed update first asks the fragment to restore its page UI. It then shows the
 * identical-password dialog for code 10367, or falls back to the subscriber's default error
 * handling for any other code. Confirming that dialog reports payPsdSetFailure to the view, and a
 * yes in the exit dialog finishes the given activity.
 */
package com.dalnora.laren.user.presenter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.mvp.view.PayPasswordSetView;

import com.dalnora.laren.user.ui.fragment.pay.PayPsdSetFragment;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import java.util.Map;

public class PayPsdSetPresenter extends DomesticCommonPresenter<PayPasswordSetView> {

    public PayPsdSetPresenter(PayPasswordSetView payPasswordSetView) {
        attachView(payPasswordSetView);
    }

    /**
     * 帐户余额/设置支付密码
     */
    public void payPsdSet(Map<String,Object> map) {
        // Written into the caller's own map, so any isVerify value the caller put there is
        // replaced before the request is built.
        map.put("isVerify",0);
        addSubscription(apiStores.setPayPassword(map)
                , new ApiSubscriber<String>(mActivity) {
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                mvpView.payPsdSetSuccess();
            }
        });
    }
    /**
     * 帐户余额/重置支付密码
     */
    public void psdSetUpdate(PayPsdSetFragment fragment,Map<String, Object> map) {
        map.put("isVerify",0);
        addSubscription(apiStores.updatePayPassword(map)
                , new ApiSubscriber<String>(mActivity) {

            @Override
            public void onError(ApiResult<String> apiResult) {
               // Runs before the code check, so the page UI is restored on every failed update,
               // including code 10367.
               fragment.recoverPageUI(2);
                // Code 10367 gets the custom dialog instead of the default handling; any other
                // code goes to super.onError.
                if ("10367".equals(apiResult.getCode())){
                    showPsdIdenticalDiglog();
                }else {
                    super.onError(apiResult);
                }
            }
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                mvpView.payPsdUpdateSuccess();
            }
        });
    }
    /**
     * 验证密码不能一样等提示
     */
    public void showPsdIdenticalDiglog() {
        new MessageDialog(mActivity).hideTitle()
                .setContent(mActivity.getString(R.string.psd_identical_hint))
                .setContentTextSize(15).setConfirmTextColor(com.telrobex.R.color.color_333333)
                .setContentColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_0a0a0a))
                .setSingleButton().setConfirmText(mActivity.getString(com.telrobex.R.string.i_known))
                .setCallback(new MessageDialog.ResultCallback<Boolean>(){
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Only a true (confirm) result reports failure to the view; any other
                        // result does nothing here.
                        if (aBoolean){
                            mvpView.payPsdSetFailure();
                        }
                    }
                }).show();
    }
    public void showExitHintDiglog(FragmentActivity activity,int type) {
        // Types 1 and 4 share the first hint and type 2 uses the second; any other type leaves
        // content null, and the dialog is still shown with that null content.
        String content=null;
        if (type==1||type==4){
            content=mActivity.getString(R.string.psdset_exit_hint);
        }else if (type==2){
            content=mActivity.getString(R.string.psdset_exit_hint2);
        }
        // Built on the passed activity rather than mActivity, and a yes answer finishes that same
        // activity.
        new MessageDialog(activity).hideTitle()
                .setContent(content)
                .setContentTextSize(15).setContentColor(ContextCompat.getColor(activity, com.telrobex.R.color.color_0a0a0a))
                .setCancelTextColor(com.telrobex.R.color.color_333333)
                .setConfirmTextColor(com.telrobex.R.color.color_333333)
                .setCancelText("否").setConfirmText("是")
                .setCallback(new MessageDialog.ResultCallback<Boolean>(){
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean){
                            activity.finish();
                        }
                    }
                }).show();
    }
}
