/*
 * Static helpers for Request2: normalizeUrl rewrites some https urls before RequestBuilder stores
 * them, and mapsEqual compares parameter and header maps for Request2.equals.
 */
package com.ximalaya.ting.httpclient;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

class UrlUtils {

	// Downgrades https urls whose host contains '_' to http.
	public static String normalizeUrl(String url) {
		AppMethodBeat.i(77430);
		if (TextUtils.isEmpty(url)) {
			AppMethodBeat.o(77430);
			return url;
		}
		if ("https://".regionMatches(true, 0, url, 0, 8)) {
			String tmp = url.substring(8, url.length());
			int pos = tmp.indexOf("/");
			if (pos > 0 && tmp.substring(0, pos).contains("_")) {
				String result = "http://" + tmp;
				AppMethodBeat.o(77430);
				return result;
			}
		}
		AppMethodBeat.o(77430);
		return url;
	}

	public static boolean mapsEqual(Map map1, Map map2) {
		AppMethodBeat.i(77437);
		// Both null counts as equal; exactly one null counts as different.
		boolean equal = (map1 == null && map2 == null) || (map1 != null && map2 != null
				&& map1.equals(map2));
		AppMethodBeat.o(77437);
		return equal;
	}
}
