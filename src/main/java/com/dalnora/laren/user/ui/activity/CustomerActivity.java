/*
 * Opens the conversation screen from its base activity and applies StatusBarUtils.setStatusBarDark
 * after the base onCreate.
 */
package com.dalnora.laren.user.ui.activity;

import android.os.Bundle;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.telrobex.base.activity2.StatusBarUtils;

public class CustomerActivity extends MQConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDark(this, true);
    }
}
