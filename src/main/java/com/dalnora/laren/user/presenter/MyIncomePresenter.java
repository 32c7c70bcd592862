/*
 * Loads the income summary for an IncomeHomeView. getIncomeHome binds the Activity to the
 * subscriber and passes the typed IncomeHome result to getIncomeHomeSuccess; only success reaches
 * the view.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.IncomeHomeView;

import com.telrobex.mode.bean.IncomeHome;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

public class MyIncomePresenter extends DomesticCommonPresenter<IncomeHomeView> {

    public MyIncomePresenter(IncomeHomeView view) {
        attachView(view);
    }

    public void getIncomeHome(Activity activity) {
        addSubscription(apiStores.getIncomeHome(), new ApiSubscriber<IncomeHome>(activity) {
            @Override
            public void onSuccess(ApiResult<IncomeHome> it) {
                mvpView.getIncomeHomeSuccess(it.getResult());
            }
        });
    }
}
