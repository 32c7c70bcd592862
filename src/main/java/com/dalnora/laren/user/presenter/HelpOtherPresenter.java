/*
 * Presenter that only attaches a ZoneView and defines no requests.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.ZoneView;

public class HelpOtherPresenter extends DomesticCommonPresenter<ZoneView> {

	public HelpOtherPresenter(ZoneView zoneView) {
		attachView(zoneView);
	}

}
