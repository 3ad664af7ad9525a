/*
 * Result of one pre-request: a code where 0 means success, an optional message and body text, and
 * the request it answers.
 */
package com.ximalaya.prerequest;

import androidx.annotation.Nullable;

public class PreResponse implements ResultMarker {
    PreRequest request;
    int code;
    @Nullable
    String message;
    @Nullable
    String body;

    public PreResponse(int code, @Nullable String message, @Nullable String body, PreRequest request) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.request = request;
    }

    /**
     * Body-less form used for cancel, miss and failure results.
     */
    public PreResponse(int code, @Nullable String message, @Nullable PreRequest request) {
        this(code, message, null, request);
    }
}
