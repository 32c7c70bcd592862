package com.telrobex.base.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

    @Test
    public void md5IsLowercaseZeroPaddedHexOfUtf8Bytes() {
        // RFC 1321 vector: contains 0x00, 0x04 (padding) and bytes >= 0x80 (sign extension).
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
        // md5sum of the UTF-8 bytes of "中文" (GBK bytes would give bcce1097...).
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Md5Utils.md5("中文"));
    }
}
