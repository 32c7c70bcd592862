/*
 * Two selectable theme colours; the constants carry no data.
 */
package com.telrobex.mode.bean;

public enum ThemeColor {
    BLUE,GREEN
}
