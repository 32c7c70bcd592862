/*
 * Loads the user's coupons, passes the list filtered with type 6 to a CouponListView, and then
 * signals completion through completeRequest.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.common.helper.AppUtils;
import app.mvp.view.CouponListView;

import com.telrobex.mode.bean.CouponBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;

import rx.Observable;

public class CouponInvalidPresenter extends DomesticCommonPresenter<CouponListView> {

    public CouponInvalidPresenter(CouponListView view) {
        attachView(view);
    }

    public void findCouponByUserId(Activity activity) {
        HashMap<String, Object> params = new HashMap<>();
        Observable<ApiResult<CouponBean>> observable = apiStores.getCouponsByUser(params);
        addSubscription(observable, new ApiSubscriber<CouponBean>(activity) {

            @Override
            public void onSuccess(ApiResult<CouponBean> result) {
                // The type is fixed at 6 here, whereas CouponAvailablePresenter takes the type
                // from its caller.
                mvpView.updateAdapter(AppUtils.getCouponList(result, 6));
            }

            // Runs from onFinish, so completeRequest follows the request's end.
            @Override
            public void onFinish() {
                mvpView.completeRequest();
            }
        });
    }
}
