/*
 * Declares five void callbacks: three receive a User, one receives a boolean flag, and one takes
 * no arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.User;

public interface RegisterView {
    void getVerifyCodeResult();
    void addInviterResult(User resultUser);
    void userRegisterResult(User userInfo);
    void bindingPhoneResult(User userInfo);
    void forgetPasswordResult(boolean success);
}
