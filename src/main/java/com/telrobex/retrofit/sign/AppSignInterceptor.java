package com.telrobex.retrofit.sign;

import android.text.TextUtils;

import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's signing of every request. Adds:
 * <ul>
 * <li>timestamp: the time of the request in Unix seconds;</li>
 * <li>userId: the signed-in user's id, unless nobody is signed in or the request carries a
 * userId of its own;</li>
 * <li>token: the signed-in user's session token (User.secret), on a request made for that user,
 * so that the server can tell a session that a later login of the account ended;</li>
 * <li>sign: {@link SignUtils} over all the request's parameters together with those above.</li>
 * </ul>
 */
public class AppSignInterceptor extends SignInterceptor {

    @Override
    public Map<String, String> parseParams(String paramsStr) {
        List<String[]> params = SignUtils.parseQuery(paramsStr);

        Map<String, String> added = new LinkedHashMap<>();
        added.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        User user = UserManager.getCurrentUser();
        String userId = user.getId();
        if (!TextUtils.isEmpty(userId) && !hasParam(params, "userId")) {
            added.put("userId", userId);
        }
        if (!TextUtils.isEmpty(user.getSecret())
                && (added.containsKey("userId") || hasParam(params, "userId", userId))) {
            added.put("token", user.getSecret());
        }

        for (Map.Entry<String, String> entry : added.entrySet()) {
            params.add(new String[]{entry.getKey(), entry.getValue()});
        }
        added.put("sign", SignUtils.sign(params));
        return added;
    }

    private boolean hasParam(List<String[]> params, String name) {
        for (String[] param : params) {
            if (name.equals(param[0]) && !param[1].isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasParam(List<String[]> params, String name, String value) {
        for (String[] param : params) {
            if (name.equals(param[0]) && param[1].equals(value)) {
                return true;
            }
        }
        return false;
    }
}
