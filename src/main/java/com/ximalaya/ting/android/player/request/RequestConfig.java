/*
 * Mutable holder of request settings, read directly through public fields: cache and redirect
 * flags, three timeouts that each default to 30 * 1000 = 30000, method (default GET), limit
 * (default -1), body, URL, headers, and retry count and delay.
 */
package com.ximalaya.ting.android.player.request;

import java.util.Map;

public class RequestConfig {

    public boolean useCache = false;
    public boolean followRedirects = true;
    public int connectTimeout = 30 * 1000;
    public int readTimeout = 30 * 1000;
    public int writeTimeout = 30 * 1000;
    
    public String method = "GET";
    public int limit = -1;
    public String postData;
    public String url;
    
    public Map<String, String> headers;
    public int retryCount;
    public int retryDelay;
}
