package com.telrobex.push;

import android.text.TextUtils;

import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mqtt.MqttListener;
import com.telrobex.mqtt.MqttListenerAdapter;
import com.telrobex.mqtt.MqttManager;
import com.telrobex.util.LoginChecker;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.Charset;

/**
 * Push over MQTT. The logged-in user's pushes come on the topic userId + "_USER", the push mark
 * the server binds to the user (updateMqPushToke); every message that arrives becomes a
 * PushMessage handed to PushDispatcher. The connection is made, and the topic follows the
 * logged-in user, whenever an activity resumes.
 */
public class PushManager2 {

    private static final String TOPIC_SUFFIX = "_USER";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final MqttListener messageListener = new MqttListenerAdapter() {
        @Override
        public void onMessageArrived(MqttMessage message) {
            PushDispatcher.getInstance().dispatch(new PushMessage(new String(message.getPayload(), UTF_8)));
        }
    };

    /**
     * The topic listened on, null while logged out.
     */
    private static String topic;

    private static boolean started;

    /**
     * Connects when not connected, and moves the subscription to the current user's topic (none
     * when logged out).
     */
    public static synchronized void onResume() {
        if (!started) {
            started = true;
            MqttManager.addListener(messageListener);
        }
        MqttManager.connect();
        String userTopic = LoginChecker.isLoggedIn() ? PriceFormatter.getUserId() + TOPIC_SUFFIX : null;
        if (TextUtils.equals(userTopic, topic)) {
            return;
        }
        if (topic != null) {
            MqttManager.unsubscribe(topic);
        }
        topic = userTopic;
        if (topic != null) {
            MqttManager.subscribe(topic);
        }
    }

    /**
     * Called when the server's push mark for the user (token) is not the user's topic, just before
     * the user's own mark is uploaded: listening moves to the user's topic now rather than at the
     * next resume.
     */
    public static void updateToken(String token) {
        LogUtils.debug("[PushManager2]: server push mark " + token + " replaced");
        onResume();
    }
}
