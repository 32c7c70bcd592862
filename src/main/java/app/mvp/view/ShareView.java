/*
 * Declares two void callbacks, one with no arguments and one receiving a boolean with a ShareBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ShareBean;

public interface ShareView {
    void getShareDataCompleted();
    void getShareDataSuccess(boolean flag, ShareBean shareBean);
}
