/*
 * Attaches a PartnerDetailView, whose interface declares no callbacks, to the common base
 * presenter; it sends no requests.
 */
package com.dalnora.laren.user.presenter;

public class PartnerDetailPresenter extends DomesticCommonPresenter<PartnerDetailPresenter.PartnerDetailView> {

    public PartnerDetailPresenter(PartnerDetailView view) {
        this.attachView(view);
    }

    public interface PartnerDetailView {
    }

}
