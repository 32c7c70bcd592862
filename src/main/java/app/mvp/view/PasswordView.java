/*
 * Declares three void callbacks; only one takes an argument, a User object.
 */
package app.mvp.view;

import com.telrobex.mode.bean.User;

public interface PasswordView {
    void updatePasswordResult();
    void setPasswordFinished(User userInfo);
    void loginOutSuccess();
}
