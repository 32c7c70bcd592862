/*
 * Counts a user as logged in only when UserManager has a current user whose ID is not empty.
 */
package com.telrobex.util;

import android.text.TextUtils;

import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.User;

public class LoginChecker {
    public static boolean isLoggedIn() {
        User user = UserManager.getCurrentUser();

        // 如果用户对象为空，或者用户ID为空，则用户未登录
        return user != null && !TextUtils.isEmpty(user.getId());
    }

}
