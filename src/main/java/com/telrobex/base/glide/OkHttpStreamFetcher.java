/*
 * Fetches a Glide image over HTTP with OkHttp and hands Glide the response body as a stream.
 * loadData builds the request from the GlideUrl and its headers and runs it synchronously. It
 * keeps the call, body and stream in fields so that cancel can abort the call from another thread
 * and cleanup can close the resources afterwards.
 */
package com.telrobex.base.glide;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Request;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream> {
	private final okhttp3.Call.Factory callFactory;
	private final com.bumptech.glide.load.model.GlideUrl glideUrl;
	private InputStream stream;
	private ResponseBody responseBody;
	/**
	 * The field is volatile, so a cancel on another thread sees the call that loadData assigned.
	 */
	private volatile okhttp3.Call call;

	public OkHttpStreamFetcher(okhttp3.Call.Factory callFactory, com.bumptech.glide.load.model.GlideUrl glideUrl) {
		this.callFactory = callFactory;
		this.glideUrl = glideUrl;
	}

	@Override
	public void cancel() {
		okhttp3.Call local = this.call;
		if(local != null) {
			local.cancel();
		}

	}

	@Override
	public String getId() {
		return this.glideUrl.getCacheKey();
	}

	@Override
	public InputStream loadData(Priority priority) throws Exception {
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(this.glideUrl.toStringUrl());

		for(Map.Entry<String, String> header : this.glideUrl.getHeaders().entrySet()) {
			requestBuilder.addHeader(header.getKey(), header.getValue());
		}

		Request request = requestBuilder.build();
		this.call = this.callFactory.newCall(request);
		// execute blocks until response headers arrive, which fits Glide's background-thread
		// loading.
		Response response = this.call.execute();
		// The body is stored before the success check, so cleanup still closes it when a non-2xx
		// response throws.
		this.responseBody = response.body();
		if(!response.isSuccessful()) {
			throw new IOException("Request failed with code: " + response.code());
		} else {
			long contentLength = this.responseBody.contentLength();
			// The wrapper lets the stream report the declared content length.
			this.stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
			return this.stream;
		}
	}

	@Override
	public void cleanup() {
		try {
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
