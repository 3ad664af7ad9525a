package com.sdk.orion.bean;

/**
 * A speaker-cloud error: code and message. Parsers throw it as JSON text so that the failure
 * callback gets the code.
 */
public class ErrorBean {

    private int code;
    private String msg;

    public ErrorBean() {
    }

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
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
}
