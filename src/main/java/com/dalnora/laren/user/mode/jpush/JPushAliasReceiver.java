/*
 * Receives JPush results for alias and tag registration and retries the ones that fail. Each
 * callback ignores results while the user is logged out, and ignores results whose sequence number
 * differs from the one its retry uses. It logs the outcome, and on a nonzero error code it
 * schedules the same alias or tag set to be submitted again after 30 seconds on a shared Handler.
 */
package com.dalnora.laren.user.mode.jpush;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telrobex.base.util.LogUtils;
import com.telrobex.util.LoginChecker;

import java.util.Set;

public class JPushAliasReceiver extends JPushMessageReceiver {
    /**
     * Created without a Looper argument, so retries run on the looper of the thread that
     * constructs the receiver.
     */
    private Handler handler = new Handler();

    @Override
    public void onAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
        if (!LoginChecker.isLoggedIn()) return;
        if (jPushMessage.getSequence() == 1001) {
            final String alias = jPushMessage.getAlias();
            int errorCode = jPushMessage.getErrorCode();
            LogUtils.debug("[JPushReceiver]: 设置Alias: " + alias + (errorCode == 0 ? ": 成功" : ": 失败" + errorCode));
            if (errorCode != 0 && !TextUtils.isEmpty(alias)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reuses sequence 1001, so the retry's result passes the check above and a
                        // further failure schedules another attempt.
                        JPushInterface.setAlias(context, 1001, alias);
                    }
                }, 30 * 1000);
            }
        }
    }

    @Override
    public void onTagOperatorResult(final Context context, JPushMessage jPushMessage) {
        if (!LoginChecker.isLoggedIn()) return;
        if (jPushMessage.getSequence() == 1002) {
            final Set<String> tags = jPushMessage.getTags();
            int errorCode = jPushMessage.getErrorCode();
            LogUtils.debug("[JPushReceiver]: 设置Tags: " + tags + (errorCode == 0 ? ": 成功" : ": 失败" + errorCode));
            if (errorCode != 0 && tags != null && tags.size() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses sequence 1002, which matches the tag check above, so tag retries
                        // repeat the same way while the user stays logged in.
                        JPushInterface.setTags(context, 1002, tags);
                    }
                }, 30 * 1000);
            }
        }
    }
}
