/*
 * Animates a view's layout height between zero and a target value, to expand or collapse it. A
 * ValueAnimator steps an int height, and on each frame its update listener writes that value into
 * the view's LayoutParams and requests a layout pass. The view is made visible when the animation
 * starts, and it must already have LayoutParams.
 */
package com.telrobex.base.tools.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class HeightAnimator {

    /**
     * @param view     控件
     * @param height   目标高度值
     * @param action   动画action
     * @param duration 动画执行时间
     */
    public static void animateHeight(final View view, int height, AnimateAction action, int duration) {
        ValueAnimator valueAnimator;
        // HIDDEN runs from height down to 0; every other action runs from 0 up to height.
        if (action == AnimateAction.HIDDEN) {
            valueAnimator = ValueAnimator.ofInt(height, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, height);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curHeight = (int) animation.getAnimatedValue();
                // Changing LayoutParams alone is not applied until requestLayout triggers a new
                // measure and layout pass.
                view.getLayoutParams().height = curHeight;
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set to VISIBLE even for HIDDEN, and nothing changes it at the end,
                // so a collapsed view stays VISIBLE at height 0.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
