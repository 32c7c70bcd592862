package com.telrobex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.R;

/**
 * One quick amount on the recharge page: the amount in a bordered box, blue border and text when
 * it is the chosen one.
 */
public class MoneySelectView extends LinearLayout {
    private TextView tvTop;

    public MoneySelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tvTop = new TextView(context);
        tvTop.setTextSize(16);
        tvTop.setGravity(Gravity.CENTER);
        addView(tvTop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setViewSelected(false);
    }

    public void settopText(String text) {
        tvTop.setText(text);
    }

    public void setViewSelected(boolean selected) {
        setSelected(selected);
        setBackgroundResource(selected ? R.drawable.focused_oprator_white_on : R.drawable.focused_oprator_white_off);
        tvTop.setTextColor(selected ? Color.parseColor("#00AEEF") : Color.parseColor("#333333"));
    }
}
