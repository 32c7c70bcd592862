/*
 * Presenter that attaches its VehicleView during construction, adding nothing beyond
 * DomesticCommonPresenter.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.VehicleView;

public class OrderRemarkPresenter extends DomesticCommonPresenter<VehicleView> {

    public OrderRemarkPresenter(VehicleView view) {
        this.attachView(view);
    }
}
