package com.cmcm.xiaobao.phone.smarthome;

/**
 * A smart-home cloud answer that arrived but carries no usable data.
 */
public class BaseResponse {
    private final int status;
    private final String message;

    public BaseResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
