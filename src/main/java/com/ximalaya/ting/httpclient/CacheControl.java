package com.ximalaya.ting.httpclient;

import java.util.Map;

/** How a request uses the response cache: skip the lookup, skip the store, keep in memory only, how old a hit may be. */
public class CacheControl {
    public boolean noCache;
    public boolean noStore;
    public boolean memoryOnly;
    public int maxAgeSeconds;
    public LookupCallback callback;

    /** Shown a cache hit's params and headers beside the request's, to judge the match: true when the hit serves the request. */
    public interface LookupCallback {
        boolean onLookup(Map params, Map cachedParams, Map headers, Map cachedHeaders);
    }
}
