/*
 * Presenter with no behaviour of its own, typed to the empty CrossBorderMapView interface.
 */
package com.dalnora.laren.user.presenter;

public class CrossBorderMapPresenter extends DomesticCommonPresenter<CrossBorderMapPresenter.CrossBorderMapView> {

    public interface CrossBorderMapView{
    }
}
