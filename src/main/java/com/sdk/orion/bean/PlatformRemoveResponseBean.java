/*
 * Holds six values of the removal answer, each with a getter and setter. Only code is numeric;
 * data and the platform states are kept as raw strings, and the bean does no parsing or validation
 * of its own.
 */
package com.sdk.orion.bean;

/**
 * Answer of removing a platform binding: code/desc and the platform's states.
 */
public class PlatformRemoveResponseBean {

    /**
     * Stays 0 until set, so 0 also stands for a code that was never filled in.
     */
    private int code;
    private String desc;
    /**
     * A plain string, not a nested object, so any structure inside it has to be parsed by the
     * caller.
     */
    private String data;
    /**
     * Both QQ states are stored exactly as received, with no mapping to enums or booleans.
     */
    private String qq_login_state;
    private String qq_vip_state;
    private String ovs_platform_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getQq_login_state() {
        return qq_login_state;
    }

    public void setQq_login_state(String qq_login_state) {
        this.qq_login_state = qq_login_state;
    }

    public String getQq_vip_state() {
        return qq_vip_state;
    }

    public void setQq_vip_state(String qq_vip_state) {
        this.qq_vip_state = qq_vip_state;
    }

    public String getOvs_platform_id() {
        return ovs_platform_id;
    }

    public void setOvs_platform_id(String ovs_platform_id) {
        this.ovs_platform_id = ovs_platform_id;
    }
}
