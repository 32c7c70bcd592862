package com.telrobex.base.utils.text;

import com.telrobex.base.text.InputValidator;

/*******************************************************
 *
 * 国家地区号码工具类
 *
 *******************************************************/
public class AreaCodeUtils {
    /**
     * "+86" gives "86"; a code without a leading plus is returned as it is, and empty text gives "".
     * The rule lives in InputValidator.removePlusPrefix.
     */
    public static String removePlusPrefix(String areaCode) {
        return InputValidator.removePlusPrefix(areaCode);
    }
}
