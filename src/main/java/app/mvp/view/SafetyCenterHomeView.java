/*
 * Declares three void callbacks; two take no arguments and one receives a UserHomeBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.UserHomeBean;

public interface SafetyCenterHomeView {
    void changeSafetyButton();
    void showSafetyCenter();
    void getUserHomeResult(UserHomeBean userHomeBean);
}
