/*
 * Collects everything needed to send one HTTP request and turns it into the URL, body bytes and
 * content type that the executors send. Setters change this object and return it as T so calls
 * chain. Parameters and headers build up in insertion order until buildUrl, buildBody and
 * getContentType read them at send time. The four flags record the queue life cycle that the
 * executors set on their worker threads while other threads read them.
 */
package com.zalrovo;

import com.zalrovo.able.Queueable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request's URL, method, headers, form parameters and body. T is the concrete type the setters
 * return for chaining. GET sends the parameters in the query string; methods with a body send a
 * set JSON/string body, or else the parameters form-encoded.
 */
public abstract class BasicRequest<T extends BasicRequest> implements Queueable {

    /**
     * Not final because path() rewrites it in place, so every later buildUrl sees the longer URL.
     */
    private String url;
    private final RequestMethod mRequestMethod;
    private final Headers mHeaders = new Headers();
    /**
     * LinkedHashMap keeps keys in the order they were first added, and each list keeps its values
     * in order, so add("a","1"), add("b","2"), add("a","3") encodes as a=1&a=3&b=2.
     */
    private final Map<String, List<String>> mParams = new LinkedHashMap<>();
    /**
     * When non-null, this string replaces the form parameters as the body and switches the default
     * content type to JSON.
     */
    private String mDefineBody;
    private String mContentType;
    /**
     * Milliseconds, as HttpURLConnection takes them: 10000 is ten seconds to connect and ten
     * seconds for each read.
     */
    private int mConnectTimeout = 10000;
    private int mReadTimeout = 10000;
    private Object mTag;
    /**
     * volatile because worker threads set these while other threads read them; only queued is ever
     * cleared, while start, finish and cancel only ever set their flag.
     */
    private volatile boolean queued, started, finished, canceled;

    public BasicRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public BasicRequest(String url, RequestMethod requestMethod) {
        this.url = url;
        this.mRequestMethod = requestMethod;
    }

    public String url() {
        return url;
    }

    /**
     * Appends one path segment to the URL.
     */
    public T path(String segment) {
        url = url.endsWith("/") ? url + segment : url + "/" + segment;
        return (T) this;
    }

    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    public T add(String key, String value) {
        // A null key is dropped silently; a null value is stored as an empty string, so add("k",
        // null) sends "k=".
        if (key != null) {
            List<String> list = mParams.get(key);
            if (list == null) mParams.put(key, list = new ArrayList<>());
            list.add(value == null ? "" : value);
        }
        return (T) this;
    }

    public T add(String key, int value) {
        return add(key, Integer.toString(value));
    }

    public T add(String key, long value) {
        return add(key, Long.toString(value));
    }

    public T add(String key, boolean value) {
        return add(key, String.valueOf(value));
    }

    public T add(String key, double value) {
        return add(key, String.valueOf(value));
    }

    public T add(Map<String, ?> params) {
        // Each value goes through String.valueOf, so a null map value is sent as the text "null",
        // unlike add(key, null).
        if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) add(e.getKey(), String.valueOf(e.getValue()));
        return (T) this;
    }

    public T set(String key, String value) {
        // Drops every earlier value of the key before adding, so the key ends up with exactly one
        // value.
        mParams.remove(key);
        return add(key, value);
    }

    public T remove(String key) {
        mParams.remove(key);
        return (T) this;
    }

    public Map<String, List<String>> getParamKeyValues() {
        // This is the live map, not a copy; changes made through it change what buildParams sends.
        return mParams;
    }

    public T addHeader(String key, String value) {
        mHeaders.add(key, value);
        return (T) this;
    }

    public T setHeader(String key, String value) {
        mHeaders.set(key, value);
        return (T) this;
    }

    public T removeHeader(String key) {
        mHeaders.remove(key);
        return (T) this;
    }

    public Headers getHeaders() {
        return mHeaders;
    }

    public T setContentType(String contentType) {
        this.mContentType = contentType;
        return (T) this;
    }

    public String getContentType() {
        // An explicit type wins; otherwise the choice follows whether a custom body is set, which
        // also covers setDefineRequestBody called with a null type.
        if (mContentType != null) return mContentType;
        return mDefineBody != null ? "application/json; charset=utf-8"
                : "application/x-www-form-urlencoded; charset=utf-8";
    }

    /**
     * The given text is sent as the whole body, in place of the form parameters.
     */
    public T setDefineRequestBodyForJson(String body) {
        this.mDefineBody = body;
        return (T) this;
    }

    public T setDefineRequestBody(String body, String contentType) {
        this.mDefineBody = body;
        this.mContentType = contentType;
        return (T) this;
    }

    public T setConnectTimeout(int connectTimeout) {
        this.mConnectTimeout = connectTimeout;
        return (T) this;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public T setReadTimeout(int readTimeout) {
        this.mReadTimeout = readTimeout;
        return (T) this;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public T setTag(Object tag) {
        this.mTag = tag;
        return (T) this;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * The parameters in application/x-www-form-urlencoded form (UTF-8).
     */
    public String buildParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> e : mParams.entrySet()) {
                for (String v : e.getValue()) {
                    // The separator goes before every pair except the first, so an empty map
                    // yields an empty string.
                    if (sb.length() > 0) sb.append('&');
                    // URLEncoder encodes both key and value and turns a space into '+', so q="a b"
                    // becomes q=a+b.
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(v, "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this only converts the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * The URL the request goes to: for a method without a body, with the parameters appended.
     */
    public String buildUrl() {
        // Methods with a body carry their parameters in buildBody instead, so their URL is left
        // unchanged.
        if (mRequestMethod.allowRequestBody() || mParams.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + buildParams();
    }

    /**
     * The body bytes, or null for a method without a body.
     */
    public byte[] buildBody() {
        if (!mRequestMethod.allowRequestBody()) return null;
        // A custom body replaces the parameters entirely, and they are then not sent at all.
        String body = mDefineBody != null ? mDefineBody : buildParams();
        try {
            return body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void queue(boolean queued) {
        this.queued = queued;
    }

    @Override
    public boolean isQueued() {
        return queued;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void finish() {
        finished = true;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
