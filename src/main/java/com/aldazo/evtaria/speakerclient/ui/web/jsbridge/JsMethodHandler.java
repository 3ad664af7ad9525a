/*
 * Contract for page commands: handle receives the WebView, the typed data and the page's success
 * and fail callback names.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.webkit.WebView;

/**
 * 执行接收到的JS指令
 *
 * @param <T> 泛型：需要JS传递过来的参数类型
 */
public interface JsMethodHandler<T> {
    void handle(WebView webView, T data, String successCallback, String failCallback);
}
