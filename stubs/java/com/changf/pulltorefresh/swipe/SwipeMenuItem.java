/* Replacement for changf PullToRefresh's SwipeMenuItem (not served): one button of a swipe menu, shown as a text
 * on its background. */
package com.changf.pulltorefresh.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private int id;
    private String title;
    private Drawable background;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setItemId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * The least width in px; the button is always as wide as its title needs.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The least height in px; the button always spans the height of its row.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    TextView createView() {
        TextView view = new TextView(context);
        if (id > 0) {
            view.setId(id);
        }
        view.setText(title);
        view.setBackground(background);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setMinWidth(Math.max(width, 0));
        view.setMinHeight(Math.max(height, 0));
        return view;
    }
}
