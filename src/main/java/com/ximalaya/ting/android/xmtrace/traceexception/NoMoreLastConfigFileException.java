package com.ximalaya.ting.android.xmtrace.traceexception;

/** The server has no newer config file (HTTP 304). */
public class NoMoreLastConfigFileException extends TraceException {

    public NoMoreLastConfigFileException(String message) {
        super(message);
    }
}
