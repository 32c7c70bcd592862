/*
 * Base screen that registers itself for MqttManager callbacks from onCreate until onDestroy, and
 * lets subclasses publish through publish.
 */
package com.telrobex.push.chat;

import android.app.Activity;
import android.os.Bundle;

import com.telrobex.mqtt.MqttListener;
import com.telrobex.mqtt.MqttManager;

public abstract class BaseChatActivity extends Activity implements MqttListener {

    public void publish(String topic,String payload){
        MqttManager.publish(topic,payload);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MqttManager.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before the activity is torn down, which pairs with the add in onCreate.
        MqttManager.removeListener(this);
        super.onDestroy();
    }
}
