/*
 * Serializable holder for the outcome of a component sync: one state code out of two success kinds
 * and six failure kinds. isSucceed treats both success codes as success.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import java.io.Serializable;

public class SyncResult implements Serializable {

    /**
     * This annotation has no members; it only marks ints meant to hold one of the state codes
     * below.
     */
    public @interface SyncState {
    }

    /** 成功 */
    public static final int SUC = 1;
    /** 一样的版本已经存在了 */
    public static final int SUC_ALREADY_EXIST = 0;
    /** 失败 */
    public static final int FAIL = 2;
    /** 失败但是可以重试 */
    public static final int FAIL_AND_RETRY = 3;
    /** 解压安装失败 */
    public static final int FAIL_ASSEMBLE = 4;
    /** 记录数据库失败 */
    public static final int FAIL_PERSISTENCE = 5;
    /** 组件不存在 */
    public static final int FAIL_NOT_FOUND = 6;
    /** 服务器异常 */
    public static final int FAIL_SERVER_ERR = 7;

    @SyncState
    private int syncState;

    /**
     * The constructor is package-private, so only classes in this package create results.
     */
    SyncResult(@SyncState int syncState) {
        this.syncState = syncState;
    }

    @SyncState
    public int getSyncState() {
        return syncState;
    }

    /**
     * True for SUC (1) and SUC_ALREADY_EXIST (0); failure codes 2 to 7 and any other value give
     * false.
     */
    public boolean isSucceed() {
        return SUC == syncState || SUC_ALREADY_EXIST == syncState;
    }
}
