/*
 * Mutable state of one pre-request, shared between the manager, which creates and cancels it, and
 * the interceptors, which read its params and rewrite its URL.
 */
package com.ximalaya.prerequest;

import androidx.annotation.Nullable;

import java.util.Map;

public class PreRequest {
    @Nullable
    ResponseListener listener;
    /**
     * 默认是get
     */
    String method = "get";
    String url;
    String regexp;
    @Nullable
    Map<String, String> params;
    boolean cancelled;

    public PreRequest(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    @Nullable
    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

}
