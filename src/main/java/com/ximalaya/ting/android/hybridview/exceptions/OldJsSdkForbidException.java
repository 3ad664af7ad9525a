package com.ximalaya.ting.android.hybridview.exceptions;

/** Thrown when the page uses a JS SDK version the bridge no longer serves. */
public class OldJsSdkForbidException extends Exception {
    public OldJsSdkForbidException() {
        super();
    }

    public OldJsSdkForbidException(Throwable cause) {
        super(cause);
    }
}
