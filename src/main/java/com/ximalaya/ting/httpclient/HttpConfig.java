/*
 * Holds the OkHttp clients and size limits for this HTTP layer as one process-wide instance made
 * by getInstance. The constructor uses the builder's client or a default one, then derives
 * clientWithTimeouts from it with longer timeouts, and copies the size limits from the builder.
 */
package com.ximalaya.ting.httpclient;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {
	public final Context context;
	public final OkHttpClient client;
	final OkHttpClient clientWithTimeouts;
	public final int maxCacheSize;
	public final int maxFileSize;

	private static HttpConfig instance;

	public static synchronized HttpConfig getInstance(Context context) {
		AppMethodBeat.i(77246);
		// Only the first call builds the instance, from the application context; later calls
		// ignore their argument and return the same object.
		if (instance == null) {
			instance = new Builder(context.getApplicationContext()).build2();
		}
		AppMethodBeat.o(77246);
		return instance;
	}


	public HttpConfig(Builder builder) {
		AppMethodBeat.i(77243);
		this.context = builder.context;
		if (builder.client == null) {
			this.client = createDefaultClient();
		} else {
			this.client = builder.client;
		}
		// newBuilder keeps the base client's connection pool and dispatcher, so both share
		// connections and request limits while this one allows 15 s to connect and 60 s to read or
		// write.
		clientWithTimeouts = client.newBuilder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit
				.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
		this.maxCacheSize = builder.cacheSize;
		this.maxFileSize = builder.maxSize;
		AppMethodBeat.o(77243);
	}


	private static OkHttpClient createDefaultClient() {
		AppMethodBeat.i(77247);
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.build();
		// At most 64 requests run at once in total and 5 per host; further ones wait in OkHttp's
		// queue.
		client.dispatcher().setMaxRequests(64);
		client.dispatcher().setMaxRequestsPerHost(5);
		AppMethodBeat.o(77247);
		return client;
	}


	public static final class Builder {
		private Context context;
		private OkHttpClient client;
		/**
		 * 10 MiB = 10,485,760 bytes; maxSize is 100 MiB = 104,857,600 bytes.
		 */
		private int cacheSize = 10 * 1024 * 1024;
		private int maxSize = 100 * 1024 * 1024;

		public Builder(Context context) {
			this.context = context;
        }

		public Builder client(OkHttpClient client) {
			this.client = client;
			return this;
        }


		public HttpConfig build2() {
			AppMethodBeat.i(77237);
			HttpConfig config = new HttpConfig(this);
			AppMethodBeat.o(77237);
			return config;
		}
	}
}
