package com.cmcm.xiaobao.phone.smarthome.http2;

import com.google.gson.JsonElement;

/**
 * Envelope of the smart-home HTTP API: code 200 is success, data holds the payload.
 */
public class ResponseBean {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
