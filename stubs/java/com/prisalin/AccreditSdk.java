/* Stand-in for the "MX" (M-seek) authorisation SDK's AccreditSdk (a sign-in service that can't be
   had here). login() answers as if the user backed out of the MX sign-in: it broadcasts
   com.prisalin.ACCREDITSUCCEED with the extra cancel=true to this app, the app's AccreditReceiver
   calls cancel(), and the callback gets STATE_CANCEL with no openId. WechatLogin only logs states
   other than 100 (success), so no login event is posted and the login page stays as it is (its
   loading dialog can be dismissed). requestAccessToken (a token from the MX app to exchange at the
   MX server) reports STATE_FAILED: there is no server to exchange it with. The state values other
   than 100 are this stand-in's own. */
package com.prisalin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccreditSdk {
    public static final String ACTION_ACCREDIT = "com.prisalin.ACCREDITSUCCEED";
    public static final int STATE_CANCEL = 101;
    public static final int STATE_FAILED = 102;

    private static final AccreditSdk INSTANCE = new AccreditSdk();

    private AccreditCallback callback;

    public interface AccreditCallback {
        void onResult(int state, String openId);
    }

    public static AccreditSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up: the app key is not checked by the stand-in.
     */
    public static void init(Application application, String appKey) {
    }

    public void setCallback(AccreditCallback callback) {
        this.callback = callback;
    }

    public void login(Context context) {
        Intent intent = new Intent(ACTION_ACCREDIT);
        // Addressed to this app so the manifest-declared AccreditReceiver gets it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("cancel", true);
        context.sendBroadcast(intent);
    }

    public void cancel() {
        report(STATE_CANCEL);
    }

    public void requestAccessToken(Bundle token) {
        report(STATE_FAILED);
    }

    private void report(int state) {
        if (callback != null) {
            callback.onResult(state, null);
        }
    }
}
