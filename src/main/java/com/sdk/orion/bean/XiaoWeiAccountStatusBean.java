/*
 * Mutable status reply holder: a code, a description and an sid as strings around a DataBean with
 * two state strings, read and written only through plain getters and setters.
 */
package com.sdk.orion.bean;

public class XiaoWeiAccountStatusBean {

    /**
     * The code is a String, not a number, so callers compare it as text.
     */
    private String code;
    private DataBean data;
    private String desc;
    private String sid;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Both states are kept as raw strings; their allowed values are not checked here.
     */
    public static class DataBean {
        private String qq_login_state;
        private String qq_vip_state;

        public String getQq_login_state() {
            return qq_login_state;
        }

        public String getQq_vip_state() {
            return qq_vip_state;
        }

        public void setQq_login_state(String qq_login_state) {
            this.qq_login_state = qq_login_state;
        }

        public void setQq_vip_state(String qq_vip_state) {
            this.qq_vip_state = qq_vip_state;
        }
    }
}
