/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex chars, two per
 * byte.
 */
package com.telrobex.base.text;

import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String key) {
        try {
            //获取摘要器 MessageDigest
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //通过摘要器对字符串的二进制字节数组进行hash计算
            byte[] digest = messageDigest.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps the sign, so a negative byte such as -100 becomes ffffff9c, and
                // the else branch takes its last two chars, 9c.
                int b1 = (b & 0xffffffff);
                //将10进制转化为较短的16进制
                String s = Integer.toHexString(b1);
                //转化结果如果是个位数会省略0,因此判断并补0
                if (s.length() == 1) {
                    // e.g. byte 5 gives "5", which is padded to "05".
                    sb.append("0");
                    sb.append(s.charAt(s.length() - 1));
                } else {
                    sb.append(s.substring(s.length() - 2));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            // Any checked failure, such as the digest or encoding being unavailable, is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
