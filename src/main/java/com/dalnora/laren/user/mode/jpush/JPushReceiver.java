/*
 * Handles JPush broadcasts by action. A new registration id, or a received notification whose
 * extra type is "3", posts REFRESH_USER_HOME on the default EventBus. An opened notification
 * starts HomeActivity with its type, and connection changes are only logged. getNotificationType
 * reads the "type" field from the JSON in the EXTRA bundle entry and returns an empty string when
 * there is no extra. Any exception, including malformed extra JSON, is caught and printed, so that
 * broadcast is dropped.
 */
package com.dalnora.laren.user.mode.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.base.util.LogUtils;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;

import de.greenrobot.event.EventBus;

public class JPushReceiver extends BroadcastReceiver {

    private String getNotificationType(Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            JsonParser jsonParser = new JsonParser();
            // Throws if the extra is not valid JSON or not a JSON object; the catch in onReceive
            // absorbs it.
            JsonObject jsonObject = jsonParser.parse(extra).getAsJsonObject();
            return JsonUtils.getString(jsonObject, "type");
        }
        return "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras are ignored entirely, including connection changes, even
            // though their flag is read from the intent rather than the bundle.
            if (bundle == null) return;
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.debug("[JPushReceiver]: 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                EventBus.getDefault().post(new EventMessage(EventType.REFRESH_USER_HOME));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.debug("[JPushReceiver]: 接收到推送下来的通知，id：" + bundle.getInt("cn.jpush.android.NOTIFICATION_ID") + "，数据：" + bundle.getString("cn.jpush.android.EXTRA"));
                if ("3".equals(getNotificationType(bundle))) {
                    EventBus.getDefault().post(new EventMessage(EventType.REFRESH_USER_HOME));
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.debug("[JPushReceiver]: 用户点击打开了通知，id：" + bundle.getInt("cn.jpush.android.NOTIFICATION_ID") + "，数据：" + bundle.getString("cn.jpush.android.EXTRA"));
                // Receives an empty type when the notification carried no extra.
                HomeActivity.startWithType(context, getNotificationType(bundle));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.debug("[JPushReceiver]: " + intent.getAction() + " connected state change to " + connected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
