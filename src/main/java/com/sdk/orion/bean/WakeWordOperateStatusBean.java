/*
 * Carries a result string, code and message fixed by the constructor, with three constants to
 * compare the result string against.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

public class WakeWordOperateStatusBean implements Serializable {
    public static final String SUCCESS = "SUCC";// 唤醒词处理结果成功
    public static final String PROCESSING = "PROCESSING";// 唤醒词处理结果处理中
    public static final String FAIL = "FAIL"; // 唤醒词处理结果失败

    /**
     * Compare with SUCCESS.equals(getRst()) rather than ==, since the string comes from the
     * constructor and need not be the same instance.
     */
    private String rst;
    private int rst_code;
    private String rst_msg;

    public WakeWordOperateStatusBean(String rst, int rst_code, String rst_msg) {
        this.rst = rst;
        this.rst_code = rst_code;
        this.rst_msg = rst_msg;
    }

    public String getRst() {
        return rst;
    }

    public int getRst_code() {
        return rst_code;
    }

    public String getRst_msg() {
        return rst_msg;
    }
}
