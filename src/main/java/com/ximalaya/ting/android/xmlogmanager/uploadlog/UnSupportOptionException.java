package com.ximalaya.ting.android.xmlogmanager.uploadlog;

/** A log upload option the setup gave wrong (code 5: bad appId or deviceId); debuggable apps fail fast on it. */
public class UnSupportOptionException extends RuntimeException {
    private final int code;

    public UnSupportOptionException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
