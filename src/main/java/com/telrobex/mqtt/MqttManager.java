package com.telrobex.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's one MQTT connection (paho, messages kept in memory only). The broker is the system
 * property mqtt.broker.url when it is set, otherwise the string resource mqtt_broker_url; the
 * client id is the one UserPrefs keeps for this installation. Connecting, subscribing and
 * publishing run on the client's own threads; every listener call is posted to the main thread.
 */
public class MqttManager {

    public static final String BROKER_URL_PROPERTY = "mqtt.broker.url";

    /**
     * At least once, both for publishing and for the subscriptions.
     */
    private static final int QOS = 1;

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final List<MqttListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Topics wanted, subscribed again on every (re)connection since the session is clean.
     */
    private static final Set<String> topics = new CopyOnWriteArraySet<>();

    private static Handler mainHandler;

    private static MqttAsyncClient client;

    private static boolean connecting;

    private static boolean connected;

    /**
     * Starts connecting unless connected or already connecting. Once connected, the client
     * reconnects by itself after a loss; a first attempt that fails is retried by the next call.
     */
    public static synchronized void connect() {
        if (connecting || isConnected()) {
            return;
        }
        try {
            if (client == null) {
                client = new MqttAsyncClient(readBrokerUrl(), UserPrefs.getMqttClientId(), new MemoryPersistence());
                client.setCallback(new ClientCallback());
            }
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            connecting = true;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // Subscriptions and listeners are handled by connectComplete.
                    setConnecting(false);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    setConnecting(false);
                    LogUtils.error("[MqttManager]: connect failed: " + e);
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            connecting = false;
            LogUtils.error("[MqttManager]: connect failed: " + e);
        }
    }

    private static synchronized void setConnecting(boolean value) {
        connecting = value;
    }

    public static synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Listens on the topic from now on; subscribed at once when connected, otherwise on connection.
     */
    public static synchronized void subscribe(String topic) {
        if (TextUtils.isEmpty(topic) || !topics.add(topic)) {
            return;
        }
        if (isConnected()) {
            subscribeNow(topic);
        }
    }

    public static synchronized void unsubscribe(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        topics.remove(topic);
        if (isConnected()) {
            try {
                client.unsubscribe(topic);
            } catch (MqttException e) {
                LogUtils.error("[MqttManager]: unsubscribe " + topic + " failed: " + e);
            }
        }
    }

    private static void subscribeNow(String topic) {
        try {
            client.subscribe(topic, QOS);
        } catch (MqttException e) {
            LogUtils.error("[MqttManager]: subscribe " + topic + " failed: " + e);
        }
    }

    /**
     * Listeners hear onMessageSending first, onMessageSent once the client has taken the message
     * and onMessageDelivered when the broker acknowledges it. Without a connection the message is
     * dropped after onMessageSending.
     */
    public static void publish(String topic, String payload) {
        final MqttMessage message = new MqttMessage(payload.getBytes(UTF_8));
        message.setQos(QOS);
        notifyListeners(listener -> listener.onMessageSending(message));
        MqttAsyncClient current;
        synchronized (MqttManager.class) {
            current = isConnected() ? client : null;
        }
        if (current == null) {
            LogUtils.error("[MqttManager]: not connected, message to " + topic + " dropped");
            return;
        }
        try {
            current.publish(topic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    notifyListeners(listener -> listener.onMessageDelivered(message));
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    LogUtils.error("[MqttManager]: publish to " + topic + " failed: " + e);
                }
            });
            notifyListeners(listener -> listener.onMessageSent(message));
        } catch (MqttException e) {
            LogUtils.error("[MqttManager]: publish to " + topic + " failed: " + e);
        }
    }

    /**
     * Adding a listener twice has no effect.
     */
    public static void addListener(MqttListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(MqttListener listener) {
        listeners.remove(listener);
    }

    private static String readBrokerUrl() {
        String url = System.getProperty(BROKER_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = BaseApplication.getApp().getString(R.string.mqtt_broker_url);
        }
        return url;
    }

    private interface ListenerCall {
        void call(MqttListener listener);
    }

    /**
     * Runs the call on the main thread for each listener registered at that time.
     */
    private static void notifyListeners(final ListenerCall call) {
        Handler handler;
        synchronized (MqttManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(() -> {
            for (MqttListener listener : listeners) {
                call.call(listener);
            }
        });
    }

    private static void onConnectionChanged(boolean isConnected) {
        synchronized (MqttManager.class) {
            if (connected == isConnected) {
                return;
            }
            connected = isConnected;
        }
        notifyListeners(listener -> listener.onConnectionChanged(isConnected));
    }

    private static class ClientCallback implements MqttCallbackExtended {

        /**
         * Called after the first connection and after each automatic reconnect.
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            LogUtils.debug("[MqttManager]: connected to " + serverURI + (reconnect ? " (reconnect)" : ""));
            synchronized (MqttManager.class) {
                for (String topic : topics) {
                    subscribeNow(topic);
                }
            }
            onConnectionChanged(true);
        }

        @Override
        public void connectionLost(Throwable cause) {
            LogUtils.error("[MqttManager]: connection lost: " + cause);
            onConnectionChanged(false);
        }

        @Override
        public void messageArrived(String topic, final MqttMessage message) {
            notifyListeners(listener -> listener.onMessageArrived(message));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // Reported through the publish listener, which still holds the message.
        }
    }
}
