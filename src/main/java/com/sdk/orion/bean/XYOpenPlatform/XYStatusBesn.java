package com.sdk.orion.bean.XYOpenPlatform;

/**
 * A plain status answer of the speaker cloud.
 */
public class XYStatusBesn {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
