/*
 * Requests a share link for the current user, sending that user's phone and name, and reports it
 * to the attached ShareView. Only one request is kept in flight, since each call cancels the
 * previous one.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.ShareView;

import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.ShareBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class ShareMainPresenter extends DomesticCommonPresenter<ShareView>{

    /**
     * The request in flight, kept so that a newer call can cancel it.
     */
    private Subscription mSubscription;

    public ShareMainPresenter(ShareView shareView) {
        attachView(shareView);
    }

    public void getShareData(Activity activity, final boolean needRefresh) {
        Map<String, String> data = new HashMap<>();
        data.put("phone",UserManager.getCurrentUser().getPhone());
        data.put("name",UserManager.getCurrentUser().getName());
        // Cancelling the earlier request first keeps an older, slower reply from overwriting a
        // newer one in the view.
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mSubscription = addSubscription(apiStores.acquireShareLink(data), new ApiSubscriber<ShareBean>(activity) {

            @Override
            public void onFinish() {
                // Skipped when the view is detached; needRefresh is only passed through to
                // getShareDataSuccess.
                if(mvpView != null) {
                    mvpView.getShareDataCompleted();
                }
            }

            @Override
            public void onSuccess(ApiResult<ShareBean> result) {
                mvpView.getShareDataSuccess(needRefresh,result.getResult());
            }
        });
    }

}
