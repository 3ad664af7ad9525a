/*
 * Holds a request_id, an int rst_code and an rst_desc. There are no setters, so code that builds
 * this object directly cannot fill them.
 */
package com.sdk.orion.bean;

public class PersonalitySetRespBean {
    private long request_id;
    private int rst_code;
    private String rst_desc;

    public long getRequestId() {
        return this.request_id;
    }

    public int getRstCode() {
        return rst_code;
    }

    public String getRstDesc() {
        return rst_desc;
    }
}
