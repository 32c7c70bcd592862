/* Replacement for changf PullToRefresh's SwipeListView (not served): a ListView whose rows are SwipeViews around the
 * adapter's views. Swiping a row left shows the menu the SwipeMenuCreator builds for it; a click on a menu button
 * reports that row's adapter position. Touching another row shuts an open one. Item clicks work as usual. */
package com.changf.pulltorefresh.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private SwipeViews touchedRow;

    public SwipeListView(Context context) {
        super(context);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeViews) {
                ((SwipeViews) getChildAt(i)).setSwipeMenuCreator(creator);
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    private boolean trackSwipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View row = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
            touchedRow = row instanceof SwipeViews ? (SwipeViews) row : null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof SwipeViews && getChildAt(i) != touchedRow) {
                    ((SwipeViews) getChildAt(i)).closeMenu();
                }
            }
        }
        return touchedRow != null && touchedRow.trackSwipe(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasSwiping = touchedRow != null && touchedRow.isSwiping();
        if (trackSwipe(ev)) {
            if (!wasSwiping) {
                // The list stops scrolling or pressing a row once the gesture is a swipe.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Hands the list SwipeViews rows holding the adapter's views.
     */
    private class RowAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeViews row = convertView instanceof SwipeViews ? (SwipeViews) convertView : new SwipeViews(getContext());
            row.bindRow(position, adapter.getView(position, row.getContentView(), row), menuCreator);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
