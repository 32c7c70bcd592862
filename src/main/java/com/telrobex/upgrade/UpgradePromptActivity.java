/*
 * Shows an update prompt from anywhere in the app and ends once it is answered. start() passes the
 * version info as a serialized extra, and onCreate reads it back. onCreate closes at once if the
 * info or its update text is missing. Otherwise it shows the dialog. Every answer dismisses the
 * dialog, and that dismissal finishes the activity.
 */
package com.telrobex.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.R;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.VersionUpdateInfo;
import com.telrobex.ui.activity.UpgradeActivity;
import com.telrobex.ui.dialog.UpgradePromptDialog;

/**
 * Transparent host of the "new version" prompt. Confirming opens UpgradeActivity, which downloads
 * and installs the package at the version's link; cancelling (not offered for a mandatory update)
 * just closes. The activity ends with its dialog.
 */
public class UpgradePromptActivity extends FragmentActivity {

    private UpgradePromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PriceFormatter.setColor(this, ContextCompat.getColor(this, R.color.transparent));

        final VersionUpdateInfo info = (VersionUpdateInfo) getIntent().getSerializableExtra("info");
        // With no info or no update text there is nothing to show, so the activity closes before
        // any dialog exists.
        if (info == null || info.getUpdateContent() == null) {
            finish();
            return;
        }
        promptDialog = new UpgradePromptDialog(this, info.isMandatoryUpdating(), info.getUpdateContent());
        promptDialog.setListener(confirm -> {
            if (confirm) {
                Intent intent = new Intent(UpgradePromptActivity.this, UpgradeActivity.class);
                intent.putExtra("updateUrl", info.getConnect());
                intent.putExtra("isMandatoryUpdating", info.isMandatoryUpdating());
                startActivity(intent);
            }
            // Dismissing on both confirm and cancel fires the dismiss listener set below, so
            // either answer closes this host too.
            promptDialog.dismiss();
        });
        promptDialog.setOnDismissListener(dialog -> finish());
        promptDialog.show();
    }

    public static void start(VersionUpdateInfo info) {
        Intent intent = new Intent(BaseApplication.getApp(), UpgradePromptActivity.class);
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("info", info);
        BaseApplication.getApp().startActivity(intent);
    }
}
