// Stand-in for OkGo 2.x (com.lzy.net:okgo, not on Maven Central), over OkHttp: cache modes (the stand-in keeps no
// cache: every mode requests).
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
