/*
 * Loads one page of invite-award history for the current user, filtered by awardStatus, and
 * reports it to the attached AwardHistoryView. A single Subscription field tracks the request in
 * flight, so each new call cancels the previous one before starting, and only the latest page
 * reaches the view.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.AwardHistoryView;

import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.ShareRewardBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class ShareRewardPresenter extends DomesticCommonPresenter<AwardHistoryView> {

    private Subscription mSubscription;

    public ShareRewardPresenter(AwardHistoryView awardHistoryView) {
        attachView(awardHistoryView);
    }

    public void getAwardHistory(final int awardStatus, int page) {
        Map<String, Object> data = new HashMap<>();
        data.put("userPhone", UserManager.getCurrentUser().getPhone());
        data.put("awardStatus", awardStatus);
        data.put("page", page);
        // Without this cancel, a slow earlier page could arrive after a newer one and replace it.
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mSubscription = addSubscription(apiStores.getInviteAwardHistory(data), new ApiSubscriber<ShareRewardBean>() {

            @Override
            public void onFinish() {
                if (mvpView != null) {
                    mvpView.getAwardHistoryCompleted();
                }
            }

            @Override
            public void onSuccess(ApiResult<ShareRewardBean> result) {
                // awardStatus is echoed back with the page, so the view can tell which status list
                // the page belongs to.
                mvpView.getAwardHistorySuccess(awardStatus, result.getResult());
            }
        });
    }
}
