/*
 * One-to-one chat screen over MQTT. start() launches it with extras; initChat reads them into the
 * peer fields and wires a bottom-anchored list to ChatAdapter; bindListeners hooks up the back,
 * settings, send and keyboard handling. Sending builds a JSON payload and publishes it to the
 * topic peerToken + peerSuffix, and the MQTT callbacks then append sent or received items to the
 * list the adapter shares. The settings screen is opened with request 1001, and its result
 * replaces the peer name, token and suffix.
 */
package com.telrobex.push.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrobex.mqtt.R;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ChatActivity extends BaseChatActivity {

    private String myToken = "";

    /**
     * Default peer name; initChat replaces it from the intent extras.
     */
    private String peerName = "猴子";
    private String peerToken = "";
    /**
     * Appended to peerToken to form the publish topic.
     */
    private String peerSuffix = "";

    private EditText inputField;

    private TextView sendButton;

    private RecyclerView recyclerView;

    private TextView titleView;

    private TextView settingsButton;

    private TextView backButton;

    /**
     * The same list instance the adapter reads, so adding to it and then notifying is enough to
     * show a message.
     */
    private List<ChatMessage> messages;

    private ChatAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving settings without confirming gives a canceled result, so the current peer stays
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1001 is the request code used when opening ChatSettingActivity. Its result carries the
        // new peer values under the same keys as the launch extras.
        if (requestCode == 1001) {
            peerName = data.getStringExtra("name");
            peerToken = data.getStringExtra("toke");
            peerSuffix = data.getStringExtra("suffix");
            titleView.setText(peerName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        findViews();
        initChat();
        bindListeners();
    }

    protected void initChat() {
        if (getIntent() != null) {
            myToken = this.getIntent().getStringExtra("myToke");
            peerName = this.getIntent().getStringExtra("name");
            peerToken = this.getIntent().getStringExtra("toke");
            peerSuffix = this.getIntent().getStringExtra("suffix");
        }
        titleView.setText(peerName);
        settingsButton.setText("设置");
        messages = new ArrayList();
        adapter = new ChatAdapter(this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks items from the bottom, so recent messages sit next to the input field.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivity.this, ChatSettingActivity.class);
                intent.putExtra("name", peerName);
                intent.putExtra("toke", peerToken);
                intent.putExtra("suffix", peerSuffix);
                startActivityForResult(intent, 1001);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = inputField.getText().toString().trim();
                // Checked here as well because the button is still clickable before the first
                // edit; the watcher below only toggles it when the text changes.
                if (!TextUtils.isEmpty(msg)) {
                    sendMessage(msg);
                    inputField.setText("");
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                hideKeyboard();
                // Returning false leaves the touch to the list, so scrolling still works while the
                // keyboard is hidden.
                return false;
            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    sendButton.setClickable(false);
                } else {
                    sendButton.setClickable(true);
                }
            }
        });
    }

    protected void findViews() {
        // Resizes the window when the keyboard opens, keeping the input field and the latest
        // messages visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        settingsButton = findViewById(R.id.tv_setting);
        recyclerView = findViewById(R.id.chat_recyclerview);
        inputField = findViewById(R.id.chat_edittext);
        sendButton = findViewById(R.id.chat_send);
    }

    @Override
    public void onConnectionChanged(boolean serverURI) {

    }

    @Override
    public void onMessageSending(MqttMessage message) {
        String msg = new String(message.getPayload());
    }

    @Override
    public void onMessageSent(MqttMessage message) {
        String msg = new String(message.getPayload());
        // Fires once MQTT reports the publish as sent, and the sent payload becomes a TEXT_SEND
        // item.
        ChatMessage chatMessage = new ChatMessage(msg);
        chatMessage.setType(ChatType.TEXT_SEND.type);
        chatMessage.setSendState(0);
        messages.add(chatMessage);
        adapter.notifyDataSetChanged();
        // After the add the count is at least 1, so this scrolls to the new last item.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onMessageDelivered(MqttMessage message) {
        String msg = new String(message.getPayload());
    }

    @Override
    public void onMessageArrived(MqttMessage message) {
        String msg = new String(message.getPayload());
        // Incoming payloads become TEXT_RECEIVE items, which the adapter shows with the other
        // message layout.
        ChatMessage chatMessage = new ChatMessage(msg);
        chatMessage.setType(ChatType.TEXT_RECEIVE.type);
        messages.add(chatMessage);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void sendMessage(String msg) {
        // The typed text goes into both result and title, and messageId carries the sender's own
        // token.
        JsonObject object = new JsonObject();
        object.addProperty("result", msg);
        object.addProperty("messageId", myToken);
        object.addProperty("type", "chat");
        object.addProperty("title", msg);
        // The topic is the peer token followed by the suffix; for example, token abc with suffix
        // /chat publishes to abc/chat.
        publish(peerToken + peerSuffix, object.toString());
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Uses myToken as the peer name and peer token as well, so the chat first targets the caller's
     * own token plus suffix until the settings change it.
     */
    public static void start(Activity context, String myToken, String suffix) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("myToke", myToken);
        intent.putExtra("name", myToken);
        intent.putExtra("toke", myToken);
        intent.putExtra("suffix", suffix);
        context.startActivity(intent);
    }
}
