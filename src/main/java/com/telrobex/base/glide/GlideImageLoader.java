/*
 * Static helpers that start Glide loads into views or bitmap targets and save bitmaps to disk.
 * Every string-URL helper first passes its argument through resolveUrl, so the base URL set by
 * setBaseUrl applies to all of them. The helpers differ only in the options they chain: cropping,
 * placeholders, a default or rounded transformation, or bitmap decoding. loadBytes skips URL
 * resolution and loads raw bytes. Saving writes a PNG into the cache directory and reports the
 * path to an optional callback.
 */
package com.telrobex.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.file.AppDirs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideImageLoader {
	/**
	 * Shared by every load. It stays empty until setBaseUrl is called, so relative URLs resolved
	 * before then are used unchanged.
	 */
	private static String baseUrl = "";

	public GlideImageLoader() {
	}

	// Local files and http URLs are used as they are; anything else is taken relative to the base URL.
	public static String resolveUrl(String url) {
		// A null URL becomes empty, which is neither a file nor http-prefixed, so it resolves to
		// the base URL alone.
		if(url == null) {
			url = "";
		}

		// Example: with base B, "img/a.png" is not an existing file and lacks "http", so it
		// becomes B + "img/a.png". An "https..." URL also starts with "http" and is kept as is.
		return !(new File(url)).isFile() && !url.startsWith("http")?baseUrl + url:url;
	}

	// Strips the ":8082" port from the given base URL.
	public static void setBaseUrl(String baseUrl2) {
		// String.replace removes every occurrence, not just the first.
		baseUrl = baseUrl2.contains(":8082")?baseUrl2.replace(":8082", ""):baseUrl2;
	}

	public static void load(ImageView view, String url) {
		url = resolveUrl(url);
		DrawableRequestBuilder request = Glide.with(view.getContext()).load(url);
		// The image is scaled to fill the view, and the overflow is cropped.
		request.centerCrop();
		request.into(view);
	}

	public static void loadWithPlaceholder(ImageView view, String url, int placeholderId) {
		url = resolveUrl(url);
		DrawableRequestBuilder request = Glide.with(view.getContext()).load(url);
		request.centerCrop();
		// The same resource shows while loading and replaces the image if the load fails.
		request.placeholder(placeholderId);
		request.error(placeholderId);
		request.into(view);
	}

	public static void loadBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
		url = resolveUrl(url);
		// asBitmap hands the target a decoded Bitmap instead of a drawable.
		Glide.with(context).load(url).asBitmap().into(target);
	}

	/**
	 * Builds the same request as loadWithTransform and differs only in parameter order.
	 */
	public static void loadWithTransformAndPlaceholder(ImageView view, int placeholderId, String url) {
		url = resolveUrl(url);
		Context context = view.getContext();
		DrawableRequestBuilder request = Glide.with(context).load(url);
		request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new DefaultBitmapTransform(context)});
		request.placeholder(placeholderId);
		request.error(placeholderId);
		request.into(view);
	}

	public static void loadRoundedBitmap(Context context, String url, int radius, SimpleTarget<Bitmap> target) {
		url = resolveUrl(url);
		com.bumptech.glide.BitmapTypeRequest<String> builder = Glide.with(context).load(url).asBitmap();
		builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedBitmapTransform(context, radius)});
		builder.into(target);
	}

	public static void loadWithTransform(ImageView view, String url, int placeholderId) {
		url = resolveUrl(url);
		Context context = view.getContext();
		DrawableRequestBuilder request = Glide.with(context).load(url);
		request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new DefaultBitmapTransform(context)});
		request.placeholder(placeholderId);
		request.error(placeholderId);
		request.into(view);
	}

	public static void loadWithResourcePlaceholder(ImageView view, int placeholderId, String url) {
		url = resolveUrl(url);
		DrawableRequestBuilder request = Glide.with(view.getContext()).load(url);
		request.placeholder(placeholderId);
		request.error(placeholderId);
		request.into(view);
	}

	/**
	 * Bytes bypass resolveUrl. The listener sees success or failure before the image is set on the
	 * view.
	 */
	public static void loadBytes(ImageView view, byte[] bytes,
			com.bumptech.glide.request.RequestListener<? super byte[], com.bumptech.glide.load.resource.drawable.GlideDrawable> listener) {
		DrawableRequestBuilder request = Glide.with(view.getContext()).load(bytes);
		request.listener(listener);
		request.into(view);
	}

	public static String saveBitmap(String filename, Bitmap image) {
		// No callback is given, so the caller learns the path only from the return value.
		return saveBitmapWithCallback(filename, image, (GlideImageLoader.SaveCallback)null);
	}

	private static String saveBitmapWithCallback(String filename, Bitmap image, GlideImageLoader.SaveCallback callback) {
		// The file goes in the same cache directory that Glide's disk cache uses.
		String root = AppDirs.getCacheDir(BaseApplication.getInstance()).getAbsolutePath();

		try {
			File file = new File(root);
			if(!file.exists()) {
				file.mkdirs();
			}

			String filePath = root + "/" + filename;
			FileOutputStream out = new FileOutputStream(filePath);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			LogUtils.log("\u56fe\u7247\u5df2\u6210\u529f\u4fdd\u5b58\u5230" + filePath);
			if(callback != null) {
				callback.onSaved(filePath);
			}

			// Returns the absolute path on success. When opening or writing the file throws, the
			// trace is printed and null is returned.
			return filePath;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Receives the saved file's path after the stream is closed.
	 */
	public interface SaveCallback {
		void onSaved(String path);
	}
}
