/*
 * Declares two void callbacks, one with no arguments and one receiving a ModouAccount.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ModouAccount;

public interface ModouAccountView {
    void exchangeModouResult();
    void getModouAccountResult(ModouAccount account);
}
