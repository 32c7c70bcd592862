package com.dalnora.laren.user.presenter;

import app.mvp.view.BalanceView;

/**
 * Only attaches the view.
 */
public class ReceiptDetailPresenter extends DomesticCommonPresenter<BalanceView>{
    public ReceiptDetailPresenter(BalanceView balanceView) {
        attachView(balanceView);
    }
}
