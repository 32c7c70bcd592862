/*
 * A ScrollView that ignores drags starting over two placeholder areas and can pin the address
 * bar's height. On each ACTION_DOWN, dispatchTouchEvent records in touchEnabled whether the press
 * lies outside both areas. onTouchEvent then handles or refuses every event of that gesture based
 * on that flag. toggleAdvertisement briefly swaps the advertisement block for the bottom
 * placeholder so the address bar's measured height can be captured and fixed.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tdft.user.R;

/**
 * 首页ScrollView
 *
 */
public class HomeScrollView extends ScrollView {

    /**
     * Decided once per gesture on ACTION_DOWN and read by onTouchEvent for every later event until
     * the next press.
     */
    private boolean touchEnabled = true;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void toggleAdvertisement() {
        final LinearLayout addressLl = findViewById(R.id.home_address_ll);
        final LinearLayout advertisementLl = findViewById(R.id.home_advertisement_ll);
        final View bottomView = findViewById(R.id.home_bottom_v);
        // 地址栏高度已固定且底部占位已隐藏时无需处理
        if (bottomView.getVisibility() != View.VISIBLE && addressLl.getLayoutParams().height == addressLl.getMeasuredHeight()) {
            return;
        }

        // Hiding the advertisement and showing the placeholder changes what the next layout pass
        // measures. The posted runnable runs after that pass, so getMeasuredHeight() there
        // reflects this temporary arrangement before both blocks are switched back.
        advertisementLl.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                addressLl.getLayoutParams().height = addressLl.getMeasuredHeight();
                addressLl.requestLayout();
                advertisementLl.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            // Raw coordinates are screen coordinates, matching getLocationOnScreen in
            // isPointInView.
            touchEnabled = isOutsideEmptyViews(x, y);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false means this view does not consume the event, so a gesture that began
            // on a placeholder does not scroll it.
            return false;
        }
    }

    private boolean isOutsideEmptyViews(int x, int y) {
        return !isPointInView(findViewById(R.id.home_top_empty), x, y)
                && !isPointInView(findViewById(R.id.home_top_empty2), x, y);
    }

    private boolean isPointInView(View v, int x, int y) {
        if (v == null) return false;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        // Bounds are inclusive and use the measured size: a view at (0,100) measuring 200x50
        // contains y from 100 to 150.
        return y >= top && y <= bottom && x >= left && x <= right;
    }
}
