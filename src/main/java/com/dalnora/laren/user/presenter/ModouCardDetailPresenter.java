/*
 * Redeems a card by password for a ModouExchangeView. exchangeModou sends the password and calls
 * exchangeModouResult only on success. Failures are left to ApiSubscriber's default handling,
 * which this class does not override.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.ModouExchangeView;

import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

public class ModouCardDetailPresenter extends DomesticCommonPresenter<ModouExchangeView> {

    public ModouCardDetailPresenter(ModouExchangeView view) {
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
}
