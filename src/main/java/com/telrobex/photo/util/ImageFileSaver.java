package com.telrobex.photo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.telrobex.base.util.file.AppDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as JPEG files into the app's publish image folder, for upload.
 */
public class ImageFileSaver {

    private static final String TAG = ImageFileSaver.class.getSimpleName();

    /**
     * Saves the bitmap as name + ".jpg" and returns the file's path, or "" when it could not be
     * written.
     */
    public static String save(Context context, Bitmap bitmap, String name) {
        File file = new File(AppDirs.getPublishImageDir(context), name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saving " + file + " failed", e);
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as save.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        return save(context, bitmap, name);
    }
}
