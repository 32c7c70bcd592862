/*
 * Picks a writable directory for a relative path, preferring external storage and falling back to
 * the app's internal cache directory.
 */
package com.telrobex.base.util.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {

    public static File getDir(Context context, String subDirName) {
        File dir = null;
        // External storage is used only when it is mounted and the write permission is granted.
        if ("mounted".equals(Environment.getExternalStorageState()) &&
                hasStoragePermission(context)) {
            dir = new File(Environment.getExternalStorageDirectory(), subDirName);
        }

        // Parsed as dir == null || (!exists && !mkdirs), so an existing directory is kept and a
        // failed mkdirs falls back to the cache.
        if (dir == null || !dir.exists() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }

        return dir;
    }

    private static boolean hasStoragePermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }
}
