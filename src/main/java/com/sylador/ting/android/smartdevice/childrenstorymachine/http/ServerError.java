package com.sylador.ting.android.smartdevice.childrenstorymachine.http;

/** A request the server answered with an error: its code and message. */
public class ServerError extends Exception {
    private final int code;

    public ServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
