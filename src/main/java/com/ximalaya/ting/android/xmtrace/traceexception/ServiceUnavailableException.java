/*
 * Carries a trace failure message with a retry delay that is parsed once from a string and then
 * exposed as an int through getRetryAfter.
 */
package com.ximalaya.ting.android.xmtrace.traceexception;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ServiceUnavailableException  extends TraceException {
    private final int mRetryAfter;

    public ServiceUnavailableException(String message, String after) {
        super(message);
        AppMethodBeat.i(90304);
        int delay;
        try {
            delay = Integer.parseInt(after);
        } catch (NumberFormatException e) {
            // A null or non-numeric value such as "soon" falls back to 0 instead of failing the
            // constructor.
            delay = 0;
        }
        mRetryAfter = delay;
        AppMethodBeat.o(90304);
    }

    public int getRetryAfter() {
        return mRetryAfter;
    }

}
