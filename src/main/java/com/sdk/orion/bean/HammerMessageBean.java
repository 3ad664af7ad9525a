/*
 * Wraps one message and reports success when it is exactly "success".
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HammerMessageBean {
    private String message;

    public String getMessage() {
        // Turns an unset message into an empty string, so callers never receive null, and
        // isSuccess is false for an unset message.
        if (null == message) {
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        AppMethodBeat.i(55861);
        boolean equals = "success".equals(getMessage());
        AppMethodBeat.o(55861);
        return equals;
    }
}
