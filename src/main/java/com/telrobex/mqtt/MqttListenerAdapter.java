package com.telrobex.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MqttListener whose calls do nothing, for listeners that want only some of them.
 */
public abstract class MqttListenerAdapter implements MqttListener {

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    @Override
    public void onMessageSending(MqttMessage message) {
    }

    @Override
    public void onMessageSent(MqttMessage message) {
    }

    @Override
    public void onMessageDelivered(MqttMessage message) {
    }

    @Override
    public void onMessageArrived(MqttMessage message) {
    }
}
