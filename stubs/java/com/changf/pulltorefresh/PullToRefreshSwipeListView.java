/* Replacement for changf PullToRefresh's PullToRefreshSwipeListView (not served): the wrapper (see
 * PullToRefreshBase) around a SwipeListView, whose rows swipe open a menu. */
package com.changf.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.changf.pulltorefresh.base.PullToRefreshBase;
import com.changf.pulltorefresh.swipe.SwipeListView;

public class PullToRefreshSwipeListView extends PullToRefreshBase<SwipeListView> {

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeListView createRefreshView(Context context) {
        return new SwipeListView(context);
    }
}
