/*
 * Shows bitmaps in ImageViews, taken from a thumbnail file or else the full image, and keeps
 * decoded results in a map of soft references keyed by the path used. On a cache hit, display sets
 * the bitmap at once. On a miss, it clears the view and starts a ThumbnailTask thread, which
 * decodes, caches and posts the result back through handler.
 */
package com.telrobex.photo.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ThumbnailLoader {
	public interface ThumbnailCallback {
		void onLoaded(ImageView imageView, Bitmap outBitmap, Object... outParams);
	}

	/**
	 * Bound to the looper of the thread that constructs the loader; task results are posted here.
	 */
	public Handler handler = new Handler();
	public final String tag = ThumbnailLoader.class.getSimpleName();
	/**
	 * Guarded by this object's lock because task threads write it while display reads it.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	public synchronized void cacheBitmap(String key, Bitmap value) {
		if ((!TextUtils.isEmpty(key)) && value != null) {
			bitmapCache.put(key, new SoftReference(value));
		}
	}

	public void display(ImageView mImageView, String thumbPath, String imagePath, ThumbnailCallback callback) {
		if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(imagePath)) {
			Log.e(tag, "no paths pass in");
			return;
		}
		String key;
		boolean isThumbnail;
		// A thumbnail path takes precedence over the image path as the cache key, so the same
		// image can be cached under either path depending on what callers pass.
		if (!TextUtils.isEmpty(thumbPath)) {
			key = thumbPath;
			isThumbnail = true;
		} else {
		    if (TextUtils.isEmpty(imagePath)){
		        return;
            }
			key = imagePath;
			isThumbnail = false;
		}
		SoftReference<Bitmap> ref;
		synchronized (this) {
			ref = bitmapCache.get(key);
		}
		if (ref != null) {
			Bitmap bitmap = ref.get();
			if (bitmap != null) {
				// Unlike the posted result, a cache hit both calls the callback and sets the
				// bitmap on the view.
				if (callback != null){
					callback.onLoaded(mImageView, bitmap, imagePath);
				}
				mImageView.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
        }
        mImageView.setImageBitmap(null);
		new ThumbnailTask(this, isThumbnail, thumbPath, imagePath, mImageView, key, callback).start();
	}

	public Bitmap decodeThumbnail(String path) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		int largeDimension = 256;
		int targetOffset = 0;
		// Example: 1024x768 stops at offset 2, since 1024>>2 is 256, so the sample size is 4 and
		// the result is about 256x192.
		while (options.outWidth >> targetOffset > largeDimension || options.outHeight >> targetOffset > largeDimension) {
			targetOffset++;
		}
		BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = ((int)Math.pow(2.0D, targetOffset));
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(bis2, null, options);
		} finally {
			bis2.close();
		}
	}
}
