/*
 * Glide calls transform, which ignores the requested output size and passes the source to
 * cropCircle; that method fills a square bitmap, pooled or new, with a shader-painted circle of
 * the source.
 */
package com.telrobex.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops the image to a circle, as avatars and logos are shown: the centre square of the source,
 * with transparent corners.
 */
public class DefaultBitmapTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public DefaultBitmapTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    /**
     * Glide uses this id in its cache keys, so results of this transform are cached apart from
     * those of other transforms.
     */
    @Override
    public String getId() {
        return DefaultBitmapTransform.class.getName();
    }

    private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The diameter is the shorter side; the longer side is cut evenly on both ends.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // Glide's pool may hold no bitmap of this size and config, so a null result falls back to
        // a new allocation.
        Bitmap target = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (target == null) {
            target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centre square lands at the origin: a 200x100 source gives size
        // 100, x 50 and y 0.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return target;
    }
}
