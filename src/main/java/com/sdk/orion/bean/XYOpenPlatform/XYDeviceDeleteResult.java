/*
 * Holds an unbind result; isDone is true only when is_done equals 1.
 */
package com.sdk.orion.bean.XYOpenPlatform;

/**
 * 解绑设备返回结果
 */

public class XYDeviceDeleteResult {
    /**
     * 是否成功，1 表示成功
     */
    private int is_done;

    public boolean isDone() {
        return is_done == 1;
    }
}
