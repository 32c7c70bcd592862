/*
 * Base presenter for the presenters above. Each subclass inherits the apiStores field, which is
 * filled from RetrofitClient.getInstance().create when each presenter is constructed.
 */
package com.dalnora.laren.user.presenter;

import com.telrobex.account.TravelApi;
import com.telrobex.retrofit.RetrofitClient;
import com.mvp.presenter.MvpPresenter;

public class DomesticCommonPresenter<V> extends MvpPresenter<V> {

    public TravelApi apiStores = RetrofitClient.getInstance().create(TravelApi.class);

}
