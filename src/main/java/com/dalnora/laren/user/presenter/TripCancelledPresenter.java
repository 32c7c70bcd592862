/*
 * Holds a PaymentView attached at construction and adds no requests of its own.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.PaymentView;

public class TripCancelledPresenter extends DomesticCommonPresenter<PaymentView> {

    public TripCancelledPresenter(PaymentView tripCancelledView) {
       attachView(tripCancelledView);
    }
}
