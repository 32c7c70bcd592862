package com.telrobex.base.util;

/*******************************************************
 *
 * 数值显示格式
 *
 *******************************************************/
public class FormatUtils {
    /**
     * Two decimals, as PriceFormatter shows amounts, e.g. 12.5 gives "12.50".
     */
    public static String format(double value) {
        return PriceFormatter.format(value);
    }
}
