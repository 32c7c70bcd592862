package com.telrobex.photo.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Turns decoded photos upright. Cameras store the picture as the sensor saw it and record the
 * turn in the file's EXIF orientation; the bitmap is rotated by that much.
 */
public class ImageFileLoader {

    private static final String TAG = ImageFileLoader.class.getSimpleName();

    /**
     * The bitmap decoded from the file at path, turned upright; a null bitmap is decoded from the
     * file first.
     */
    public static Bitmap load(String path, Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = BitmapLoader.decodeSampled(path);
        }
        return fixOrientation(path, bitmap);
    }

    /**
     * Returns the same bitmap when the file has no turn recorded, or can't be read, otherwise a
     * rotated copy.
     */
    public static Bitmap fixOrientation(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees = readRotation(path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Log.w(TAG, "no EXIF read from " + path + ": " + e);
            return 0;
        }
    }
}
