/*
 * Declares two void callbacks, each receiving a list of WalletTransaction; one is named for
 * refreshing and one for loading more.
 */
package app.mvp.view;

import com.telrobex.mode.bean.WalletTransaction;

import java.util.List;

public interface WalletTransactionView {
    void refreshOrderListComplete(List<WalletTransaction> resultList);
    void loadMoreOrderComplete(List<WalletTransaction> resultList);
}
