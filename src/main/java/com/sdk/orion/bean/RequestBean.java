/*
 * Immutable view of one outgoing request: all three fields are final and set only in the
 * constructor.
 */
package com.sdk.orion.bean;

import java.util.List;
import java.util.Map;

/**
 * What a request sends, handed to OnResponseListener.onRequest before it goes out.
 */
public class RequestBean {

    private final String url;
    private final String method;
    /**
     * Each key maps to a list, so one parameter name can carry several values.
     */
    private final Map<String, List<String>> params;

    public RequestBean(String url, String method, Map<String, List<String>> params) {
        this.url = url;
        this.method = method;
        // The map is stored as passed, not copied, so later changes by the caller show through
        // getParams.
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, List<String>> getParams() {
        return params;
    }
}
