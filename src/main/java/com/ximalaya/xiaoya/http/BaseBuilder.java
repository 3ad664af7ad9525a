/*
 * Creates OkHttp POST request builders whose body is already-compressed bytes of a given media
 * type; in release builds an empty URL is refused with the exception for code 1001, and the
 * builder then passes through a cookie hook that returns it unchanged.
 */
package com.ximalaya.xiaoya.http;

import android.text.TextUtils;

import com.ximalaya.evtaria.UrlConstants.XimalayaException;
import com.ximalaya.xiaoya.xiaoya_reporter.BuildConfig;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseBuilder {
	private static Request.Builder addCommonCookie(Request.Builder builder) {
		return builder;
	}

	public static Request.Builder urlGzipedPost(String url, byte[] data,String meadiaType) throws XimalayaException {
		if (!BuildConfig.DEBUG && TextUtils.isEmpty(url)) {
			throw XimalayaException.getExceptionByCode(1001);
		}
		Request.Builder builder=new Request.Builder()
		.url(url)
		.post(RequestBody.create(MediaType.parse(meadiaType), data));
		return addCommonCookie(builder);
	}
}
