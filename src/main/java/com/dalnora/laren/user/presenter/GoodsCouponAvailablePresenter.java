/*
 * Presenter that only attaches a UserView and adds no requests of its own.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.UserView;

public class GoodsCouponAvailablePresenter extends DomesticCommonPresenter<UserView> {
    public GoodsCouponAvailablePresenter(UserView view) {
        attachView(view);
    }
}
