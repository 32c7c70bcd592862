/* Stand-in for the JPush SDK's JPushInterface (the push service can't be had): gives the device a
 * registration id kept in the app's preferences and announces a new one to the app's receivers the
 * way the SDK does (broadcast cn.jpush.android.intent.REGISTRATION); alias and tag requests are
 * answered with a successful result broadcast (cn.jpush.android.intent.RECEIVE_MESSAGE) that
 * JPushMessageReceiver hands to onAliasOperatorResult / onTagOperatorResult. The push service is
 * the stand-in server's MQTT broker (setting jpush.service.url; none: nothing arrives), where the
 * device listens on the topic "jpush/" + its registration id. A notification that arrives there
 * ({"title", "content", "extras": {...}}) is handed to the app as the SDK would: the broadcast
 * NOTIFICATION_RECEIVED, and a notification in the device's tray whose tap sends
 * NOTIFICATION_OPENED, both with the extras as JSON in cn.jpush.android.EXTRA; {"register": true}
 * is the service registering the device again under a new id (a REGISTRATION broadcast). */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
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

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The setting that names the push service (an MQTT broker address). */
    public static final String SERVICE_PROPERTY = "jpush.service.url";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String CHANNEL = "jpush";

    /** The connection to the push service, made by init. */
    private static MqttAsyncClient service;
    private static int notificationIds;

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
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            register(context);
        }
        connect(context.getApplicationContext());
    }

    /** A new registration id, stored and broadcast to the app's REGISTRATION receivers. */
    private static void register(Context context) {
        String id = UUID.randomUUID().toString().replace("-", "");
        prefs(context).edit().putString(KEY_REGISTRATION_ID, id).apply();
        Intent intent = appIntent(context, ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }

    /** Listens at the push service under the device's registration id (once per process). */
    private static synchronized void connect(Context context) {
        String url = System.getProperty(SERVICE_PROPERTY);
        if (service != null || url == null || url.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        try {
            service = new MqttAsyncClient(url, "jpush-" + UUID.randomUUID(), new MemoryPersistence());
            service.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    listen(context);
                }

                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                    main.post(() -> deliver(context, text));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            service.connect(options);
        } catch (MqttException e) {
            service = null;
        }
    }

    private static synchronized void listen(Context context) {
        try {
            service.subscribe("jpush/" + getRegistrationID(context), 1);
        } catch (MqttException e) {
            // The next reconnection subscribes again.
        }
    }

    /** What the service sent the device: a registration, or a notification for the app. */
    private static void deliver(Context context, String text) {
        try {
            JSONObject message = new JSONObject(text);
            if (message.optBoolean("register")) {
                try {
                    service.unsubscribe("jpush/" + getRegistrationID(context));
                } catch (MqttException e) {
                    // Nothing arrives under the old id any more.
                }
                register(context);
                listen(context);
                return;
            }
            int id = ++notificationIds;
            String title = message.optString("title");
            String content = message.optString("content");
            JSONObject extras = message.optJSONObject("extras");
            Intent received = notificationIntent(context, ACTION_NOTIFICATION_RECEIVED, id, title, content, extras);
            context.sendBroadcast(received);
            Intent opened = notificationIntent(context, ACTION_NOTIFICATION_OPENED, id, title, content, extras);
            PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            manager.notify(id, new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .build());
        } catch (JSONException e) {
            // Not a message of the service.
        }
    }

    private static Intent notificationIntent(Context context, String action, int id, String title, String content,
                                             JSONObject extras) {
        Intent intent = appIntent(context, action);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, content);
        intent.putExtra(EXTRA_EXTRA, extras == null ? "{}" : extras.toString());
        return intent;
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
