package com.telrobex.base.bean;

import com.telrobex.base.R;

/**
 * Theme of the status and title bars. getColor is a color resource id, not a color value.
 */
public enum ThemeColor {
    BLUE(R.color.color_travel_theme),
    WHITE(R.color.white);

    private final int color;

    ThemeColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
