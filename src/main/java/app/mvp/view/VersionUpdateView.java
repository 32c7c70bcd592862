/*
 * Declares three void callbacks; only the middle one takes an argument, a VersionUpdateInfo.
 */
package app.mvp.view;

import com.telrobex.mode.bean.VersionUpdateInfo;

public interface VersionUpdateView {
    void onUpdateStart();
    void showVersionInfo(VersionUpdateInfo version);
    void onUpdateFailed();
}
