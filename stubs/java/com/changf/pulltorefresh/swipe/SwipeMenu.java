/* Replacement for changf PullToRefresh's SwipeMenu (not served): the buttons shown when a row is swiped open; a
 * click on one calls the OnSwipeItemClickListener with the row's position. */
package com.changf.pulltorefresh.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    public interface OnSwipeItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();
    private OnSwipeItemClickListener listener;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The buttons in a row, for the row at the given position.
     */
    View createView(final int position) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (SwipeMenuItem item : items) {
            View button = item.createView();
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }
}
