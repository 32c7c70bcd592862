/*
 * Keeps a LinearLayout's system-window handling to the bottom inset only. Both inset callbacks
 * copy the left, top and right insets into systemWindowInsets and zero them before passing the
 * insets to the superclass. fitSystemWindows handles the Rect-based path and onApplyWindowInsets
 * handles the WindowInsets path. Both are final, so subclasses cannot skip this step.
 */
package com.telrobex.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 记录系统窗口的左、上、右边距,并将其清零,只保留底部边距交给父类处理.
 */
public class FullScreenLinearLayout extends LinearLayout {

    /**
     * Slots 0, 1 and 2 hold the left, top and right insets from whichever callback ran last.
     */
    private int[] systemWindowInsets = new int[4];

    public FullScreenLinearLayout(Context context) {
        super(context);
    }

    public FullScreenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenLinearLayout(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullScreenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemWindowInsets[0] = insets.left;
            systemWindowInsets[1] = insets.top;
            systemWindowInsets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        // With the three sides zeroed, any padding the superclass derives from these insets comes
        // from the bottom alone, such as a navigation bar.
        return super.fitSystemWindows(insets);
    }


    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            {
                systemWindowInsets[0] = insets.getSystemWindowInsetLeft();
                systemWindowInsets[1] = insets.getSystemWindowInsetTop();
                systemWindowInsets[2] = insets.getSystemWindowInsetRight();
                insets = insets.replaceSystemWindowInsets(0, 0, 0, insets
                        .getSystemWindowInsetBottom());
            }
            return super.onApplyWindowInsets(insets);
        }
        // Below API 20 the insets come back unchanged and the superclass is never consulted.
        return insets;
    }

}
