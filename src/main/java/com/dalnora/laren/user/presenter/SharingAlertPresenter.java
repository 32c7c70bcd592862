/*
 * Binds an empty SharingAlertView to the shared presenter base and declares no requests of its
 * own.
 */
package com.dalnora.laren.user.presenter;

public class SharingAlertPresenter extends DomesticCommonPresenter<SharingAlertPresenter.SharingAlertView> {

    public SharingAlertPresenter(SharingAlertView sharingAlertView) {
        attachView(sharingAlertView);
    }

    public interface SharingAlertView {

    }
}
