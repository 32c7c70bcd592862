/*
 * Declares three void callbacks, receiving an untyped Object, a PayDataBean and a String
 * respectively.
 */
package app.mvp.view;

import com.telrobex.mode.bean.PayDataBean;

public interface PayView {
    void confirmPaySuccess(Object bean);
    void getPayDataSuccess(PayDataBean bean);
    void getWalletBalanceSuccess(String balance);
}
