package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.tdft.user.R;

/**
 * On/off switch: a rounded track with a round knob, blue and knob on the right when opened.
 * A tap asks for the other state: with a StateChangedListener set, the listener decides and
 * applies it with toggleSwitch; without one the switch simply flips. setOpened sets the state
 * without telling anyone.
 */
public class ContactSwitchView extends View {

    private boolean opened;
    private StateChangedListener listener;
    private Paint paint;
    private RectF rect;

    public ContactSwitchView(Context context) {
        super(context);
        init();
    }

    public ContactSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    toggleSwitch(!opened);
                } else if (opened) {
                    listener.onClosed(ContactSwitchView.this);
                } else {
                    listener.onOpened(ContactSwitchView.this);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Moves the switch to the given state; the listeners call it to accept a tap.
     */
    public void toggleSwitch(boolean open) {
        setOpened(open);
    }

    public void setOnStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(SizeUtils.dp2px(48.0F) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(SizeUtils.dp2px(28.0F) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;

        // Track
        paint.setColor(ContextCompat.getColor(getContext(), opened ? R.color.color_00aeef : R.color.color_e5e5e5));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Knob, inset by 2dp inside the track
        float inset = SizeUtils.dp2px(2.0F);
        float cx = opened ? right - radius : left + radius;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }

    public interface StateChangedListener {
        void onOpened(ContactSwitchView view);

        void onClosed(ContactSwitchView view);
    }
}
