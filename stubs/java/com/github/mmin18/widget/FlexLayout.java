/* Replacement for mmin18 FlexLayout (not served): a plain RelativeLayout. The app's layouts give its children only
 * ordinary layout attributes (no layout expressions), and OrderStatusView inflates into it. */
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FlexLayout extends RelativeLayout {

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
