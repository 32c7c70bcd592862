/*
 * Only attaches a view of the empty WithdrawalsDetailView type; it has no methods and makes no
 * requests.
 */
package com.dalnora.laren.user.presenter;

/**
 * 企业提现明细
 */
public class EnterpriceWithdrawalsDetailPresenter extends DomesticCommonPresenter<EnterpriceWithdrawalsDetailPresenter.WithdrawalsDetailView> {
    public EnterpriceWithdrawalsDetailPresenter(WithdrawalsDetailView withdrawalsDetailView) {
        attachView(withdrawalsDetailView);
    }

    public interface WithdrawalsDetailView {

    }
}
