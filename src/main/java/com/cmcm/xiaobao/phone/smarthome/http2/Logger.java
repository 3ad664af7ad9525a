/*
 * Sends each message from the HTTP logging interceptor to the info log under the tag "Http_do".
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;

public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.i("Http_do", message);
    }
}
