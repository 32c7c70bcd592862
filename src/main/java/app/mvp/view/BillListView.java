/*
 * Declares two void callbacks, each receiving a list of BillInfo items; one is named for
 * refreshing and one for loading more.
 */
package app.mvp.view;

import com.telrobex.mode.bean.BillInfo;

import java.util.List;

public interface BillListView {
    void refreshOrderListComplete(List<BillInfo> resultList);
    void loadMoreOrderComplete(List<BillInfo> resultList);
}
