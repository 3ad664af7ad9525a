/*
 * Holds a result code and message. The getters and setters read and write the same public fields
 * ret and msg, so either access style sees the same values.
 */
package com.ximalaya.ting.android.hybridview.model;

public class AuthorizedResult {
    public int ret;
    public String msg;

    public AuthorizedResult(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public int getCode() {
        return ret;
    }

    public void setCode(int ret) {
        this.ret = ret;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
