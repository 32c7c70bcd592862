/*
 * Declares three void callbacks; only one takes an argument, a list of IncomeInfoItem.
 */
package app.mvp.view;

import com.telrobex.mode.bean.IncomeInfoItem;

import java.util.List;

public interface IncomeListView {
    void getListCompleted();
    void getListSuccess(List<IncomeInfoItem> resultList);
    void getListFailure();
}
