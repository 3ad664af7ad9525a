/*
 * Provides a log listener whose log method drops every message.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

/**
 * 功能描述: OkHttp 请求日志的空实现监听器，不做任何处理
 */
class EmptyLogListener implements LoggingInterceptor.LogListener {
    @Override
    public void log(String msg) {
    }
}
