/*
 * Fetches one page of the user's coupons filtered by status and passes the GoodsCouponBean to a
 * GoodsCouponView. Failures are reported to the view through onLoadFailed.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.GoodsCouponView;

import com.telrobex.mode.bean.GoodsCouponBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CouponListSubPresenter extends DomesticCommonPresenter<GoodsCouponView> {

    public CouponListSubPresenter(GoodsCouponView view) {
        attachView(view);
    }

    public void getCouponList(Activity activity, int couponStatus, int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        // The page number and status are both sent as strings.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("status", String.valueOf(couponStatus));
        Observable<ApiResult<GoodsCouponBean>> observable = apiStores.getUserCoupon(params);
        // This subscriber is constructed without an activity.
        ApiSubscriber<GoodsCouponBean> subscriber = new ApiSubscriber<GoodsCouponBean>() {

            @Override
            public void onSuccess(ApiResult<GoodsCouponBean> result) {
                mvpView.showGoodsCoupon(result.getResult());
            }

            @Override
            public void onFinish() {
                // Runs from onFinish; the view's onLoadStart is the method called at that point.
                mvpView.onLoadStart();
            }

            @Override
            public void onFailure(ApiResult<GoodsCouponBean> result) {
                // The base failure handling runs first, and only after it is the view told through
                // onLoadFailed.
                super.onFailure(result);
                mvpView.onLoadFailed();
            }
        };
        addSubscription(observable, subscriber);
    }
}
