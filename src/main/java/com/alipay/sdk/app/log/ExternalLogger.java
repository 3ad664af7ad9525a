/*
 * Forwards error and message log records to one shared static LogBackend; while delegate stays
 * null, each call only records its AppMethodBeat markers and drops the record.
 */
package com.alipay.sdk.app.log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class ExternalLogger {
    private static LogBackend delegate = null;

    public static void logError(String TAG, String errorMeessage, Throwable e) {
        AppMethodBeat.i(6305);
        // Copied to a local so the null check and the call use the same backend.
        LogBackend backend = delegate;
        if (null != backend) {
            backend.onError(TAG, errorMeessage, e);
            throw null;
        }
        AppMethodBeat.o(6305);
    }

    public static void logMessage(String TAG, String action, String message) {
        AppMethodBeat.i(6307);
        LogBackend backend = delegate;
        if (null != backend) {
            backend.onMessage(TAG, action, message);
            throw null;
        }
        AppMethodBeat.o(6307);
    }
}
