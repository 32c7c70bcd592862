package com.telrobex.base.glide;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.b0;
import okhttp3.c0;
import okhttp3.z;

/**
 * Fetches one URL with OkHttp and hands the body to Glide as a stream. a() later releases the
 * stream and the body.
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.g.c_2<InputStream> {
	private final okhttp3.e_2.a_2 callFactory;
	private final com.bumptech.glide.load.h.d_2 glideUrl;
	private InputStream stream;
	private c0 responseBody;
	/**
	 * Volatile so that cancel(), called from another thread, sees the call set during the fetch.
	 */
	private volatile okhttp3.e_2 call;

	public OkHttpStreamFetcher(okhttp3.e_2.a_2 callFactory, com.bumptech.glide.load.h.d_2 glideUrl) {
		this.callFactory = callFactory;
		this.glideUrl = glideUrl;
	}

	@Override
	public void cancel() {
		// Copied to a local so the null check and the cancel act on the same call.
		okhttp3.e_2 local = this.call;
		if(local != null) {
			local.cancel();
		}

	}

	@Override
	public String getId() {
		return this.glideUrl.a();
	}

	@Override
	public InputStream a(Priority priority) throws Exception {
		z.a_2 requestBuilder = new z.a_2();
		requestBuilder.b(this.glideUrl.c());

		for(Map.Entry<String, String> header : this.glideUrl.b().entrySet()) {
			requestBuilder.a(header.getKey(), header.getValue());
		}

		z request = requestBuilder.a();
		this.call = this.callFactory.a(request);
		b0 response = this.call.S();
		this.responseBody = response.a();
		// On a non-success code the body is still kept, so a() can close it.
		if(!response.g()) {
			throw new IOException("Request failed with code: " + response.d());
		} else {
			long contentLength = this.responseBody.d();
			this.stream = com.bumptech.glide.s.b_2.a(this.responseBody.a(), contentLength);
			return this.stream;
		}
	}

	@Override
	public void a() {
		try {
			// Errors closing the stream are ignored so the body below still gets closed.
			if(this.stream != null) {
				this.stream.close();
			}
		} catch (IOException ignored) {
		}

		if(this.responseBody != null) {
			this.responseBody.close();
		}

	}
}
