/*
 * Decodes image files into smaller bitmaps, re-encodes bitmaps as JPEG until they are near 100 KB,
 * and holds the static list of picked paths. decodeSampled reads only the bounds first, picks a
 * sample factor from the longer side, then decodes and passes the result through compress.
 * decodeLarge instead halves by powers of two until both sides are at most 1000 pixels.
 */
package com.telrobex.photo.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapLoader
{
    /**
     * Replaced as a whole by the grid screen's finish button with the adapter's selected paths;
     * the multi-pick result carries no extras, so readers take the picks from here.
     */
    public static List<String> paths = new ArrayList<>();

    public static Bitmap decodeSampled(String path)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;

        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        int scale = 1;
        // Landscape images aim at 480 and portrait images at 800; a square image takes neither
        // branch and keeps scale 1. Example: 1920x1080 gives 1920/480 = 4.
        if (realWidth > realHeight && realWidth > 480f) {
            scale = (int) (realWidth / 480f);
        } else if (realWidth < realHeight && realHeight > 800f) {
            scale = (int) (options.outHeight / 800f);
        }

        options.inSampleSize = scale > 0 ? scale : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return compress(bitmap);
    }

    /**
     * 加载大图片
     */
    public static Bitmap decodeLarge(String path) throws IOException
    {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();

        int largeDimension = 1000;
        int targetOffset = 0;
        // Example: 4000x3000 stops at offset 2, since 4000>>2 is 1000, which is not above the
        // limit, giving sample size 4 and about 1000x750.
        while (options.outWidth >> targetOffset > largeDimension || options.outHeight >> targetOffset > largeDimension) {
            targetOffset++;
        }

        // A second stream is opened because the bounds pass consumed the first.
        BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D, targetOffset);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(bis2, null, options);
        bis2.close();
        return bitmap;
    }

    public static Bitmap compress(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Kilobytes are truncated by integer division, so output up to 103423 bytes passes; each
        // retry lowers JPEG quality by 10, starting at 90.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
