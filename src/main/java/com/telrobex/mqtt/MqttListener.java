package com.telrobex.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Registered with MqttManager.addListener. Every call comes on the main thread.
 */
public interface MqttListener {

    /**
     * The connection to the broker was made (true, also after an automatic reconnect) or lost
     * (false).
     */
    void onConnectionChanged(boolean connected);

    /**
     * A message is about to be handed to the client by MqttManager.publish.
     */
    void onMessageSending(MqttMessage message);

    /**
     * The client has taken the message for sending.
     */
    void onMessageSent(MqttMessage message);

    /**
     * The broker has acknowledged the message.
     */
    void onMessageDelivered(MqttMessage message);

    /**
     * A message arrived on one of the subscribed topics.
     */
    void onMessageArrived(MqttMessage message);
}
