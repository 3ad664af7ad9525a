/*
 * Delivers one result to the page by loading a javascript: URL that calls
 * window.nativeCallBack.<functionName> with the result as a single-quoted string.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

class JsCallbackTask implements Runnable {

    final JsBridge bridge;
    final String functionName;
    final String result;

    JsCallbackTask(JsBridge bridge, String functionName, String result) {
        this.bridge = bridge;
        this.functionName = functionName;
        this.result = result;
    }

    @Override
    public void run() {
        AppMethodBeat.i(93652);
        // 转义结果，避免破坏单引号包裹的JS字符串
        String escapedResult = String.valueOf(this.result)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        // Backslashes are doubled first so the later escapes are not doubled again; e.g. a'b
        // becomes cb('a\'b'), and a null result becomes the text null.
        String url = "javascript:window.nativeCallBack." + this.functionName + "('" + escapedResult + "')";
        Logger.d(JsBridge.TAG, url);
        // The host is checked again at run time because release() may null it between posting and
        // running.
        if (bridge.host != null && bridge.host.canUpdateUi() && bridge.host.getWebView() != null) {
            bridge.host.getWebView().loadUrl(url);
        }
        AppMethodBeat.o(93652);
    }
}
