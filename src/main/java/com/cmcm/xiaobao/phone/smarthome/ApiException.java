package com.cmcm.xiaobao.phone.smarthome;

/**
 * A smart-home cloud request that failed, with the transport or cloud error code.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
