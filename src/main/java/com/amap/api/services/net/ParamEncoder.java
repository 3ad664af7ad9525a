/*
 * Joins entries in the map's iteration order as URL-encoded key=value pairs. A null value is
 * written as empty, so {"a" → "x y", "b" → null} gives "a=x+y&b=".
 */
package com.amap.api.services.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Writes request parameters as a form-encoded query ("k1=v1&k2=v2", UTF-8); no parameters give "".
 */
final class ParamEncoder {
  private ParamEncoder() {
  }

  static String encode(Map<String, String> params) {
    StringBuilder sb = new StringBuilder();
    if (params == null)
      return "";
    try {
      for (Map.Entry<String, String> e : params.entrySet()) {
        // An '&' goes before every pair except the first.
        if (sb.length() > 0)
          sb.append('&');
        sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported, so this only wraps the checked exception.
      throw new IllegalStateException(e);
    }
    return sb.toString();
  }
}
