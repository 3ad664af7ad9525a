package com.cmcm.xiaobao.phone.smarthome;

/**
 * The parsed body of a successful smart-home cloud call.
 */
public class CallbackSmartHome<T> {
    private final T data;

    public CallbackSmartHome(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
