package com.telrobex.base.utils.id;

import com.telrobex.base.text.Md5Utils;

/*******************************************************
 *
 * 根据文本生成id
 *
 *******************************************************/
public class IdUtils {
    /**
     * The same text always gives the same id: the 32-character lowercase MD5 of its UTF-8 bytes.
     */
    public static String createId(String text) {
        return Md5Utils.md5(text);
    }
}
