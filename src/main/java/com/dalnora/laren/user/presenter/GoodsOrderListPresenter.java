/*
 * Presenter that only attaches a TripView and defines no requests.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.TripView;

public class GoodsOrderListPresenter extends DomesticCommonPresenter<TripView> {

	public GoodsOrderListPresenter(TripView tripView) {
		attachView(tripView);
	}

}
