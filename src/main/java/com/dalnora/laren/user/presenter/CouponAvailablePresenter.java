/*
 * Looks up the user's coupons, either the whole list or by a coupon code, and filters them by type
 * through AppUtils.getCouponList. The CouponView is told through completeRequest when each request
 * finishes. searchCoupon picks the path: a null or empty code loads by user, and any other code
 * loads by code. Both paths call the same getCouponsByUser endpoint and differ only in whether a
 * "code" parameter is sent.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.common.helper.AppUtils;
import app.mvp.view.CouponView;

import com.telrobex.mode.bean.CouponBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CouponAvailablePresenter extends DomesticCommonPresenter<CouponView> {

    public CouponAvailablePresenter(CouponView view) {
        attachView(view);
    }

    public void findCouponByUserId(Activity activity, int type) {
        // Sends an empty parameter map. findCouponByCode uses the same endpoint with a "code"
        // entry added.
        HashMap<String, Object> params = new HashMap<>();
        Observable<ApiResult<CouponBean>> observable = apiStores.getCouponsByUser(params);
        addSubscription(observable, new ApiSubscriber<CouponBean>(activity) {

            @Override
            public void onSuccess(ApiResult<CouponBean> result) {
                mvpView.findCouponByUserIdResult(AppUtils.getCouponList(result, type));
            }

            // Notifies the view through completeRequest once the request finishes.
            @Override
            public void onFinish() {
                mvpView.completeRequest();
            }
        });
    }

    public void findCouponByCode(Activity activity, String code, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        Observable<ApiResult<CouponBean>> observable = apiStores.getCouponsByUser(params);
        addSubscription(observable, new ApiSubscriber<CouponBean>(activity) {

            @Override
            public void onSuccess(ApiResult<CouponBean> result) {
                mvpView.findCouponByCodeResult(AppUtils.getCouponList(result, type));
            }

            @Override
            public void onFinish() {
                mvpView.completeRequest();
            }
        });
    }

    public void searchCoupon(Activity context, String code, int type) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // unfiltered lookup by user.
        if (TextUtils.isEmpty(code)) {
            findCouponByUserId(context, type);
        } else {
            findCouponByCode(context, code, type);
        }
    }

}
