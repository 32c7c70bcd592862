/*
 * Sets up status bar appearance for activities on KitKat and later. setTranslucentStatus lets
 * content draw behind the status bar, and setStatusBarView then sizes and colors a placeholder
 * view in the layout so content is not covered.
 */
package com.telrobex.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.telrobex.base.R;
import com.telrobex.base.activity2.StatusBarUtils;

import java.lang.reflect.Field;

/*******************************************************
 *
 * 状态栏相关工具类
 *
 *******************************************************/
public class StatusBarUtil {
    /**
     * 沉浸状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat, so older versions return without any change.
        if (!isSupported()) {
            return;
        }
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // From Android N the platform's DecorView keeps a semi-transparent status bar
                // color in a private field; setting it to transparent by reflection removes the
                // grey tint that the translucent flag would add.
                @SuppressLint("PrivateApi") Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(activity.getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
        StatusBarUtils.setStatusBarDark(activity, true);
    }

    /**
     * 设置状态栏占位视图的高度和背景颜色
     */
    public static void setStatusBarView(Activity activity, View rootView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // A layout with mtb_title_bar is left unchanged here, so only layouts without that title
        // bar get their placeholder adjusted.
        View titleBar = rootView.findViewById(R.id.mtb_title_bar);
        if (titleBar != null) {
            return;
        }

        View statusBarView = rootView.findViewById(R.id.v_status_bar);
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            // The placeholder takes the exact status bar height, so the content below starts where
            // the bar ends.
            layoutParams.height = BarUtils.getStatusBarHeight();
            statusBarView.setLayoutParams(layoutParams);
        }

        // A background set in the layout wins; the theme color is only a default.
        if (statusBarView != null && statusBarView.getBackground() == null) {
            statusBarView.setBackgroundColor(ContextCompat.getColor(activity, StatusBarUtils.getThemeColor().getColor()));
        }
    }

    private static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
