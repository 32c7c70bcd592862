package com.telrobex.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.telrobex.account.store.UserManager;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.activity2.ActivityStack;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.ui.activity.ConflictLoginActivity;

/**
 * What the request subscribers need from the app: its context, the loading dialog, and the way out
 * when the session is no longer valid.
 */
public class NetworkClient {

    private static NetworkClient instance;

    /**
     * Set while the "logged in elsewhere" notice is up, so that the session's other answers don't
     * raise it again.
     */
    private boolean sessionEndedShown;

    private NetworkClient() {
    }

    public static synchronized NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public Context getContext() {
        return BaseApplication.getApp();
    }

    /**
     * The dialog shown while a request runs.
     */
    public Dialog createDialog(Context context, String message, boolean cancelable) {
        return new LoadingDialog(context, message, cancelable);
    }

    /**
     * The server ended the session because the same account logged in on another device: the
     * notice, whose confirmation logs out.
     */
    public void sessionEnded() {
        if (!sessionEndedShown) {
            sessionEndedShown = true;
            ConflictLoginActivity.launch();
        }
    }

    /**
     * Drops the signed-in user, closes every screen and starts the app again from its launcher
     * activity, signed out.
     */
    public void logout() {
        sessionEndedShown = false;
        UserManager.clearSession();
        ActivityStack.getInstance().finishAll();

        Context context = getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
