/*
 * Shows an upgrade prompt that lists one row per release note and reports the user's choice
 * through ResultListener. The buttons only notify the listener and do not close the dialog
 * themselves, and clicks are ignored until setListener has been called. On a forced upgrade the
 * cancel button is hidden, leaving confirm as the only choice.
 */
package com.telrobex.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.R;
import com.telrobex.base.dialog.IDialog;

import java.util.List;

/**
 * 【有更新】升级提示弹窗
 */

public class UpgradePromptDialog extends IDialog {
    /**
     * Set after construction through setListener; while null, both buttons do nothing.
     */
    private ResultListener listener;

    public UpgradePromptDialog(Context context,boolean isMustUpgrade,List<String> iterationComments) {
        super(context, R.layout.layout_upgrade_dialog);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);//如果你不希望用户点击区域之外取消对话框，调用这个方法并传递false

        TextView cancel =findViewById(R.id.tv_cancle);
        cancel.setOnClickListener(v->{
            if (listener!=null){
                listener.onResult(false);
            }
        });
        TextView confirm =findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v->{
            if (listener!=null){
                listener.onResult(true);
            }
        });

        // A forced upgrade leaves only the confirm button, so the listener can only receive true.
        if (isMustUpgrade){
            cancel.setVisibility(View.GONE);
        }else {
            cancel.setVisibility(View.VISIBLE);
        }

        //加载迭代注释
        LinearLayout ll_upgrade_content = findViewById(R.id.ll_upgrade_content);
        // Each note becomes its own inflated row; an empty list adds no rows, and a null list
        // throws when iteration begins.
        for (String iterationComment :iterationComments){
            View iterationView = View.inflate(context, R.layout.layout_upgrade_content_item, null);
            TextView tv_upgrade_content = iterationView.findViewById(R.id.tv_upgrade_content);
            tv_upgrade_content.setText(iterationComment);
            ll_upgrade_content.addView(iterationView);
        }
    }

    @Override
    public void show() {
        setCancelable(false);//点击返回键不允许取消（当点击返回键的时候还返回，不执行dismiss()的方法）
        //设置dialog宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math keeps 80% of the screen width, e.g. 1080 * 4 / 5 = 864 px.
        params.width = ScreenUtils.getScreenWidth()*4/5;
        getWindow().setAttributes(params);
        super.show();
    }

    public interface ResultListener {
        void onResult(boolean confirm); // 返回用户是否确认更新
    }

    /**设置结果回调*/
    public UpgradePromptDialog setListener(ResultListener listener) {
        // Returns this so the listener can be chained onto construction before show().
        this.listener = listener;
        return this;
    }
}
