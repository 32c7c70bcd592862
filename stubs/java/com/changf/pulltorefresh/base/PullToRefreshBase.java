/* Replacement for changf PullToRefresh's PullToRefreshBase (not served): a FrameLayout holding the list it wraps.
 * The app only ever switches pulling off (Mode.DISABLED) and sets no refresh listener, so this replacement has no
 * pull handling at all. */
package com.changf.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

public abstract class PullToRefreshBase<T extends ListView> extends FrameLayout {

    public enum Mode {
        DISABLED
    }

    private final T refreshView;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = createRefreshView(context);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshView(Context context);

    public T getRefreshView() {
        return refreshView;
    }

    /**
     * Nothing to switch: the list is never pulled (the only mode the app uses is DISABLED).
     */
    public void setMode(Mode mode) {
    }

    public void setEmptyView(View emptyView) {
        refreshView.setEmptyView(emptyView);
    }
}
