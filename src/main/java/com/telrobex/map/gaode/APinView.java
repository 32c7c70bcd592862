package com.telrobex.map.gaode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.OrderType;

import java.lang.reflect.Field;

/**
 * Pin overlay kept horizontally centred on the screen. The inflated layout must have a ViewGroup
 * as first child, and that ViewGroup a TextView as first child.
 */
public class APinView extends RelativeLayout {

    private ViewGroup pinContainer;
    private TextView contentView;
    private PositionChangeTracker aPinData;
    private ValueAnimator bounceAnimator;
    private AnimatorSet animatorSet;

    private int[] screenSize;

    private int duration = 300;
    private PinAnimationCallback callback;

    private boolean openedCity = true;

    private OrderType orderType;

    public APinView(Context context) {
        this(context, null);
    }

    // Forces the animator duration scale to 1 via reflection so the animation
    // is not affected by the system animation scale setting.
    private void setDurationScale(ValueAnimator valueAnimator) {
        try {
            Field mDurationScale = valueAnimator.getClass().getDeclaredField("sDurationScale");
            mDurationScale.setAccessible(true);
            mDurationScale.setFloat(valueAnimator, 1.0f);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public APinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionChangeTracker getAPinData() {
        return aPinData;
    }

    public TextView getContentView() {
        return this.contentView;
    }

    public APinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenSize = getScreenSize(context);
    }

    public OrderType getOrderType() {
        return orderType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fails with ClassCastException if the layout breaks the child structure described above.
        pinContainer = (ViewGroup) getChildAt(0);
        contentView = (TextView) pinContainer.getChildAt(0);
        int[] sizes = measureView(pinContainer);
        // Integer centring: a 1080 px screen and a 200 px pin give x = 540 - 100 = 440.
        pinContainer.setX(screenSize[0] / 2 - sizes[0] / 2);
    }

    public void setAPinData(PositionChangeTracker aPin) {
        this.aPinData = aPin;
    }

    public void setApinContent(String content) {
        contentView.setText(content);
        // Drawables are cleared before measuring so the width used for centring covers the text
        // alone. The spannable overload skips this reset.
        resetContentView();
        int[] sizes = measureView(pinContainer);
        pinContainer.setX(screenSize[0] / 2 - sizes[0] / 2);
    }

    public void setOpenedCity(boolean openedCity) {
        this.openedCity = openedCity;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    private void resetContentView() {
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        contentView.setCompoundDrawablePadding(0);
        // Lets clickable spans in the text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isOpenedCity() {
        return openedCity;
    }

    public void cancelAnimations() {
        // Both animators are assigned together in startAnimation, so this check also covers
        // bounceAnimator.
        if (animatorSet != null) {
            bounceAnimator.end();
            animatorSet.end();
        }
    }

    public void hideContent() {
        contentView.setVisibility(View.INVISIBLE);
    }

    private int[] measureView(View view) {
        // UNSPECIFIED with size 0 yields the view's natural size, independent of any parent
        // bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public void setApinContent(SpannableStringBuilder spannableStringBuilder) {
        contentView.setText(spannableStringBuilder);
        int[] sizes = measureView(pinContainer);
        pinContainer.setX(screenSize[0] / 2 - sizes[0] / 2);
    }

    public void startAnimation(PinAnimationCallback pinAnimationCallback) {
        // The callback is replaced before the old set is ended; the old run's listener is removed
        // first, so no end report from the old run reaches this new callback.
        this.callback = pinAnimationCallback;
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            this.bounceAnimator.removeAllListeners();
            this.animatorSet.end();
            this.animatorSet = null;
        }

        this.animatorSet = new AnimatorSet();
        // Offsets are in dp: top 10 dp, up to 0 and back. With one repeat the bounce plays twice,
        // 600 ms at the 300 ms duration.
        this.bounceAnimator = ValueAnimator.ofFloat(10.0f, 0.0f, 10.0f);
        bounceAnimator.setDuration(duration);
        bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                // setY is absolute within the parent; at density 3, 10 dp is 30 px.
                pinContainer.setY(dipToPx(y));
            }
        });
        bounceAnimator.addListener(new PinAnimatorListener());
        bounceAnimator.setRepeatCount(1);
        setDurationScale(bounceAnimator);
        this.animatorSet.play(bounceAnimator);
        this.animatorSet.start();
    }

    public int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    public float dipToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    public interface PinAnimationCallback {
        void onAnimationFinished(boolean success);
    }

    private class PinAnimatorListener implements Animator.AnimatorListener {
        /**
         * One listener per run, so started starts false for every animation.
         */
        private boolean started;

        @Override
        public void onAnimationStart(Animator animation) {

            // If this check fails, the pin stays hidden and started stays false, so onAnimationEnd
            // reports false.
            if (PriceFormatter.isAvailable(getContext())) {

                started = true;
                pinContainer.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.INVISIBLE);
                int[] sizes = measureView(pinContainer);
                pinContainer.setX(screenSize[0] / 2 - sizes[0] / 2);

            } else {
                pinContainer.setVisibility(View.INVISIBLE);

            }

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (started) {
                // The text shows after the bounce only for Now orders; otherwise it stays
                // invisible.
                if (orderType == OrderType.Now) {
                    contentView.setVisibility(View.VISIBLE);
                }
                callback.onAnimationFinished(true);
            } else {
                callback.onAnimationFinished(false);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
