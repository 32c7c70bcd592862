package com.telrobex.base.view.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.view.picker.adapter.BaseStringAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the rows of a BaseStringAdapter stacked in a column, wheelSize of them in view,
 * the selected one in the middle between two lines. Dragging or flinging turns the wheel, which
 * then settles on the nearest row; tapping a row turns it to that row. When the wheel settles on
 * a new row the listener hears of it; setSelection reports the row too, once the current work on
 * the main thread is done (so a listener set just after still hears it).
 * Call setWheelAdapter before setWheelData.
 */
public class WheelView<T> extends ViewGroup {
    private static final int SNAP_DURATION = 200;

    private BaseStringAdapter<T> adapter;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;

    /** The row the wheel rests on, which getCurrentPosition reports. */
    private int currentPosition;
    /** The row in the middle right now, shown in the selected colours. */
    private int highlightedPosition = -1;
    private int itemHeight;

    private String extraText;
    private final Paint extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int extraMargin;
    private final Paint linePaint = new Paint();

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** True while a fling or a snap runs; when it ends the wheel settles on a row. */
    private boolean settling;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }

        @Override
        public void onInvalidated() {
            rebuildRows();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        linePaint.setStrokeWidth(Math.max(1, SizeUtils.dp2px(0.5f)));
    }

    public void setWheelAdapter(BaseStringAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        rebuildRows();
    }

    public BaseStringAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Hands a copy of data to the adapter, which then redraws the rows.
     */
    public void setWheelData(List<T> data) {
        List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        adapter.dataList.clear();
        adapter.dataList.addAll(copy);
        adapter.notifyDataSetChanged();
    }

    /**
     * The number of rows in view, the selected one in the middle.
     */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = Math.max(1, wheelSize);
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        highlightedPosition = -1;
        updateHighlight(currentPosition);
    }

    /**
     * A fixed label (a unit such as 年 or 月) drawn margin pixels right of the wheel's centre, on
     * the selected row.
     */
    public void setExtraText(String text, int textColor, int textSize, int margin) {
        extraText = text;
        extraPaint.setColor(textColor);
        extraPaint.setTextSize(textSize);
        extraMargin = margin;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    public OnWheelItemSelectedListener<T> getOnWheelItemSelectedListener() {
        return onWheelItemSelectedListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Turns the wheel straight to position and reports it to the listener afterwards.
     */
    public void setSelection(int position) {
        currentPosition = clampPosition(position);
        scroller.forceFinished(true);
        settling = false;
        if (itemHeight > 0) {
            scrollTo(0, currentPosition * itemHeight);
        }
        updateHighlight(currentPosition);
        post(this::notifySelected);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(itemCount() - 1, position));
    }

    private void notifySelected() {
        if (onWheelItemSelectedListener != null && currentPosition < itemCount()) {
            onWheelItemSelectedListener.onItemSelected(currentPosition, adapter.getItem(currentPosition));
        }
    }

    private void rebuildRows() {
        removeAllViews();
        int count = itemCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(i, null, this));
        }
        currentPosition = clampPosition(currentPosition);
        scroller.forceFinished(true);
        settling = false;
        highlightedPosition = -1;
        updateHighlight(currentPosition);
        requestLayout();
    }

    /**
     * Colours every text of the middle row with the selected colour and the others with the
     * normal one, all at the style's size.
     */
    private void updateHighlight(int position) {
        if (position == highlightedPosition) {
            return;
        }
        highlightedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle(getChildAt(i), i == position);
        }
    }

    private void applyStyle(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(selected ? style.selectedTextColor : style.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i), selected);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int rowHeight = 0;
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, unspecified);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            rowWidth = Math.max(rowWidth, child.getMeasuredWidth());
        }
        itemHeight = rowHeight > 0 ? rowHeight : SizeUtils.dp2px(40);
        // Every row gets the same slot height, so the rows line up with the middle band.
        int exactRow = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() != itemHeight) {
                child.measure(childWidthSpec, exactRow);
            }
        }
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = rowWidth + getPaddingLeft() + getPaddingRight();
        }
        int height = resolveSize(itemHeight * wheelSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The top of the middle slot, where row 0 sits when the wheel is not turned.
     */
    private int middleTop() {
        return (getHeight() - itemHeight) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = middleTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top + i * itemHeight, getPaddingLeft() + child.getMeasuredWidth(),
                    top + (i + 1) * itemHeight);
        }
        if (!dragging && !settling) {
            scrollTo(0, currentPosition * itemHeight);
        }
    }

    private int maxScroll() {
        return Math.max(0, (itemCount() - 1) * itemHeight);
    }

    private int positionAtScroll() {
        return itemHeight == 0 ? currentPosition : clampPosition(Math.round(getScrollY() / (float) itemHeight));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateHighlight(positionAtScroll());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    startDrag(event.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(float y) {
        dragging = true;
        lastY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    startDrag(y);
                }
                if (dragging) {
                    int target = Math.max(0, Math.min(maxScroll(), Math.round(getScrollY() + lastY - y)));
                    scrollTo(0, target);
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        settling = true;
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
                        startScrollSteps();
                    } else {
                        snapTo(positionAtScroll());
                    }
                } else {
                    // A tap turns the wheel to the row under the finger.
                    int row = (int) Math.floor((getScrollY() + y - middleTop()) / (float) itemHeight);
                    snapTo(clampPosition(row));
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(positionAtScroll());
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapTo(int position) {
        settling = true;
        scroller.startScroll(0, getScrollY(), 0, position * itemHeight - getScrollY(), SNAP_DURATION);
        startScrollSteps();
    }

    /**
     * One animation frame of a fling or snap; when the scroller is done the wheel settles.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postOnAnimation(this);
            } else if (settling) {
                int position = positionAtScroll();
                if (getScrollY() != position * itemHeight) {
                    // A fling ended between rows.
                    snapTo(position);
                    return;
                }
                settling = false;
                if (position != currentPosition) {
                    currentPosition = position;
                    notifySelected();
                }
            }
        }
    };

    private void startScrollSteps() {
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas moves with the scroll, so the fixed band is drawn at scrollY.
        float top = getScrollY() + middleTop();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (extraText != null) {
            float baseline = top + itemHeight / 2f - (extraPaint.ascent() + extraPaint.descent()) / 2f;
            canvas.drawText(extraText, getWidth() / 2f + extraMargin, baseline, extraPaint);
        }
    }

    /**
     * Text colours and size (in sp) of the rows.
     */
    public static class WheelViewStyle {
        public int textColor = Color.parseColor("#999999");
        public int selectedTextColor = Color.parseColor("#333333");
        public float textSize = 16;
    }

    public static class WheelStyle extends WheelViewStyle {
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    public interface OnItemSelectedListener<T> extends OnWheelItemSelectedListener<T> {
    }
}
