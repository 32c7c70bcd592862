/*
 * Callbacks LoginPresenter makes on LoginFragment for login results, code-sent confirmation and
 * the handoff to phone binding.
 */
package com.dalnora.laren.user.ui.fragment.login;

import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;

public interface LoginView {
    void userLoginResult(User result);

    void thirdpartyLoginResult(User result);

    void getVerifyCodeResult();

    void thirdPartyBindPhone(String loginPluginID, String openid, ThirdPartyBean data);
}
