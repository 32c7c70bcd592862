/*
 * Builds the app's working directories as paths under a folder named after the package. Each
 * getter passes a relative path to StorageUtils.getDir, which creates the directory in external
 * storage or falls back to internal cache.
 */
package com.telrobex.base.util.file;

import android.content.Context;

import java.io.File;

/*******************************************************
 *
 * 应用目录相关的工具类
 *
 *******************************************************/
public class AppDirs {
    public AppDirs() {
    }

    public static File getApkDir(Context context) {
        // For example, package com.example.app gives com.example.app/apk under the external
        // storage root. If external storage cannot be used, every getter here returns the same
        // internal cache directory, so callers cannot rely on the directories being distinct.
        return StorageUtils.getDir(context, context.getPackageName() + "/apk");
    }

    public static File getCacheDir(Context context) {
        return StorageUtils.getDir(context, context.getPackageName() + "/cache");
    }

    public static File getFileDir(Context context) {
        return StorageUtils.getDir(context, context.getPackageName() + "/file");
    }

    public static File getImageCacheDir(Context context) {
        return StorageUtils.getDir(context, context.getPackageName() + "/cache/image");
    }

    public static File getPublishImageDir(Context context) {
        return StorageUtils.getDir(context, context.getPackageName() +
                "/publish/image");
    }
}
