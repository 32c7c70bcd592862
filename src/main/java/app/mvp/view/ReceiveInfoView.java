/*
 * Declares three void callbacks, taking two strings, a ReceiveInfo, or nothing.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ReceiveInfo;

public interface ReceiveInfoView {
    void showReceiveInfo(String name, String phone);

    void saveSuccess(ReceiveInfo receiveInfo);

    void deleteSuccess();
}
