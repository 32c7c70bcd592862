/*
 * Configures the shared title bar layout by locating child views through fixed ids: the right-side
 * text, the right-side icon, and the status bar placeholder. The setters for the right side make
 * the view visible and return it, so callers can attach click listeners.
 */
package com.telrobex.base.util;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.R;

/*******************************************************
 *
 * 标题栏设置右边的按钮内容
 *
 *******************************************************/
public class TitleBarUtils {
    /**
     * 设置标题栏右侧的文字并显示
     */
    public static TextView setRightText(View titleBar, String text) {
        // Assumes the titleBar contains tv_right.
        TextView textView = titleBar.findViewById(R.id.tv_right);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    /**
     * 设置状态栏占位视图的背景颜色
     */
    public static void setStatusBarColor(View titleBar, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        View statusBarView = titleBar.findViewById(R.id.v_status_bar);
        // Layouts without the placeholder are skipped.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(colorRes);
        }
    }

    /**
     * 设置标题栏右侧的图标并显示
     */
    public static ImageView setRightIcon(View titleBar, int iconRes) {
        // Assumes the titleBar contains btn_right, which is used as an ImageView.
        ImageView imageView = titleBar.findViewById(R.id.btn_right);
        imageView.setImageResource(iconRes);
        imageView.setVisibility(View.VISIBLE);
        return imageView;
    }
}
