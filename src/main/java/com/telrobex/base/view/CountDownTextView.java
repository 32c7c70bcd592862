package com.telrobex.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get verification code" button. startCountDown disables it and shows the seconds left
 * until a new code may be asked for; at the end, or when stopped, it shows its own text again
 * and takes taps again.
 */
public class CountDownTextView extends AppCompatTextView {
    private static final int SECONDS = 60;

    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        // A second start while counting begins again from the full time.
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        setEnabled(false);
        setText(SECONDS + "s后重新获取");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick still shows the full time.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void start() {
        startCountDown();
    }

    /**
     * Ends the countdown at once and makes the button usable again.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    public void cancelCountDown() {
        stopCountDown();
    }

    public void stop() {
        stopCountDown();
    }

    private void reset() {
        timer = null;
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the timer from outliving the page.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
