/*
 * A swipe-menu list that reports the height of all its rows when measured, so a surrounding scroll
 * container can show every item.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.swipe.SwipeMenuListView;

public class ImbeddedSwipeMenuListView extends SwipeMenuListView {

    public ImbeddedSwipeMenuListView(Context context) {
        super(context);
    }

    public ImbeddedSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImbeddedSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 让listview全部item项在scrollview中完全展示出来
        // widthMeasureSpec 由父类传入的宽度
        // heightMeasureSpec 由父类传入的高度
        // MeasureSpec.AT_MOST 自适应
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
