/*
 * Declares one void callback that receives a WithdrawalsDetail object.
 */
package app.mvp.view;

import com.telrobex.mode.bean.WithdrawalsDetail;

public interface WithdrawalsDetailView {
    void getWithdrawalDetailResult(WithdrawalsDetail withdrawalsDetail);
}
