/*
 * A Glide bitmap transformation that draws the source image with rounded corners. The radius is
 * given in dp and converted to pixels once at construction. The same pixel value is used for
 * drawing and for the cache id, so transforms with different radii cache separately.
 */
package com.telrobex.base.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedBitmapTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
	private float radius = 0.0F;

	public RoundedBitmapTransform(Context context, int radiusDp) {
		super(context);
		// dp are converted to pixels with the system display density. For example, density 2.0 and
		// 8 dp give a 16 px radius.
		this.radius = Resources.getSystem().getDisplayMetrics().density * (float)radiusDp;
	}

	@Override
	protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are ignored, so the output keeps the source size.
		return this.cropRounded(pool, toTransform);
	}

	@Override
	public String getId() {
		// The radius is rounded into the id, so a 16.0 px transform gets the class name followed
		// by "16".
		return RoundedBitmapTransform.class.getName() + Math.round(this.radius);
	}

	private Bitmap cropRounded(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
		if(source == null) {
			return null;
		} else {
			// A pooled bitmap of the same size is reused when available. Otherwise a new one is
			// allocated.
			Bitmap target = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			if(target == null) {
				target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			}

			Canvas canvas = new Canvas(target);
			Paint paint = new Paint();
			// The shader paints the source pixels, and drawRoundRect limits them to the rounded
			// rectangle. The corners stay transparent in the ARGB_8888 target.
			BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0.0F, 0.0F, (float)source.getWidth(), (float)source.getHeight());
			canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
			return target;
		}
	}
}
