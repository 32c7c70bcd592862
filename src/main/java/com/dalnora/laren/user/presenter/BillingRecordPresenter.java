/*
 * Presenter that only attaches its DriverView and defines no requests.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.DriverView;

public class BillingRecordPresenter extends DomesticCommonPresenter<DriverView> {

    public BillingRecordPresenter(DriverView mvpView) {
        attachView(mvpView);
    }

}
