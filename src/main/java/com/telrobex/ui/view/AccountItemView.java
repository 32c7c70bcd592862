/*
 * Builds the whole row in code, with no layout to inflate: a label, a value that takes the width
 * left over, and an arrow glyph, added in that order so they sit left to right. XML attributes,
 * when given, set the starting texts, and the setters and getter then work on the same two text
 * views.
 */
package com.telrobex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.R;

/**
 * A settings row: a label on the left, a value and an arrow on the right. The layout may give
 * app:left_name, app:right_name and app:hidenRightView (which hides the value and the arrow).
 */
public class AccountItemView extends LinearLayout {
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvArrow;

    public AccountItemView(Context context) {
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(SizeUtils.dp2px(50));
        setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        // The selector is only a default, so a background that the layout sets, which the super
        // constructor has already applied, is kept.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.selector_account_item);
        }

        tvLeft = new TextView(context);
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvLeft.setTextSize(15);
        addView(tvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#999999"));
        tvRight.setTextSize(14);
        tvRight.setGravity(Gravity.END);
        tvRight.setSingleLine(true);
        // Width 0 with weight 1 lets the value fill the space between label and arrow, and end
        // gravity keeps it against the arrow. Single line stops a long value from making the row
        // taller.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = SizeUtils.dp2px(10);
        addView(tvRight, rightParams);

        tvArrow = new TextView(context);
        tvArrow.setText("›");
        tvArrow.setTextColor(Color.parseColor("#CCCCCC"));
        tvArrow.setTextSize(20);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = SizeUtils.dp2px(6);
        addView(tvArrow, arrowParams);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AccountItemView);
            tvLeft.setText(array.getString(R.styleable.AccountItemView_left_name));
            tvRight.setText(array.getString(R.styleable.AccountItemView_right_name));
            // GONE leaves the label alone in the row. Without the attribute, the value and arrow
            // stay visible.
            if (array.getBoolean(R.styleable.AccountItemView_hidenRightView, false)) {
                tvRight.setVisibility(View.GONE);
                tvArrow.setVisibility(View.GONE);
            }
            // The TypedArray must not be read after it is recycled.
            array.recycle();
        }
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightTxt(String text) {
        tvRight.setText(text);
    }

    /**
     * A value that was never set or was set to null comes back as an empty string, not null.
     */
    public String getRightTxt() {
        return tvRight.getText().toString();
    }
}
