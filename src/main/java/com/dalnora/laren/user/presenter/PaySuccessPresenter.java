/*
 * Only attaches a ZoneListView and adds nothing beyond what DomesticCommonPresenter provides.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.ZoneListView;

public class PaySuccessPresenter extends DomesticCommonPresenter<ZoneListView> {
    public PaySuccessPresenter(ZoneListView zoneListView) {
        attachView(zoneListView);
    }
}
