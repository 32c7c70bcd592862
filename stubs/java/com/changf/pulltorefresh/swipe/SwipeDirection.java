/* Replacement for changf PullToRefresh's SwipeDirection (not served): LEFT lets a SwipeViews be swiped left to show
 * its right menu, NONE keeps it shut. */
package com.changf.pulltorefresh.swipe;

public enum SwipeDirection {
    LEFT, NONE
}
