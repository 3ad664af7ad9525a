/*
 * A two-tier response cache keyed by URL, with the memory LRU in front of DiskCache. lookup and
 * find try memory first, fall back to disk, and copy disk hits into memory. lookup then applies
 * CacheControl: noCache skips the cache, an age beyond maxAgeSeconds yields null, and an optional
 * callback compares the request's params and headers with the cached ones. store refreshes the
 * entry in memory and also writes it to disk unless memoryOnly is set.
 */
package com.ximalaya.ting.httpclient.internal;

import android.content.Context;
import android.util.LruCache;

import com.ximalaya.ting.httpclient.CacheControl;
import com.ximalaya.ting.httpclient.internal.cursor.CacheEntry;

import java.util.HashMap;
import java.util.Map;

public class ResponseCache {

    private DiskCache diskCache;

    private LruCache<String, CacheEntry> memoryCache;

    public ResponseCache(Context context, int memorySizeBytes, int diskSizeBytes) {
        diskCache = new DiskCache(context, diskSizeBytes);
        memoryCache = new MemoryCache(this, memorySizeBytes);
    }

    public CacheEntry lookup(String url, Map<String, ?> params,
                             Map<String, ?> headers, CacheControl cacheControl) {
        if (cacheControl.noCache) {
            return null;
        }

        CacheEntry entry = memoryCache.get(url);
        if (entry == null) {
            entry = diskCache.readEntry(url);
            if (entry == null) {
                return null;
            } else {
                memoryCache.put(url, entry);
            }
        }

        // Example: with maxAgeSeconds 60, the limit is 60000 ms. An entry stored 61 s ago has a
        // delta of 61000 and returns null, though it stays in both caches.
        long delta = System.currentTimeMillis() - entry.getUpdateTime();
        if (delta > cacheControl.maxAgeSeconds * 1000L) {
            return null;
        }

        // The callback gets fresh HashMap copies, so changes it makes to these maps do not reach
        // the cached entry.
        HashMap matchParams = params == null ? null : new HashMap<>(params);
        HashMap matchCachedParams = entry.getParams() == null ? null : new HashMap<>(entry.getParams());
        HashMap matchHeaders = headers == null ? null : new HashMap<>(headers);
        HashMap matchCachedHeaders = entry.getHeaders() == null ? null : new HashMap<>(entry.getHeaders());
        // the callback judges whether the cached request matches this one
        return cacheControl.callback == null || cacheControl.callback.onLookup(matchParams, matchCachedParams, matchHeaders, matchCachedHeaders) ? entry : null;
    }

    public void store(String url, Map<String, ?> params, Map<String, ?> headers,
                      int responseCode, String responseBody,
                      Map<String, String> responseHeaders,
                      CacheControl cacheControl) {
        if (cacheControl.noStore) {
            return;
        }
        // An existing entry is reused and changed in place. It is removed before the changes so
        // LruCache subtracts the size it had when stored. The put below then counts its new size.
        CacheEntry entry = memoryCache.get(url);
        if (entry == null) {
            entry = new CacheEntry();
        } else {
            memoryCache.remove(url);
        }
        entry.setUrl(url);
        entry.setParams(params);
        entry.setHeaders(headers);
        entry.setResponseCode(responseCode);
        entry.setResponseBody(responseBody);
        entry.setResponseHeaders(responseHeaders);
        entry.setUpdateTime(System.currentTimeMillis());
        memoryCache.put(url, entry);
        if (cacheControl.memoryOnly)
            return;
        diskCache.writeEntry(entry);
    }

    public CacheEntry find(String url) {
        CacheEntry entry = memoryCache.get(url);
        if (entry == null) {
            entry = diskCache.readEntry(url);
            if (entry != null) {
                memoryCache.put(url, entry);
            }
        }
        return entry;
    }
}
