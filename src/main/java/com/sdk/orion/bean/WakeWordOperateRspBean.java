/*
 * Carries a transaction id, expiry, result code and message that are set once through the
 * constructor and read back through getters.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * 唤醒词操作响应
 */
public class WakeWordOperateRspBean implements Serializable {
    private int txid;//事务ID
    private int expire_in;//过期时间
    private int rst_code;//处理结果码
    private String rst_msg;//处理内容说明（用于报错描述等）

    /**
     * No setters exist, so after construction these four values change only by direct field
     * access.
     */
    public WakeWordOperateRspBean(int txid, int expire_in, int rst_code, String rst_msg) {
        this.txid = txid;
        this.expire_in = expire_in;
        this.rst_code = rst_code;
        this.rst_msg = rst_msg;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public int getRst_code() {
        return rst_code;
    }

    public String getRst_msg() {
        return rst_msg;
    }

    public int getTxid() {
        return txid;
    }
}
