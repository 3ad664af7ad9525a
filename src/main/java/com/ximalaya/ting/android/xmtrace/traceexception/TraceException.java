package com.ximalaya.ting.android.xmtrace.traceexception;

/** Base of the trace SDK's checked errors (config download and service state). */
public class TraceException extends Exception {

    public TraceException() {
    }

    public TraceException(String message) {
        super(message);
    }
}
