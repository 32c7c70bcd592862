/*
 * Declares two void callbacks, each receiving a list of DomesticOrder together with a String load
 * status.
 */
package app.mvp.view;

import com.telrobex.mode.order.DomesticOrder;

import java.util.List;

public interface OrderListView {
    void refreshOrderListComplete(List<DomesticOrder> resultList, String loadStatus);
    void loadMoreOrderComplete(List<DomesticOrder> resultList, String loadStatus);
}
