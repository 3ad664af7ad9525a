package com.zalrovo.rest;

import android.text.TextUtils;

import com.zalrovo.BasicRequest;
import com.zalrovo.Headers;
import com.zalrovo.RequestMethod;

/**
 * T is the concrete request type that the setters return for chaining. Result is the type that
 * parseResponse produces.
 */
public abstract class ProtocolRequest<T extends ProtocolRequest, Result> extends BasicRequest<T> {

    public ProtocolRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public ProtocolRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /**
     * Cache key.
     */
    private String mCacheKey;
    /**
     * Cache mode default CacheMode.DEFAULT.
     */
    private CacheMode mCacheMode = CacheMode.DEFAULT;

    /**
     * Parse the response result.
     *
     * @param responseHeaders Response headers.
     * @param responseBody    Response bodies.
     * @return parsed results.
     */
    public abstract Result parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    /**
     * Get the cache key, if cache key is not developed, the URL is returned.
     */
    public String getCacheKey() {
        // A null or empty cache key falls back to the URL, so requests without a key are cached by
        // URL.
        return TextUtils.isEmpty(mCacheKey) ? url() : mCacheKey;
    }

    /**
     * Get the cache mode.
     */
    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    /**
     * Set the cache key.
     */
    public T setCacheKey(String cacheKey) {
        this.mCacheKey = cacheKey;
        // This cast is unchecked and holds only when the subclass passes itself as T.
        return (T) this;
    }

    /**
     * Set the cache mode.
     */
    public T setCacheMode(CacheMode cacheMode) {
        this.mCacheMode = cacheMode;
        return (T) this;
    }
}
