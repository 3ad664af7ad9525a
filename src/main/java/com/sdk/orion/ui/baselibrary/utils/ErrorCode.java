package com.sdk.orion.ui.baselibrary.utils;

/**
 * 错误码
 */

public class ErrorCode {

    /**
     * 支付成功
     */
    public static final String PAY_ERROR_CODE_SUCCESS = "901";
    /**
     * 支付返回
     */
    public static final String PAY_ERROR_CODE_BACK = "902";

}
