/* Stand-in for the "MX" (M-seek) authorisation SDK's AccreditSdk (a sign-in service that can't be
   had here). login() answers as if the user approved the MX sign-in: it opens the MX app's screen
   (signin.SignInAppActivity), which approves and broadcasts com.prisalin.ACCREDITSUCCEED to this
   app with a "token" bundle holding the stand-in account id; the app's AccreditReceiver hands the
   bundle to requestAccessToken, and the callback gets STATE_SUCCESS (100) with that id as the code
   the app sends to its server. The account id is the setting mx.account (system property;
   default "mx-account-1"), read at each login, so that two accounts can be tried. The MX server
   that would exchange the token is not asked: the token is the account. cancel() reports
   STATE_CANCEL, a bundle without an account STATE_FAILED; the state values other than 100 are
   this stand-in's own. */
package com.prisalin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import signin.SignInAppActivity;

public class AccreditSdk {
    public static final String ACTION_ACCREDIT = "com.prisalin.ACCREDITSUCCEED";
    public static final String ACCOUNT_PROPERTY = "mx.account";
    public static final int STATE_SUCCESS = 100;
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
        Bundle token = new Bundle();
        token.putString("account", System.getProperty(ACCOUNT_PROPERTY, "mx-account-1"));
        intent.putExtra("token", token);
        SignInAppActivity.open(context, () -> context.sendBroadcast(intent));
    }

    public void cancel() {
        report(STATE_CANCEL, null);
    }

    public void requestAccessToken(Bundle token) {
        String account = token == null ? null : token.getString("account");
        report(account == null ? STATE_FAILED : STATE_SUCCESS, account);
    }

    private void report(int state, String openId) {
        if (callback != null) {
            callback.onResult(state, openId);
        }
    }
}
