/*
 * Generic reply holder: an int code, a message and a payload of type T, each with a plain getter
 * and setter; data stays null until set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public class DataModel<T> {
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
