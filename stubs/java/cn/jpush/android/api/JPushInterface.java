/* Stand-in for the JPush SDK's JPushInterface (the push service can't be had): gives the device a
 * registration id kept in the app's preferences and announces a new one to the app's receivers the
 * way the SDK does (broadcast cn.jpush.android.intent.REGISTRATION); alias and tag requests are
 * answered with a successful result broadcast (cn.jpush.android.intent.RECEIVE_MESSAGE) that
 * JPushMessageReceiver hands to onAliasOperatorResult / onTagOperatorResult. No server, so no
 * notifications arrive from here. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    /** Result broadcast read by JPushMessageReceiver: the operation and the JPushMessage. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Registers the device on first use: a new id is stored and broadcast to the app's
     * REGISTRATION receivers. Later calls keep the stored id and send nothing.
     */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) != null) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        Intent intent = appIntent(context, ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }

    /** "" until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Push is never stopped here, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setErrorCode(0);
        message.setAlias(alias);
        sendResult(context, OPERATION_ALIAS, message);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setErrorCode(0);
        message.setTags(tags == null ? null : new LinkedHashSet<>(tags));
        sendResult(context, OPERATION_TAGS, message);
    }

    private static void sendResult(Context context, String operation, JPushMessage message) {
        Intent intent = appIntent(context, ACTION_RECEIVE_MESSAGE);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /** Addressed to this app only, with its package as category, as the receivers' filters expect. */
    private static Intent appIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
