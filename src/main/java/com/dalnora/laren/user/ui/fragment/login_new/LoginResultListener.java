/*
 * Callbacks a login screen receives as each step completes: the verify-code request, phone login,
 * inviter binding, third-party login, and a third-party account that still needs a phone bound.
 */
package com.dalnora.laren.user.ui.fragment.login_new;

import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;

public interface LoginResultListener {
    void getVerifyCodeResult();

    void userLoginResult(User user);

    void addInviterResult(User account);

    void thirdpartyLoginResult(User account);

    void thirdPartyBindPhone(String openId, String unionId, ThirdPartyBean bean);
}
