/*
 * Fetches one withdrawal's details by id and gives them to the attached WithdrawalsDetailView.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.WithdrawalsDetailView;

import com.telrobex.mode.bean.WithdrawalsDetail;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalDetailsPresenter extends DomesticCommonPresenter<WithdrawalsDetailView> {

    public WithdrawalDetailsPresenter(WithdrawalsDetailView view) {
        attachView(view);
    }

    public void getWithdrawalDetail(Context act, String forwardId) {
        Map<String, Object> maps = new HashMap<>();
        // The request sends forwardId with a fixed isVerify of 0, and the ApiSubscriber gets the
        // caller's context. Only a successful result reaches getWithdrawalDetailResult, unchanged.
        maps.put("forwardId", forwardId);
        maps.put("isVerify", 0);
        addSubscription(apiStores.getWithdrawalsDetail(maps), new ApiSubscriber<WithdrawalsDetail>(act) {
            @Override
            public void onSuccess(ApiResult<WithdrawalsDetail> result) {
                mvpView.getWithdrawalDetailResult(result.getResult());
            }
        });
    }


}
