package com.zalrovo.rest;

import com.zalrovo.Headers;

/**
 * The outcome of one request: HTTP code, headers, parsed body or the exception that ended it.
 * A code of 0 means no answer came (connection or timeout failure).
 */
public class Response<T> {

    private final Request<?> request;
    private final int responseCode;
    private final Headers headers;
    private final Object result;
    private final long networkMillis;
    private final Exception exception;

    public Response(Request<?> request, int responseCode, Headers headers, Object result, long networkMillis,
                    Exception exception) {
        this.request = request;
        this.responseCode = responseCode;
        this.headers = headers;
        this.result = result;
        this.networkMillis = networkMillis;
        this.exception = exception;
    }

    public Request<?> request() {
        return request;
    }

    public int responseCode() {
        return responseCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    /**
     * Succeeded when an answer came and no exception was raised reading or parsing it.
     */
    public boolean isSucceed() {
        return exception == null && responseCode > 0;
    }

    public T get() {
        return (T) result;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    @Override
    public String toString() {
        return "code=" + responseCode + " body=" + result + (exception == null ? "" : " exception=" + exception);
    }
}
