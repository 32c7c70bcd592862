/*
 * Declares two void callbacks, one taking two strings and one taking a ReceiveInfo.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ReceiveInfo;

public interface ReceiveSaveView {
    void showReceiveInfo(String name, String phone);

    void saveSuccess(ReceiveInfo receiveInfo);
}
