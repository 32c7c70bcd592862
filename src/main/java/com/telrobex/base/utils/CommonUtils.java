/*
 * Both methods are static pass-throughs: hiding the soft keyboard goes to StatusBarUtils and the
 * email check to PriceFormatter, so their rules decide each result.
 */
package com.telrobex.base.utils;

import android.app.Activity;

import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.PriceFormatter;

/*******************************************************
 *
 * 通用工具类
 *
 *******************************************************/
public class CommonUtils {
    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        StatusBarUtils.hideKeyboard(activity);
    }

    /**
     * 邮箱格式校验
     */
    public static boolean isValidEmail(String email) {
        return PriceFormatter.isValidEmail(email);
    }
}
