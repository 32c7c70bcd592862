/*
 * Handles wallet requests for WalletView. submitRecharge posts a payment map built by the caller
 * and passes the whole ApiResult back. getWalletInfo builds its own request from the current
 * user's name with source 1 and passes back the parsed WalletInfo. Each subscriber gets the
 * activity or context passed in rather than mActivity.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.mvp.view.WalletView;

import com.google.gson.JsonObject;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.WalletInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends DomesticCommonPresenter<WalletView>{

    public RechargePresenter(WalletView walletView) {
        attachView(walletView);
    }

    /**
     * 钱包充值
     */
    public void submitRecharge(Activity activity,Map<String,Object> map) {
        addSubscription(apiStores.submitPayment(map)
                , new ApiSubscriber<JsonObject>(activity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {
                mvpView.submitRechargeResult(apiResult);
            }
        });
    }
    /**
     * 获取钱包信息
     */
    public void getWalletInfo(Context context) {
        Map<String,Object> map = new HashMap<>();
        // Requires a current user in UserManager, since its name is read directly.
        map.put("name", UserManager.getCurrentUser().getName());
        map.put("source",1);
        addSubscription(apiStores.getUserWallet(map)
                , new ApiSubscriber<WalletInfo>(context) {
            @Override
            public void onSuccess(ApiResult<WalletInfo> apiResult) {
                mvpView.getWalletInfoResult(apiResult.getResult());
            }
        });
    }
}
