/*
 * Only attaches an AdvertisementView; all other behavior comes from DomesticCommonPresenter.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.AdvertisementView;

public class PersonPayDetaiPresenter extends DomesticCommonPresenter<AdvertisementView> {

    public PersonPayDetaiPresenter(AdvertisementView advertisementView) {
        attachView(advertisementView);
    }

}
