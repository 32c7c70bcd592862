/* Replacement for changf PullToRefresh's SwipeViews (not served): a FrameLayout around one content view. Swiping
 * it left (when its direction is LEFT; by touch or as a scroll) or openMenu() shows the menu its SwipeMenuCreator
 * builds at its right, the content moved aside; swiping right or closeMenu() hides it. A tap that is not a swipe
 * stays a click. No animations. */
package com.changf.pulltorefresh.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeViews extends FrameLayout {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private SwipeDirection direction = SwipeDirection.LEFT;
    private View menuView;
    /** The row's position when this is a SwipeListView row; what menu clicks report. */
    private int position;
    /** A SwipeListView row: the list reads the gestures and passes them on. */
    private boolean inList;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeViews(Context context) {
        this(context, null);
    }

    public SwipeViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
        if (direction == SwipeDirection.NONE) {
            closeMenu();
        }
    }

    public void openMenu() {
        if (menuCreator == null || direction == SwipeDirection.NONE) {
            return;
        }
        closeMenu();
        SwipeMenu menu = menuCreator.createRightMenu();
        if (menu == null) {
            return;
        }
        menuView = menu.createView(position);
        // Behind the content; onLayout moves the content aside by the menu's width.
        addView(menuView, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void closeMenu() {
        if (menuView != null) {
            removeView(menuView);
            menuView = null;
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(0);
        }
    }

    View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != menuView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Makes this a SwipeListView row showing content for the given position, shut.
     */
    void bindRow(int position, View content, SwipeMenuCreator creator) {
        inList = true;
        this.position = position;
        menuCreator = creator;
        closeMenu();
        View old = getContentView();
        if (old != content) {
            if (old != null) {
                removeView(old);
            }
            ViewGroup.LayoutParams params = content.getLayoutParams();
            addView(content, params instanceof LayoutParams ? params
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(menuView != null ? -menuView.getWidth() : 0);
        }
    }

    /**
     * Follows one gesture; answers whether the event belongs to a swipe, which opens or closes the menu when the
     * finger lifts. Only the x and y differences count, so the list may pass its own events.
     */
    boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (menuView != null || direction == SwipeDirection.LEFT)) {
                    swiping = true;
                    ViewGroup parent = inList ? (ViewGroup) getParent() : this;
                    if (parent != null && parent.getParent() != null) {
                        parent.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return swiping;
            case MotionEvent.ACTION_UP:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (ev.getX() < downX) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                boolean wasSwiping = swiping;
                swiping = false;
                return wasSwiping;
            default:
                return swiping;
        }
    }

    /**
     * The row moves left while its menu is shut and right while it is open.
     */
    @Override
    public boolean canScrollHorizontally(int dir) {
        return dir > 0 ? menuView == null && menuCreator != null && direction == SwipeDirection.LEFT : menuView != null;
    }

    boolean isSwiping() {
        return swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (!inList && trackSwipe(ev)) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inList) {
            return super.onTouchEvent(ev);
        }
        boolean wasSwiping = swiping;
        if (trackSwipe(ev)) {
            if (!wasSwiping) {
                // A swipe is no click: let the click handling forget the press.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        boolean handled = super.onTouchEvent(ev);
        // Keeps receiving the gesture when it could become a swipe.
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (menuView != null || direction == SwipeDirection.LEFT));
    }
}
