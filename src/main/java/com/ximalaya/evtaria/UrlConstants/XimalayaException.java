package com.ximalaya.evtaria.UrlConstants;

/** Failure of the tracking SDK's request helpers, with the SDK's error code (600 header data, 1001 no url...). */
public class XimalayaException extends Exception {
    private final int errorCode;

    public XimalayaException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static XimalayaException getExceptionByCode(int code) {
        return new XimalayaException(code, code == 1001 ? "url is empty" : "error " + code);
    }
}
