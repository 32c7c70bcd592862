/*
 * Shows the "message" intent extra in a single-button dialog inside a title-less activity with a
 * transparent status bar. Half a second after that dialog is dismissed, the activity closes
 * itself. When the extra is missing or has no characters, the activity finishes before any dialog
 * is built.
 */
package com.dalnora.laren.user.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.base.R;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;

public class RemindActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before the activity's content is set, so this call
        // comes ahead of everything else in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PriceFormatter.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        final String message = getIntent().getStringExtra("message");
        if(TextUtils.isEmpty(message)){
            finish();
            return;
        }
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setContent(message)
        .setSingleButton()
        .setConfirmText("").show();
        // The activity exists only to host this dialog, so closing the dialog by any means leads
        // to the activity finishing.
        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 500 ms delay lets the dialog's dismissal complete first. The
                        // isFinishing check skips finish when the activity is already closing by
                        // the time the delayed runnable runs.
                        if(!isFinishing()){
                            finish();
                        }
                    }
                },500);
            }
        });
    }
}
