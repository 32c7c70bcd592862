/* Replacement for the handmark PullToRefresh fork's SwipeMenuListView (not served): the app never gives it a menu
 * creator (it only lists rows in the collected-address dialog and is measured by ImbeddedSwipeMenuListView), so it
 * is a plain ListView. */
package com.handmark.pulltorefresh.library.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
