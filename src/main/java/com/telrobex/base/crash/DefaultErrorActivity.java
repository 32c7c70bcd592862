/*
 * Shows the crash screen that the CustomActivityOnCrash library opens after an uncaught exception,
 * reading the error details and the library's config from the launching intent. onCreate builds
 * the screen once: it applies a fallback theme if needed, inflates the layout, and wires the
 * restart/close button, the optional details dialog and the optional error image from the config.
 * The details dialog's copy button calls copyErrorToClipboard, which reads the same details from
 * the intent again rather than from the dialog's text.
 */
package com.telrobex.base.crash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.telrobex.base.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {

    /**
     * Copies the error details to the clipboard.
     */
    private void copyErrorToClipboard() {
        // The details come from the intent that started this activity, so this works for as long
        // as that intent is kept.
        final String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());

        //Copy error details to clipboard
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label comes from a string resource and the clip body is the full error text, as
        // plain text.
        final ClipData clip = ClipData.newPlainText(getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
        clipboard.setPrimaryClip(clip);
    }

    @SuppressLint("PrivateResource")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the theme check; setTheme still takes effect here because
        // setContentView is called afterwards.
        super.onCreate(savedInstanceState);

        //Fall back to an AppCompat theme when the current theme has no windowActionBar attribute
        TypedArray typedArray = obtainStyledAttributes(R.styleable.AppCompatTheme);
        // Reads the current theme through the AppCompat attribute set, because AppCompat widgets
        // need an AppCompat theme; a missing windowActionBar value is taken to mean a
        // non-AppCompat theme.
        if(!typedArray.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // The TypedArray is recycled straight after the single lookup.
        typedArray.recycle();

        setContentView(R.layout.customactivityoncrash_default_error_activity);

        final Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);

        // Every later branch depends on this config, which also travels in the intent.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Restarting needs both the flag and a restart activity class; if either is missing, the
        // same button closes the app and keeps whatever text the layout gives it.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            });
        }

        final Button moreInfoButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);

        // With details turned off, the button is removed from the layout instead of being
        // disabled.
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //We retrieve all the error data and show it

                    AlertDialog dialog = new AlertDialog.Builder(DefaultErrorActivity.this)
                            .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()))
                            .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                            .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    copyErrorToClipboard();
                                    Toast.makeText(DefaultErrorActivity.this, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                                }
                            })
                            .show();
                    // The message view can only be looked up after show(), since the dialog's
                    // views are not created before then.
                    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                    // COMPLEX_UNIT_SP scales the 16 units by screen density and the user's font size.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }
            });
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        // getErrorDrawable returns a boxed Integer, so null means no drawable is configured and
        // the layout's own image stays.
        final Integer defaultErrorActivityDrawable = config.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);
        if (defaultErrorActivityDrawable != null) {
            // The drawable is resolved against the activity's current theme, which may be the
            // fallback theme set above.
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), defaultErrorActivityDrawable, getTheme()));
        }
    }

}
