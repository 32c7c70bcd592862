/*
 * Declares four void callbacks: two receive a WithdrawalsConfig, one receives a String message,
 * and one takes no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.WithdrawalsConfig;

public interface WithdrawalsView {
    void getConfigSuccess(WithdrawalsConfig config);
    void getConfigFailure(WithdrawalsConfig config);
    void withdrawalsSuccess(String successMessage);
    void unbindAlipaySuccess();
}
