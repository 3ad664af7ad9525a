/*
 * Static helpers that return unbuilt OkHttp Request.Builders, so callers can still add headers
 * before build(). Map entries with a null key or a null value are skipped, both in the query
 * string and in the form body.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.net.Uri;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds GET (query from the params) and POST (form, raw body or gzipped body) requests. */
public class BaseBuilder {
    public static final int URL_MAX_LENGTH = 8 * 1024;

    public static Request.Builder urlGet(String url, Map<String, String> params) {
        // buildUpon keeps any query already in the URL, and each entry is encoded and appended:
        // "a?x=1" with y="b c" becomes "a?x=1&y=b%20c".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(builder.build().toString()).get();
    }

    /** useHttps turns an http:// address into https://. */
    public static Request.Builder urlGet(String url, Map<String, String> params, boolean useHttps) {
        if (useHttps && url != null && url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        }
        return urlGet(url, params);
    }

    public static Request.Builder urlPost(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(form.build());
    }

    public static Request.Builder urlPost(String url, String body, String contentType) {
        // A null content type falls back to application/json, and a null body becomes an empty
        // one.
        return new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse(contentType == null ? "application/json" : contentType), body == null ? "" : body));
    }

    /**
     * Only marks the body as gzip-encoded; the bytes are sent exactly as given, so the caller must
     * compress them first.
     */
    public static Request.Builder urlGzipedPost(String url, byte[] gzipped, String contentType) {
        return new Request.Builder().url(url).header("Content-Encoding", "gzip")
                .post(RequestBody.create(MediaType.parse(contentType), gzipped));
    }
}
