/*
 * Presenter for the ID-card info screen that only attaches its view; the view interface declares
 * no callbacks.
 */
package com.dalnora.laren.user.presenter;

public class IdCardInfoPresenter extends DomesticCommonPresenter<IdCardInfoPresenter.IdCardInfoView> {

    public interface IdCardInfoView {

    }

    public IdCardInfoPresenter(IdCardInfoView view) {
        attachView(view);
    }


}
