/*
 * Slides the given layout up from below to its laid-out position over 4 seconds with deceleration,
 * and returns the running animator. Below Lollipop nothing runs and null is returned.
 */
package com.dalnora.laren.user.presenter;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.mvp.view.YearView;

import com.blankj.utilcode.util.ScreenUtils;

public class GuidePresenter extends DomesticCommonPresenter<YearView> {

    public GuidePresenter(YearView vew) {
        attachView(vew);
    }

    public ObjectAnimator showCountDownAnimator(RelativeLayout counDownBg) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The start offset is the screen height minus the view's top. For example, a 1920 px
            // screen and a top of 1500 gives a start 420 px down.
            ObjectAnimator animator = ObjectAnimator.ofFloat(counDownBg, "translationY",ScreenUtils.getScreenHeight() - counDownBg.getTop(), 0f);
            animator.setDuration(4000);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            return animator;
        }
        return null;
    }
}
