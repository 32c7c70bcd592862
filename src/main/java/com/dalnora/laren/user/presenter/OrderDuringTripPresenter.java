/*
 * Attaches a SettingsView to the common base presenter and adds no requests of its own.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.SettingsView;

public class OrderDuringTripPresenter extends DomesticCommonPresenter<SettingsView> {

    public OrderDuringTripPresenter(SettingsView view) {
        this.attachView(view);
    }
}
