/*
 * Holds a ret code and a message with plain getters and setters; unset, ret is 0 and msg null.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public class CommonResult {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
