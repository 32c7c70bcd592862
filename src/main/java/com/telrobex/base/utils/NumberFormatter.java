package com.telrobex.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/*******************************************************
 *
 * 数字显示：最多两位小数，去掉末尾的0
 *
 *******************************************************/
public class NumberFormatter {
    /**
     * Rounds half up to two decimals and drops trailing zeros: 12.345 gives "12.35", 2.50 gives
     * "2.5", 30.0 gives "30". BigDecimal.valueOf works on the double's shortest decimal text, so
     * 1.005 rounds to 1.01 rather than 1.00.
     */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
