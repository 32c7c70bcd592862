package com.telrobex.base.glide;

import android.content.Context;

import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.load.DecodeFormat;
import com.telrobex.base.util.storage.AppDirs;

import java.io.InputStream;

/**
 * Configures Glide: a disk cache in the app cache directory, full-colour decoding, and OkHttp for
 * URL loads.
 */
public class GlideConfiguration implements com.bumptech.glide.p.a_2 {
	public GlideConfiguration() {
	}

	@Override
	public void a(Context context, k builder) {
		// 20 MB disk cache in the app's cache directory
		int diskCacheSize = 20971520;
		// 20 * 1024 * 1024 = 20971520 bytes.
		builder.a(new com.bumptech.glide.load.engine.k.d_2(AppDirs.getCacheDir(context).getAbsolutePath(), diskCacheSize));
		// ARGB_8888 takes 4 bytes per pixel, so a 1000x1000 image needs about 4 MB in memory.
		builder.a(DecodeFormat.PREFER_ARGB_8888);
	}

	@Override
	public void a(Context context, j glide) {
		glide.a(com.bumptech.glide.load.h.d_2.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
	}
}
