/*
 * Declares two void callbacks, one receiving a WalletHomeInfo and one an int count.
 */
package app.mvp.view;

import com.telrobex.mode.bean.WalletHomeInfo;

public interface WalletHomeView {
    void getWalletInfoResult(WalletHomeInfo walletInfo);
    void getCardNum(int count);
}
