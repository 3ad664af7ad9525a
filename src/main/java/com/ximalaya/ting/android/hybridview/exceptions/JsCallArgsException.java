package com.ximalaya.ting.android.hybridview.exceptions;

/** Thrown when the arguments of a JS-to-native call do not parse. */
public class JsCallArgsException extends Exception {
    public JsCallArgsException() {
        super();
    }

    public JsCallArgsException(Throwable cause) {
        super(cause);
    }
}
