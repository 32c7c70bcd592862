/*
 * Declares one void callback that receives an IncomeHome object.
 */
package app.mvp.view;

import com.telrobex.mode.bean.IncomeHome;

public interface IncomeHomeView {
    void getIncomeHomeSuccess(IncomeHome incomeHome);
}
