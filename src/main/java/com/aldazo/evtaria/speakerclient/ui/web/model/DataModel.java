package com.aldazo.evtaria.speakerclient.ui.web.model;

/**
 * Result handed back to an H5 page's callback: code 0 success, 1 failure, and a message.
 */
public class DataModel {
    private int code;
    private String msg;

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
