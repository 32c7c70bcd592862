package com.telrobex.retrofit.sign;

import android.text.TextUtils;

import com.telrobex.account.store.UserManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's signing of every request. Adds:
 * <ul>
 * <li>timestamp: the time of the request in Unix seconds;</li>
 * <li>userId: the signed-in user's id, unless nobody is signed in or the request carries a
 * userId of its own;</li>
 * <li>sign: {@link SignUtils} over all the request's parameters together with the two above.</li>
 * </ul>
 */
public class AppSignInterceptor extends SignInterceptor {

    @Override
    public Map<String, String> parseParams(String paramsStr) {
        List<String[]> params = SignUtils.parseQuery(paramsStr);

        Map<String, String> added = new LinkedHashMap<>();
        added.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        String userId = UserManager.getCurrentUser().getId();
        if (!TextUtils.isEmpty(userId) && !hasParam(params, "userId")) {
            added.put("userId", userId);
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
}
