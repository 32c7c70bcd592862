/*
 * Declares greenDAO column metadata for a download record table, where each Property pairs an
 * ordinal, a Java type, a field name, a primary-key flag and an SQL column name.
 */
package com.telrobex.SQLiteManager.dao;

import org.greenrobot.greendao.Property;

public class DownloadInfoDao$Properties {
    /**
     * The ordinals run from 0 to 4 and index the entity's fields in order, and every primary-key
     * flag in this class is false.
     */
    public static final Property threadId = new Property(0, String.class, "threadId", false, "THREAD_ID");
    public static final Property startPos = new Property(1, Integer.class, "startPos", false, "START_POS");
    public static final Property endPos = new Property(2, Integer.class, "endPos", false, "END_POS");
    public static final Property compeleteSize = new Property(3, Integer.class, "compeleteSize", false, "COMPELETE_SIZE");
    public static final Property downloadUrl = new Property(4, String.class, "downloadUrl", false, "DOWNLOAD_URL");
}
