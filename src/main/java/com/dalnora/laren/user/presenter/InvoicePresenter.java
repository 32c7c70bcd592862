/*
 * Presenter for the invoice history screen that attaches its HistoryView and adds no requests of
 * its own.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.HistoryView;

public class InvoicePresenter extends DomesticCommonPresenter<HistoryView> {

    public InvoicePresenter(HistoryView view) {
        attachView(view);
    }

}
