package com.sylador.ting.android.framework.smartdevice.data.bean;

/**
 * A screen speaker's answer while it is being authorized: the progress (100 when done) and a
 * message to show the user (empty while all goes well). Parsed by Gson.
 */
public class ScreenAuthorizationBean {
    private int progress;
    private String msg;

    public int getProgress() {
        return progress;
    }

    public String getMsg() {
        return msg;
    }
}
