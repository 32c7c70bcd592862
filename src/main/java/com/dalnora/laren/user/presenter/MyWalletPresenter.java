/*
 * Fetches the partner-card count and the wallet home info for the wallet screen. Each request is
 * an independent subscription whose success result goes straight to the WalletHomeView.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.WalletHomeView;

import com.telrobex.mode.bean.PartnerCardBean;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */

public class MyWalletPresenter extends DomesticCommonPresenter<WalletHomeView> {

    public MyWalletPresenter(WalletHomeView view) {
        this.attachView(view);
    }

    /**
     * 获取卡券数量
     */
    public void getCardNum() {
        // Only the first page is requested; the count comes from the response's getTotalCount, not
        // from the number of cards returned.
        Map<String, Object> parms = new HashMap<>();
        parms.put("isVerify", 0);
        parms.put("pageNo", 1);
        addSubscription(apiStores.listPartnerCards(parms), new ApiSubscriber<PartnerCardBean>() {
            @Override
            public void onSuccess(ApiResult<PartnerCardBean> result) {
                mvpView.getCardNum(result.getResult().getTotalCount());
            }
        });
    }

    public void getWalletHomeInfo(Context ctx){
        HashMap<String, Object> params = new HashMap<>();
        // This variant builds its subscriber with a Context, while MyScoresPresenter's variant
        // uses the no-argument subscriber.
        addSubscription(apiStores.getWalletHomeInfo(params), new ApiSubscriber<WalletHomeInfo>(ctx) {
            @Override
            public void onSuccess(ApiResult<WalletHomeInfo> result) {
                mvpView.getWalletInfoResult(result.getResult());
            }
        });
    }
}
