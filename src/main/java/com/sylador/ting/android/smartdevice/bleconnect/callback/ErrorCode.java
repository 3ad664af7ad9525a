/*
 * Holds shared error codes and Chinese message texts for data parsing, service, network, callback
 * and login failures, so callers report them with the same values and wording.
 */
package com.sylador.ting.android.smartdevice.bleconnect.callback;

public class ErrorCode {
    /**
     * 数据解析异常标识
     */
    public static final String MSG_DATA_ERROR = "数据解析异常";

    /**
     * 服务错误标识
     */
    public static final int SERVICE_ERROR = 701404;
    /**
     * Both texts end in a colon, so they serve as prefixes for the HTTP code or the error cause.
     */
    public static final String SERVICE_ERROR_TEXT = "请求失败，HTTP错误码为：";
    public static final String SERVICE_ERROR_CAUSE = "请求失败，错误为：";

    public static final int NET_WORK_ERROR = 701411;
    public static final String NET_WORK_ERROR_DETAIL = "网络好像不好";

    public static final int U_CENTER_CALLBACK_ERROR = 701432;
    public static final int OVS_CALLBACK_ERROR = 701432;

    /**
     * Goes with the message telling the user the token is invalid and to log in again.
     */
    public static final int MUST_LOGIN_ERROR = 1111;
    public static final String MUST_LOGIN_ERROR_DETAIL = "Token无效，请重新登录";

}
