// Stand-in for FlutterBoost (not on Maven Central), over the Flutter embedding stand-in (no Dart engine):
// URL helpers.
package com.idlefish.flutterboost;

import android.net.Uri;

import java.util.Map;

public class Utils {
    /** url with params appended as a query (url-encoded). */
    public static String assembleUrl(String url, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = !url.contains("?");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(first ? '?' : '&').append(Uri.encode(e.getKey())).append('=')
                    .append(Uri.encode(String.valueOf(e.getValue())));
            first = false;
        }
        return sb.toString();
    }
}
