/*
 * Configures Glide for the app. applyOptions puts the disk cache in the app cache directory and
 * decodes images in full ARGB_8888 colour. registerComponents sends GlideUrl-to-stream loads
 * through the OkHttp loader factory, so network images use its shared client.
 */
package com.telrobex.base.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.telrobex.base.util.file.AppDirs;

import java.io.InputStream;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
	public GlideConfiguration() {
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// 20 MB disk cache in the app's cache directory
		int diskCacheSize = 20971520;
		builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(AppDirs.getCacheDir(context).getAbsolutePath(), diskCacheSize));
		// ARGB_8888 keeps alpha and full colour at 4 bytes per pixel, twice the memory of RGB_565.
		builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		glide.register(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
	}
}
