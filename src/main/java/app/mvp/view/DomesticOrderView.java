/*
 * Declares four void callbacks: one receives DomesticOrderDetails, one receives a list of
 * DomesticOrder, and two take no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.order.DomesticOrder;

import java.util.List;

public interface DomesticOrderView {
    void getOrderDetailsResult(DomesticOrderDetails details);
   void getListCompleted();
    void getListSuccess(List<DomesticOrder> resultList);
    void getListFailure();
}
