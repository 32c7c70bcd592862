/*
 * Attaches a RouteView on construction and adds no methods of its own.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.RouteView;

public class TripFinishedPresenter extends DomesticCommonPresenter<RouteView> {

    public TripFinishedPresenter(RouteView iView) {
       attachView(iView);
    }
}
