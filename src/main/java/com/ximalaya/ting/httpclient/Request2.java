/*
 * An immutable description of one HTTP request, built by RequestBuilder and handed to the owner's
 * execute. The constructor copies the builder's fields and builds the final url by appending the
 * GET parameters for GET, or the POST parameters for any other method, as an encoded query string,
 * then adding the builder's prefix when the url does not start with "http". equals and hashCode
 * compare method, parameter maps, headers, the tag by identity, the callback's class, content
 * type, base url and url. The tag is also the lock DispatchTask and MainThreadDispatcher
 * synchronize on.
 */
package com.ximalaya.ting.httpclient;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class Request2 {
	public final String method;
	public final Map<String, Object> getParams;
	public final Map<String, Object> postParams;
	public final Map<String, Object> headers;
	public final Map<String, ByteArrayParam> fileParams;
	public final Map<String, FileParam> byteParams;
	public final String url;
	public final String baseUrl;
	public final Object tag;
	public final ResponseCallback callback;
	public final CacheControl cacheControl;
	public final Tag listener;
	public final Dispatcher dispatcher;
	public final String contentType;
	public final int timeout;
	protected Call call;
	private boolean canceled;
	long startTime;


	public Request2(RequestBuilder builder) {
		AppMethodBeat.i(77312);
		this.method = builder.method;
		this.getParams = builder.params;
		this.postParams = builder.postParams;
		this.headers = builder.headers;
		this.fileParams = builder.fileParams;
		this.byteParams = builder.byteParams;
		// Without a builder tag the request itself is the tag, so tag is never null, can always be
		// locked on, and in equals only matches this same request.
		this.tag = builder.tag == null ? this : builder.tag;
		this.dispatcher = builder.dispatcherValue;
		this.callback = builder.cacheControlValue;
		this.cacheControl = builder.cacheControl;
		this.listener = builder.listenerValue;
		this.contentType = builder.contentType;
		this.timeout = builder.timeout;
        this.baseUrl = builder.baseUrl;
		String url;
        final String finalUrl = builder.url;
        // The comparison is case-sensitive, so only the exact string "GET" selects getParams.
        if (method.equals("GET")) {
			url = buildUrl(finalUrl, getParams);
		} else {
			url = buildUrl(finalUrl, postParams);
		}

		// "https" also passes this test; any other url, e.g. "/a" with prefix "p", becomes "p/a".
		this.url = url.startsWith("http") ? url : builder.prefix + url;
		AppMethodBeat.o(77312);
	}


	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Callbacks only need the same class, or both be null; the tag must be the same object, while
	 * the maps use Map.equals.
	 */
	@Override
	public boolean equals(Object o) {
		AppMethodBeat.i(77325);
		if (this == o) {
			AppMethodBeat.o(77325);
			return true;
		}
		if (o instanceof Request2) {
			Request2 r = (Request2) o;
			if (TextUtils.equals(method, r.method) && UrlUtils.mapsEqual(getParams, r.getParams)
					&& UrlUtils.mapsEqual(postParams, r.postParams) && UrlUtils.mapsEqual(headers, r.headers)
					&& tag == r.tag) {
				if (callback != null || r.callback != null) {
					if (callback == null || r.callback == null || callback.getClass() != r.callback.getClass()) {
						AppMethodBeat.o(77325);
						return false;
					}
				}
				boolean equals = TextUtils.equals(contentType, r.contentType) &&
						TextUtils.equals(baseUrl, r.baseUrl) &&
						TextUtils.equals(url, r.url);
				AppMethodBeat.o(77325);
				return equals;
			}
		}
		AppMethodBeat.o(77325);
		return false;
	}


	/**
	 * Built from the string forms of the fields equals compares, with the callback reduced to its
	 * class so callback identity does not change the hash.
	 */
	@SuppressWarnings("all")
	@Override
	public int hashCode() {
		AppMethodBeat.i(77327);
		int hash = (method + getParams + postParams + headers +
				tag + (callback == null ? null : callback.getClass())
				+ contentType + baseUrl + url).hashCode();
		AppMethodBeat.o(77327);
		return hash;
	}

	@SuppressWarnings("all")
	@Override
	public String toString() {
		AppMethodBeat.i(77322);
		// url already carries the encoded query parameters added by the constructor.
		String s = url + " " + headers + " " + getParams;
		AppMethodBeat.o(77322);
		return s;
	}

	// Appends every entry of the given maps to the url as key=value query parameters.
	private static String buildUrl(String url, Map<String, Object>... paramMaps) {
		AppMethodBeat.i(77333);
		StringBuilder sb = new StringBuilder(url);
		// Chooses the separator before the first pair; every pair then ends with "&", and the last
		// character is cut off afterwards.
		if (url.contains("?")) {
			sb.append("&");
		} else {
			sb.append("?");
		}
		for (Map<String, Object> params : paramMaps) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				String value = stringValue(entry.getValue());
				sb.append(entry.getKey());
				sb.append("=");
				sb.append(encode(value));
				sb.append("&");
			}
		}
		// Drops the trailing separator: with no parameters this removes the "?" or "&" just added
		// and returns the url unchanged; "a" with {k=v} becomes "a?k=v&" and then "a?k=v".
		String result = sb.substring(0, sb.length() - 1);
		AppMethodBeat.o(77333);
		return result;
	}

	private static String stringValue(Object value) {
		AppMethodBeat.i(77335);
		// A null value becomes an empty string, so the pair is written as "key=".
		String s = value == null ? "" : value.toString();
		AppMethodBeat.o(77335);
		return s;
	}

	/**
	 * URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * One in-memory upload part: its key, its bytes and an optional progress listener;
	 * addByteParam stores it in fileParams under its name.
	 */
	protected static class ByteArrayParam {
		public final String name;
		public final byte[] bytes;
		public final ProgressListener listener;

		public ByteArrayParam(String name, byte[] bytes, ProgressListener listener) {
			this.name = name;
			this.bytes = bytes;
			this.listener = listener;
		}
	}

	protected static class FileParam {
		public File file;
		public String name;
		public ProgressListener listener;
	}

	/**
	 * Collects request settings in mutable fields, then post() turns them into a Request2 and
	 * hands it to the owner.
	 */
	public static class RequestBuilder<T extends HttpRequestManager> {
		protected T owner;
		protected String url;
		protected Object tag;
		protected String baseUrl;
		protected String[] headerKeys;
		protected String contentType;
		protected ResponseCallback cacheControlValue;
		protected Dispatcher dispatcherValue;
		protected CacheControl cacheControl;
		protected Tag listenerValue;
		protected String method = "GET";
		protected Map<String, Object> params;
		protected Map<String, Object> postParams;
		protected Map<String, Object> headers;
		/**
		 * Prepended to relative urls both in url(), for baseUrl, and in the Request2 constructor;
		 * empty by default.
		 */
		protected String prefix = "";
        protected Map<String, ByteArrayParam> fileParams;
        protected Map<String, FileParam> byteParams;
		/**
		 * Integer.MIN_VALUE is the value when no timeout is set; Request2 copies it unchanged.
		 */
		protected int timeout = Integer.MIN_VALUE;


		public RequestBuilder(T owner) {
			AppMethodBeat.i(77254);
			params = new HashMap<>();
			postParams = new HashMap<>();
			headers = new HashMap<>();
			fileParams = new HashMap<>();
			byteParams = new HashMap<>();
			this.owner = owner;
			AppMethodBeat.o(77254);
		}


		/**
		 * Normalizes the url through UrlUtils.normalizeUrl; baseUrl is set only while it is still
		 * empty, so a later call changes url but keeps the first baseUrl, built with the prefix as
		 * it stood then.
		 */
		public RequestBuilder url(String url) {
			AppMethodBeat.i(77258);
			String finalUrl = UrlUtils.normalizeUrl(url);
			if (TextUtils.isEmpty(baseUrl)) {
				baseUrl = finalUrl.startsWith("http") ? finalUrl : prefix + finalUrl;
			}
			this.url = finalUrl;
			AppMethodBeat.o(77258);
			return this;
		}


		public RequestBuilder addByteParam(String name, String key, byte[] bytes) {
			AppMethodBeat.i(77272);
			addByteParam(name, key, bytes, null);
			AppMethodBeat.o(77272);
			return this;
		}

		/**
		 * A null byte array is ignored; a second part with the same name replaces the first.
		 */
		public RequestBuilder addByteParam(String name, String key, byte[] bytes, ProgressListener listener) {
			AppMethodBeat.i(77273);
			if (bytes != null) {
				fileParams.put(name, new ByteArrayParam(key, bytes, listener));
			}
			AppMethodBeat.o(77273);
			return this;
		}

		public RequestBuilder contentType(String contentType) {
			this.contentType = contentType;
			return this;
		}

		/**
		 * Extends baseUrl with "key=value" text for each key in headerKeys, taking the value from
		 * headers or, when absent there, from postParams; keys found in neither are skipped, and a
		 * null headerKeys leaves baseUrl as it is.
		 */
		protected void applyHeaders() {
			AppMethodBeat.i(77294);
			if (headerKeys == null) {
				AppMethodBeat.o(77294);
				return;
			}

			// Example: baseUrl "b" with headerKeys {"k"} and headers {k=1} becomes "b k=1".
			StringBuilder sb = new StringBuilder(baseUrl);
			sb.append(" ");
			for (String key : headerKeys) {
				Object value = headers.get(key);
				if (value != null) {
					sb.append(key);
					sb.append("=");
					sb.append(String.valueOf(value));
				} else {
					value = postParams.get(key);
					if (value != null) {
						sb.append(key);
						sb.append("=");
						sb.append(String.valueOf(value));
					}
				}
			}
			baseUrl = sb.toString();
			AppMethodBeat.o(77294);
		}


		/**
		 * Sends the request as POST and returns the owner's Response; an IOException from execute
		 * propagates to the caller.
		 */
		public Response post() throws IOException {
			AppMethodBeat.i(77290);
			// Must be set before the Request2 is built, because its constructor puts postParams
			// into the query string only when method is not "GET".
			method = "POST";
			// Runs before construction so Request2.baseUrl includes the appended keys; each call
			// to post appends them to baseUrl again.
			applyHeaders();
			Request2 request = new Request2(this);
			Response response = owner.execute(request);
			AppMethodBeat.o(77290);
			return response;
		}
	}


}
