/*
 * A generic answer envelope: two int status fields, two text message fields and a data payload
 * kept as a raw JSON tree.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;

/**
 * Envelope of content answers: err/code/msg/message and data.
 */
public class BaseContentBean {

    /**
     * err and code are primitives, so they read 0 whenever they were never set.
     */
    private int err;
    private int code;
    /**
     * msg and message are separate fields; either one may be null while the other holds text.
     */
    private String msg;
    private String message;
    /**
     * The data is kept as a Gson JsonElement, so each caller can parse it into its own type. It
     * may be an object, an array, a primitive or JSON null.
     */
    private com.google.gson.JsonElement data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public void setData(com.google.gson.JsonElement data) {
        this.data = data;
    }
}
