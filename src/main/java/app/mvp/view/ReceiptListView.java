/*
 * Declares two void callbacks, each receiving a list of ReceiptDetail; one is named for refreshing
 * and one for loading more.
 */
package app.mvp.view;

import com.telrobex.mode.order.ReceiptDetail;

import java.util.List;

public interface ReceiptListView {
    void refreshReceiptListComplete(List<ReceiptDetail> resultList);
    void loadMoreReceiptComplete(List<ReceiptDetail> resultList);
}
