package com.cmcm.xiaobao.phone.smarthome;

/**
 * Inner answer of a third-party platform call relayed by the smart-home cloud: status 200 is
 * success, data carries the platform's reply.
 */
public class MApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
