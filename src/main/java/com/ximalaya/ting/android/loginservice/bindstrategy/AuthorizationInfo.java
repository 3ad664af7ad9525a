package com.ximalaya.ting.android.loginservice.bindstrategy;

/** Answer of a third-party authorization: code (0 = ok), message and the key to log in with. */
public class AuthorizationInfo {
    private int code;
    private String msg;
    private String key;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }
}
