/*
 * Loads the user's income data for a distribution reward screen and opens a share dialog built
 * from an IncomeBean. getIncomeData sends its result to DistributionAwardView and calls
 * getIncomeDataCompleted from onFinish. showShareDialog builds three share options: WeChat
 * Moments, WeChat, and a QR-code option that opens DistributionQRCodeFragment. The dialog receives
 * the income's activity title, description, share URL and image together with those options.
 */
package com.dalnora.laren.user.presenter;

import com.dalnora.laren.user.ui.dialog.DistributionShareDialog;
import com.dalnora.laren.user.ui.fragment.distribution.DistributionQRCodeFragment;
import com.dalnora.laren.user.ui.view.share.ShareOption;
import com.dalnora.laren.user.ui.view.share.WechatMomentsShareOption;
import com.dalnora.laren.user.ui.view.share.WechatShareOption;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.IncomeBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DistributionAwardPresenter extends DomesticCommonPresenter<DistributionAwardPresenter.DistributionAwardView> {
    /**
     * The screen receives the loaded income through the first method and is notified on request
     * completion through the second.
     */
    public interface DistributionAwardView {
        void getIncomeDataSuccess(IncomeBean income);

        void getIncomeDataCompleted();
    }

    public DistributionAwardPresenter(DistributionAwardView view) {
        attachView(view);
    }

    /**
     * 获取收益数据
     */
    public void getIncomeData() {
        Observable<ApiResult<IncomeBean>> observable = apiStores.getIncomeDetails();
        ApiSubscriber<IncomeBean> subscriber = new ApiSubscriber<IncomeBean>(mActivity) {
            @Override
            public void onFinish() {
                mvpView.getIncomeDataCompleted();
            }

            @Override
            public void onSuccess(ApiResult<IncomeBean> result) {
                mvpView.getIncomeDataSuccess(result.getResult());
            }
        };
        addSubscription(observable, subscriber);
    }

    public void showShareDialog(IncomeBean income) {
        List<ShareOption> shareOptions = new ArrayList<>();

        // The two WeChat options override only their icon and name. Their sharing behaviour comes
        // from WechatMomentsShareOption and WechatShareOption.
        shareOptions.add(new WechatMomentsShareOption() {
            @Override
            public int getIconRes() {
                return R.mipmap.distribution_wechat_moments;
            }

            @Override
            public int getNameRes() {
                return R.string.distribution_wechat_moments;
            }
        });
        shareOptions.add(new WechatShareOption() {
            @Override
            public int getIconRes() {
                return R.mipmap.distribution_wechat;
            }

            @Override
            public int getNameRes() {
                return R.string.distribution_wechat;
            }
        });
        // Option that can share directly: canShareDirectly returns true, and share2 opens the
        // QR-code fragment itself.
        shareOptions.add(new ShareOption() {
            @Override
            public void share2() {
                // Captures the income argument of showShareDialog and passes it, wrapped in
                // IFragmentParams, to the QR-code fragment. The presenter's mActivity is used as
                // the launch context.
                FragmentLauncher.startFragment(DistributionAwardPresenter.this.mActivity, DistributionQRCodeFragment.class, new IFragmentParams(income));

            }

            @Override
            public boolean canShareDirectly() {
                return true;
            }

            @Override
            public int getIconRes() {
                return R.mipmap.distribution_qrcode;
            }

            @Override
            public int getNameRes() {
                return R.string.distribution_qrcode;
            }
        });

        // The options are passed in the order they were built: Moments, WeChat, QR code.
        DistributionShareDialog shareDialog = new DistributionShareDialog(mActivity, income.getActivityTitle(),
                income.getActivityDescribe(), income.getShareUrl(), income.getActivityImage(), shareOptions);
        shareDialog.show();
    }
}
