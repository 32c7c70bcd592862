/* Replacement for changf PullToRefresh's SwipeMenuCreator (not served): builds the menu a SwipeViews (or a
 * SwipeListView row) shows on its right each time it opens. */
package com.changf.pulltorefresh.swipe;

public interface SwipeMenuCreator {
    SwipeMenu createRightMenu();
}
