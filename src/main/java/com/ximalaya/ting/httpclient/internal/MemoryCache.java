/*
 * An LRU memory tier whose capacity counts the units CacheEntry.size() reports, not entries. It
 * holds a reference to its owning ResponseCache.
 */
package com.ximalaya.ting.httpclient.internal;

import android.util.LruCache;

import com.ximalaya.ting.httpclient.internal.cursor.CacheEntry;

class MemoryCache extends LruCache<String, CacheEntry> {
    final ResponseCache owner;

    MemoryCache(ResponseCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, CacheEntry value) {
        return value.size();
    }
}
