/*
 * Background step for non-SDK async results. JsBridge.callSdkAsync runs it on AsyncTask's
 * executor; it turns the response into a message string and posts a CallbackJsTask to the bridge's
 * main-thread handler.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.utils.ThreadUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DispatchResultTask implements Runnable {

    final JsBridge bridge;
    final NativeResponse result;
    final HybridHost webContainer;
    final String callbackKey;

    DispatchResultTask(JsBridge bridge, NativeResponse result,
                              HybridHost webContainer, String callbackKey) {
        this.bridge = bridge;
        this.result = result;
        this.webContainer = webContainer;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        AppMethodBeat.i(9165);
        // A CachedNativeResponse supplies its stored JSON through getCachedJson instead of
        // toString.
        String message = result instanceof CachedNativeResponse ?
                ((CachedNativeResponse) result).getCachedJson() : result.toString();
        ThreadUtils.runOnHandler(new CallbackJsTask(this, message), bridge.mainHandler);
        AppMethodBeat.o(9165);
    }
}
