/*
 * Bottom sheet dialog that shows a title and a message, with one confirm button that closes it.
 * Views are bound through annotations. Each time the dialog starts, onStart sets up the window
 * (slide animation, bottom gravity, transparent background, full width) before the base start
 * runs.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class SharingAlertDialog extends IDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public SharingAlertDialog(Context context, String title, String content) {
        super(context, R.layout.layout_sharing_alert);
        // The annotated views must already be bound when the superclass constructor returns, or
        // these setText calls would fail.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);    //添加动画
        // lp is the same attributes object returned here, so this gravity is applied by
        // setAttributes(lp) below.
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);

        super.onStart();
    }
}
