/* Replacement for handmark Android-PullToRefresh (not served): a FrameLayout holding a ListView. The list gets a
 * header row and a footer row that show while a refresh runs (so list positions start at 1, as the callers expect).
 * A refresh starts by setRefreshing(), by pulling down at the top or up at the bottom, or by scrolling onto the last
 * row, as the Mode allows; it calls the OnRefreshListener2 and lasts until onRefreshComplete(). No animations. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends ListView> extends FrameLayout {

    /**
     * Which ends of the list can be pulled to refresh.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends ListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    /** How far a finger must pull past the end of the list to start a refresh. */
    private final int pullDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean pulledThisGesture;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private boolean lastRowVisible;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        refreshableView = createRefreshableView(context);
        headerIndicator = addIndicator("正在刷新...", true);
        footerIndicator = addIndicator("正在加载...", false);
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                boolean visible = totalCount > 0 && firstVisible + visibleCount >= totalCount;
                // The user scrolled the last row into view: load more.
                if (visible && !lastRowVisible && scrollState != SCROLL_STATE_IDLE && mode.allowsEnd()) {
                    startRefreshing(false);
                }
                lastRowVisible = visible;
            }
        });
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    private TextView addIndicator(String text, boolean header) {
        FrameLayout row = new FrameLayout(getContext());
        TextView indicator = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        indicator.setPadding(0, padding, 0, padding);
        indicator.setGravity(Gravity.CENTER);
        indicator.setText(text);
        indicator.setVisibility(GONE);
        row.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header) {
            refreshableView.addHeaderView(row, null, false);
        } else {
            refreshableView.addFooterView(row, null, false);
        }
        return indicator;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh as if the list had been pulled: from the top, or from the bottom when only that end may be
     * pulled. doScroll moves the list to that end first.
     */
    public final void setRefreshing(boolean doScroll) {
        if (mode == Mode.DISABLED || refreshing) {
            return;
        }
        boolean fromStart = mode != Mode.PULL_FROM_END;
        if (doScroll) {
            refreshableView.setSelection(fromStart ? 0 : refreshableView.getCount() - 1);
        }
        startRefreshing(fromStart);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    private void startRefreshing(boolean fromStart) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        (fromStart ? headerIndicator : footerIndicator).setVisibility(VISIBLE);
        if (refreshListener != null) {
            if (fromStart) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watches the gesture without taking it: a pull past the top or the bottom starts one refresh.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulledThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulledThisGesture && !refreshing) {
                    if (dy > pullDistance && mode.allowsStart() && isAtStart()) {
                        pulledThisGesture = true;
                        startRefreshing(true);
                    } else if (dy < -pullDistance && mode.allowsEnd() && isAtEnd()) {
                        pulledThisGesture = true;
                        startRefreshing(false);
                    }
                }
                break;
            default:
                break;
        }
        // Keeps receiving the gesture, though nothing under the finger takes it (an empty list), while it may pull.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED;
    }

    private boolean isAtStart() {
        ListView list = refreshableView;
        if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    private boolean isAtEnd() {
        ListView list = refreshableView;
        if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }
}
