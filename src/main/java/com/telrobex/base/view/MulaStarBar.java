/*
 * Draws a five-star rating bar and turns touches into marks. Every mark, whether from setStarMark
 * or from a touch, goes through setMark. setMark clamps and rounds it, stores it in starMark,
 * updates the spoken description and redraws. onDraw then paints each star grey and lays gold over
 * it, clipped to that star's share of the mark. Only changes made by touch reach the listener.
 */
package com.telrobex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A row of five stars showing a mark from 0 to 5. Once a listener is set, touching or dragging
 * along the row sets the mark (whole stars with setIntegerMark(true), otherwise half stars) and
 * reports it; without one the bar only shows the mark.
 */
public class MulaStarBar extends View {
    private static final int STAR_COUNT = 5;

    /**
     * Star and gap sizes are fixed in dp, and measuring, drawing and touch mapping all use them,
     * so one star's left edge is 36dp from the next.
     */
    private final int starSize = SizeUtils.dp2px(28);
    private final int starSpacing = SizeUtils.dp2px(8);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    /**
     * Always between 0 and 5 and a multiple of 0.5 (of 1 in integer mode), since setMark is its
     * only writer.
     */
    private double starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public MulaStarBar(Context context) {
        this(context, null);
    }

    public MulaStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        buildStarPath();
    }

    /**
     * A five-pointed star filling a starSize square at the origin.
     */
    private void buildStarPath() {
        float r = starSize / 2f;
        // Inner points at 0.4 of the outer radius set how slim the arms are.
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at minus 90 degrees; even ones are
            // the tips, odd ones the notches between them.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(int mark) {
        setMark(mark, false);
    }

    public double getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    private void setMark(double mark, boolean fromUser) {
        // Rounding goes upward: in half mode 2.1 gives ceil(4.2)/2 = 2.5, in integer mode it gives
        // 3, so touching the first sliver of a star lights at least half of it.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        if (integerMark) {
            mark = Math.ceil(mark);
        } else {
            mark = Math.ceil(mark * 2) / 2;
        }
        // Compared before starMark is overwritten, so a drag that stays inside the same half star
        // reports nothing new.
        boolean changed = mark != starMark;
        starMark = mark;
        // What a screen reader says of the bar, e.g. "3星".
        setContentDescription((mark == Math.floor(mark) ? String.valueOf((int) mark) : String.valueOf(mark)) + "星");
        invalidate();
        if (fromUser && changed && onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is 5 × 28 + 4 × 8 = 172dp plus padding; resolveSize lets the parent's
        // spec cap or override it.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The stars sit centred in the view.
     */
    private float rowLeft() {
        int rowWidth = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        // Spare width is split evenly on both sides; onTouchEvent uses the same left edge, so
        // touches line up with the drawing.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = rowLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = left + i * (starSize + starSpacing);
            canvas.save();
            canvas.translate(x, top);
            paint.setColor(Color.parseColor("#E0E0E0"));
            canvas.drawPath(starPath, paint);
            // The share of star i that is gold: with a mark of 2.5, stars 0 and 1 get 1, star 2
            // gets 0.5 and the rest get 0.
            double fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip cuts only the gold copy, leaving the grey star showing to its right;
                // restore then undoes both the clip and the translate before the next star.
                canvas.clipRect(0, 0, (float) (starSize * fill), starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar also leaves touches to the default handling.
        if (onStarChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture, so a drag along the row
                // keeps reaching this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - rowLeft();
                int step = starSize + starSpacing;
                // For x = 50dp: index = floor(50 / 36) = 1, part = (50 − 36) / 28 = 0.5, mark 1.5.
                // Left of the row the index goes negative and setMark clamps the mark to 0; past
                // the right end it clamps to 5.
                int index = (int) Math.floor(x / step);
                // The part of the star under the finger; the gap after a star counts as all of it.
                double part = Math.min(1, (x - index * step) / (double) starSize);
                setMark(index + part, true);
                return true;
            default:
                return true;
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(double mark);
    }
}
