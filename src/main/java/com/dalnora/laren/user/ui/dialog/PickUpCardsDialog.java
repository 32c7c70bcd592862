/*
 * Bottom sheet with a text field prefilled from the caller, a tip line whose "50" is shown in
 * orange, and cancel and OK buttons. OK passes the trimmed text to TextCallback and dismisses;
 * cancel dismisses without calling back. The window animation is switched on and off as focus
 * changes.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.SpanBuilder;

import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class PickUpCardsDialog extends IDialog {
    @BindView(R.id.cards_edit)
    EditText etEdit;

    @BindView(R.id.cards_tip)
    TextView tvTip;

    private TextCallback callback;

    public PickUpCardsDialog(Context context, String str, TextCallback textCallback) {
        super(context, R.layout.zlr_dialog_pickup_cards);
        callback = textCallback;
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        tvTip.setText(SpanBuilder.create("举牌加收50元服务费")
                .colorPattern(Color.parseColor("#f06400"), "50")
                .build());
        etEdit.setText(str);
        // Places the cursor after the prefilled text. A null str makes str.length() throw; the
        // exception is caught here and the field stays empty.
        try {
            etEdit.setSelection(str.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cards_cancel, R.id.cards_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.cards_cancel) {
            dismiss();
        } else if (view.getId() == R.id.cards_ok) {
            // Leading and trailing whitespace is dropped, so input of only spaces reaches the
            // callback as an empty string.
            callback.setText(etEdit.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (getWindow() != null) {
            // Gaining focus with no animation set installs the sheet animation. Every other case,
            // including losing focus, resets it to 0, so the animation toggles with each focus
            // change.
            if (hasFocus && getWindow().getAttributes().windowAnimations == 0) {
                getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            } else {
                getWindow().setWindowAnimations(0);
            }
        }
    }

    public interface TextCallback {
        void setText(String str);
    }
}
