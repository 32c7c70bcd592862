/*
 * Adapts OkHttp to Glide's model-loader interface for GlideUrl models. The nested factory holds
 * one OkHttpClient, by default a lazily built shared one, and each loader it builds creates a
 * fresh OkHttpStreamFetcher per request that reuses that client.
 */
package com.telrobex.base.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {
	private final OkHttpClient client;

	public OkHttpUrlLoader(OkHttpClient client) {
		this.client = client;
	}

	@Override
	public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(com.bumptech.glide.load.model.GlideUrl glideUrl, int width, int height) {
		// Width and height are ignored, because the full response is always downloaded.
		return new OkHttpStreamFetcher(this.client, glideUrl);
	}

	public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
		/**
		 * Volatile double-checked locking ensures that only one default client is built, even when
		 * several factories are created at once.
		 */
		private static volatile OkHttpClient defaultClient;
		private OkHttpClient client;

		// Lazily builds one shared client with 30 second timeouts.
		private static OkHttpClient createDefaultClient() {
			if(defaultClient == null) {
				synchronized(OkHttpUrlLoaderFactory.class) {
					if(defaultClient == null) {
						OkHttpClient.Builder builder = new OkHttpClient.Builder();
						builder.connectTimeout(30L, TimeUnit.SECONDS);
						builder.writeTimeout(30L, TimeUnit.SECONDS);
						builder.readTimeout(30L, TimeUnit.SECONDS);
						defaultClient = builder.build();
					}
				}
			}

			return defaultClient;
		}

		public OkHttpUrlLoaderFactory() {
			// GlideConfiguration uses this constructor, so its loads share the default client.
			this(createDefaultClient());
		}

		public OkHttpUrlLoaderFactory(OkHttpClient client) {
			this.client = client;
		}

		@Override
		public ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(Context context, com.bumptech.glide.load.model.GenericLoaderFactory factories) {
			return new OkHttpUrlLoader(this.client);
		}

		@Override
		public void teardown() {
		}
	}
}
