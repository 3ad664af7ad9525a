/*
 * Background step for JS-SDK results, started by JsBridge.callSdkSync on AsyncTask's executor. It
 * builds the message string and posts a CallbackJsSdkTask to the main-thread handler.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.utils.ThreadUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DispatchSdkResultTask implements Runnable {

    final JsBridge bridge;
    final NativeResponse result;
    final HybridHost webContainer;
    final String callbackKey;

    DispatchSdkResultTask(JsBridge bridge, NativeResponse result,
                          HybridHost webContainer, String callbackKey) {
        this.bridge = bridge;
        this.result = result;
        this.webContainer = webContainer;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        AppMethodBeat.i(9189);
        String message = result instanceof CachedNativeResponse ?
                ((CachedNativeResponse) result).getCachedJson() : result.toString();
        // Posting to mainHandler moves the WebView call onto the main thread, which Android
        // requires for WebView methods.
        ThreadUtils.runOnHandler(new CallbackJsSdkTask(this, message), bridge.mainHandler);
        AppMethodBeat.o(9189);
    }
}
