/*
 * Redeems a card password and loads the account for a ModouAccountView, each through its own
 * subscription. exchangeModou makes the same call as ModouCardDetailPresenter and only signals
 * success. getModouAccount hands the typed ModouAccount result straight to the view.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.mvp.view.ModouAccountView;

import com.telrobex.mode.bean.ModouAccount;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

public class ModouRechargePresenter extends DomesticCommonPresenter<ModouAccountView> {

    public ModouRechargePresenter(ModouAccountView view) {
        attachView(view);
    }

    public void exchangeModou(Activity activity, String password) {
        addSubscription(apiStores.exchangeModou(password), new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> it) {
                mvpView.exchangeModouResult();
            }
        });
    }

    public void getModouAccount(Context context) {
        // The response is already typed as ModouAccount, so no manual Gson parsing is needed here.
        addSubscription(apiStores.getModouList(), new ApiSubscriber<ModouAccount>(context) {
            @Override
            public void onSuccess(ApiResult<ModouAccount> it) {
                mvpView.getModouAccountResult(it.getResult());
            }
        });
    }
}
