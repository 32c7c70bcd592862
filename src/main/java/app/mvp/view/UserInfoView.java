/*
 * Declares five void callbacks: three receive a User, one receives a String type, and one takes no
 * arguments.
 */
package app.mvp.view;

import com.telrobex.mode.bean.User;

public interface UserInfoView {
    void getUserInfoResult(User userInfo);
    void updateUserInfoResult();
    void uploadAvatarResult(User userInfo);
    void bindingResult(User userInfo);
    void unbindSuccessful(String type);
}
