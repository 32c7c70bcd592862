/*
 * Redeems a coupon code for the current user and calls the CompletionView's onCompleted when the
 * server reports success.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.CompletionView;

import com.telrobex.account.store.UserManager;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CouponListPresenter extends DomesticCommonPresenter<CompletionView> {

    public CouponListPresenter(CompletionView view) {
        attachView(view);
    }

    public void exchangeCoupon(Activity activity, String couponCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("code", couponCode);
        // receiveMethod is always "4". The phone and areaCode are read from UserManager's current
        // user, so a logged-in user must exist before this call.
        params.put("receiveMethod", "4");
        params.put("phone", UserManager.getCurrentUser().getPhone());
        params.put("areaCode", UserManager.getCurrentUser().getAreaCode());
        Observable<ApiResult<Object>> observable = apiStores.receiveCoupon(params);
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                // The response body is ignored. Only a successful result matters.
                mvpView.onCompleted();
            }
        };
        addSubscription(observable, subscriber);
    }

}
