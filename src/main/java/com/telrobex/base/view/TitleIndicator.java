package com.telrobex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.bean.FragmentTab;

import java.util.List;

/**
 * The row of tab titles above a ViewPager, one equal-width title per FragmentTab, with a short
 * line under the current one. Tapping a title turns the pager to it; the page listener of the
 * hosting fragment passes the pager's scroll (onScrolled/scrollTo) and page changes
 * (onSwitched/setSelected) back, so the line slides with the finger.
 */
public class TitleIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#00ADEF");

    private final Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int footerLineHeight = SizeUtils.dp2px(2);
    private int footerLineWidth = SizeUtils.dp2px(30);

    private ViewPager viewPager;
    private int selectedTab;
    /** The pager's scroll in pixels: page stride times page, plus the drag. */
    private int scrollOffset;

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        setMinimumHeight(SizeUtils.dp2px(44));
        footerPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Width of the line under the current title, in dp.
     */
    public void setFooterLineWidth(int widthDp) {
        footerLineWidth = SizeUtils.dp2px(widthDp);
        invalidate();
    }

    /**
     * Builds one title per tab and starts on startTab.
     */
    public void setup(int startTab, List<? extends FragmentTab> tabs, ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTitle());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setOnClickListener(v -> {
                if (TitleIndicator.this.viewPager != null) {
                    TitleIndicator.this.viewPager.setCurrentItem(index);
                }
                onSwitched(index);
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onSwitched(startTab);
        onScrolled(startTab * pageStride());
    }

    public void init(int startTab, List<? extends FragmentTab> tabs, ViewPager viewPager) {
        setup(startTab, tabs, viewPager);
    }

    private int pageStride() {
        return viewPager == null ? 0 : viewPager.getWidth() + viewPager.getPageMargin();
    }

    public void onScrolled(int offset) {
        scrollOffset = offset;
        invalidate();
    }

    public void scrollTo(int offset) {
        onScrolled(offset);
    }

    public void onSwitched(int tab) {
        selectedTab = tab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            title.setTextColor(i == tab ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // Before the pager has a width there is no scroll to follow, so the line goes to the tab.
        if (pageStride() == 0) {
            invalidate();
        }
    }

    public void setSelected(int tab) {
        onSwitched(tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        int stride = pageStride();
        float position = stride > 0 ? scrollOffset / (float) stride : selectedTab;
        float center = getPaddingLeft() + tabWidth * (position + 0.5f);
        float half = Math.min(footerLineWidth, tabWidth) / 2f;
        canvas.drawRect(center - half, getHeight() - footerLineHeight, center + half, getHeight(), footerPaint);
    }
}
