/*
 * Holds a status, a result code and a user message, all Strings, behind accessors that keep the
 * fields' snake_case names; being Serializable, all three travel with any Java serialization of
 * it.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

public class AskFreeBean implements Serializable {
    private String status;
    private String rst_code;
    private String user_msg;

    public String getRst_code() {
        return rst_code;
    }

    public void setRst_code(String rst_code) {
        this.rst_code = rst_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_msg() {
        return user_msg;
    }

    public void setUser_msg(String user_msg) {
        this.user_msg = user_msg;
    }
}
