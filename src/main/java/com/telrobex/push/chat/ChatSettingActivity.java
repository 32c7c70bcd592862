/*
 * Settings form for the current chat. It fills in the peer name, token and suffix from the
 * launching intent, shows the MQTT connection status, and on confirm returns the three values as
 * an OK result under the keys name, toke and suffix, which ChatActivity reads. The status is
 * refreshed from MqttManager whenever the connection-change callback fires, because the base class
 * keeps this screen registered as a listener.
 */
package com.telrobex.push.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telrobex.mqtt.MqttManager;
import com.telrobex.mqtt.R;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ChatSettingActivity extends BaseChatActivity {

    private TextView backButton;

    private TextView titleView;

    private TextView statusView;

    private TextView nameView;

    private TextView tokenView;

    private TextView suffixView;

    private Button confirmButton;

    /**
     * Status text color while connected (blue); disconnectedColor (red) is used otherwise.
     */
    private int connectedColor = Color.parseColor("#0000FF");

    private int disconnectedColor = Color.parseColor("#FF0000");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_setting);
        findViews();
        initViews();
        bindListeners();
    }

    protected void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the result canceled, so the chat keeps its
                // current peer.
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a field that holds only spaces fails the empty check below.
                String pName = nameView.getText().toString().trim();
                String pToke = tokenView.getText().toString().trim();
                String pSuffix = suffixView.getText().toString().trim();

                // Fields are checked in the order name, token, suffix; the first empty one shows a
                // toast and stops, returning nothing.
                if (TextUtils.isEmpty(pName)) {
                    showToast("对方昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pToke)) {
                    showToast("对方toke不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pSuffix)) {
                    showToast("toke后缀不能为空");
                    return;
                }

                // Only this intent's extras matter, since the caller reads name, toke and suffix
                // from it.
                Intent intent = new Intent(ChatSettingActivity.this, ChatSettingActivity.class);
                intent.putExtra("name", pName);
                intent.putExtra("toke", pToke);
                intent.putExtra("suffix", pSuffix);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    protected void findViews() {
        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        statusView = findViewById(R.id.chat_connect_status);
        nameView = findViewById(R.id.chat_user_name);
        tokenView = findViewById(R.id.chat_user_toke);
        suffixView = findViewById(R.id.chat_toke_suffix);
        confirmButton = findViewById(R.id.chat_button_ok);
    }

    protected void initViews() {
        titleView.setText("聊天设置");

        nameView.setText(getIntent().getStringExtra("name"));
        tokenView.setText(getIntent().getStringExtra("toke"));
        suffixView.setText(getIntent().getStringExtra("suffix"));

        // The initial status comes from asking MqttManager directly rather than waiting for a
        // callback.
        updateStatus(MqttManager.isConnected());
    }

    private void updateStatus(boolean isConnected) {
        if (isConnected) {
            statusView.setText("连接状态：已连接");
            statusView.setTextColor(connectedColor);
        } else {
            statusView.setText("连接状态：未连接");
            statusView.setTextColor(disconnectedColor);
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // Uses MqttManager's current state rather than the argument, so the label matches the
        // manager.
        updateStatus(MqttManager.isConnected());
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

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
