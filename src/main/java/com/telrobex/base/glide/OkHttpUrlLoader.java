package com.telrobex.base.glide;

import android.content.Context;

import com.bumptech.glide.load.h.l;
import com.bumptech.glide.load.h.m;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.x;

/**
 * Each request gets a new fetcher, and all of them share this loader's client.
 */
public class OkHttpUrlLoader implements l<com.bumptech.glide.load.h.d_2, InputStream> {
	private final x client;

	public OkHttpUrlLoader(x client) {
		this.client = client;
	}

	@Override
	public com.bumptech.glide.load.g.c_2<InputStream> a(com.bumptech.glide.load.h.d_2 glideUrl, int width, int height) {
		return new OkHttpStreamFetcher(this.client, glideUrl);
	}

	public static class OkHttpUrlLoaderFactory implements m<com.bumptech.glide.load.h.d_2, InputStream> {
		private static volatile x defaultClient;
		private x client;

		// Lazily builds one shared client with 30 second timeouts.
		private static x createDefaultClient() {
			if(defaultClient == null) {
				synchronized(OkHttpUrlLoaderFactory.class) {
					if(defaultClient == null) {
						x.b_2 builder = new x.b_2();
						builder.a(30L, TimeUnit.SECONDS);
						builder.c(30L, TimeUnit.SECONDS);
						builder.b(30L, TimeUnit.SECONDS);
						defaultClient = builder.a();
					}
				}
			}

			return defaultClient;
		}

		/**
		 * Every factory made this way shares the one client and its connection pool.
		 */
		public OkHttpUrlLoaderFactory() {
			this(createDefaultClient());
		}

		public OkHttpUrlLoaderFactory(x client) {
			this.client = client;
		}

		@Override
		public l<com.bumptech.glide.load.h.d_2, InputStream> a(Context context, com.bumptech.glide.load.h.c_2 factories) {
			return new OkHttpUrlLoader(this.client);
		}

		/**
		 * Nothing to release here, because the shared client outlives the factory.
		 */
		@Override
		public void a() {
		}
	}
}
