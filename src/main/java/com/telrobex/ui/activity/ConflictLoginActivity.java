/*
 * Shows a dialog that cannot be cancelled, reporting that the account was signed in elsewhere.
 * Pressing its single button logs out through NetworkClient and closes the activity.
 */
package com.telrobex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.R;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.locale.LocaleUtils;
import com.telrobex.retrofit.NetworkClient;

public class ConflictLoginActivity extends FragmentActivity {

    /**
     * Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed. No ColorResId extra is added here, so the dialog keeps its default confirm color.
     */
    public static void launch() {
        Intent intent = new Intent(BaseApplication.getApp(), ConflictLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getApp().startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //隐藏标题

        PriceFormatter.setColor(this, ContextCompat.getColor(this, R.color.transparent));
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setTitleRes(R.string.alert_title);
        messageDialog.setContent(R.string.account_remote_login);
        messageDialog.setSingleButton();
        messageDialog.setCancelable(false);
        // 0 is both the default for a missing extra and an invalid resource id, so only positive
        // ids override the confirm button color.
        int colorId = getIntent().getIntExtra("ColorResId", 0);
        if (colorId > 0) {
            messageDialog.setConfirmTextColor(colorId);
        }
        messageDialog.setCallback(new MessageDialog.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                // Runs for any result value. The dialog has one button and cannot be cancelled, so
                // this callback is where the activity closes itself.
                NetworkClient.getInstance().logout();
                finish();
            }
        });
        messageDialog.show();
    }
}
