/*
 * Holds an int status, a user message, a description, and rst_code and rst_desc strings. Like
 * PersonalitySetRespBean it has only getters. Its rst_code is a String while that class uses an
 * int, so the two codes cannot be compared directly.
 */
package com.sdk.orion.bean;

public class PersonalitySetStatusBean {
    private String user_msg;
    private int status;
    private String desc;
    private String rst_code;
    private String rst_desc;

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public String getUserMsg() {
        return user_msg;
    }

    public String getRstCode() {
        return rst_code;
    }

    public String getRstDesc() {
        return rst_desc;
    }
}
