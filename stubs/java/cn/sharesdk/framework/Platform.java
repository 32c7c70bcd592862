/* Stand-in for ShareSDK's Platform (the WeChat/QQ apps it hands off to can't be had). A platform
 * whose sign-in the stand-in serves (Wechat: account()) has a valid client, and showUser answers
 * as the user approving on the platform's app screen (signin.SignInAppActivity): the platform's store
 * keeps the account, and the listener gets onComplete on the main thread with the user's openid,
 * nickname and gender. Other platforms have no client, and showUser reports onError. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

import signin.SignInAppActivity;

public abstract class Platform {

    /** Action code passed to the listener for showUser. */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    /** The stand-in account that signs in on this platform, or null when there is no client. */
    protected String account() {
        return null;
    }

    public boolean isClientValid() {
        return account() != null;
    }

    /** True while the platform's store holds an authorisation (after showUser, until removeAccount). */
    public boolean isAuthValid() {
        return !db.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String ignored) {
        String account = account();
        if (account == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no " + name + " client installed"));
                }
            });
            return;
        }
        SignInAppActivity.open(MobSDK.getContext(), () -> {
            HashMap<String, Object> user = new HashMap<>();
            user.put("openid", account);
            user.put("nickname", name + " " + account);
            user.put("gender", "1");
            db.put("userID", account);
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, user);
            }
        });
    }
}
