/*
 * Holds integer error codes as implicitly public static final constants, nested in ResponseError
 * so callers refer to them as Constant.ResponseError.NAME.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.cloud;

public interface Constant {
    interface ResponseError {
        /**
         * 上传用户信息接口错误
         */
        int ERROR_UPLOAD_USER_INFO = 1580;
        /**
         * 请求设备连接信息错误
         */
        int ERROR_REQUEST_CONNECTED_STATUS = 1581;
        /**
         * 请求超时错误
         */
        int ERROR_TIMEOUT = 1500;
    }
}
