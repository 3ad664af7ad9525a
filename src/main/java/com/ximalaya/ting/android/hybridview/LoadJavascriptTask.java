/*
 * Main-thread task posted by JsBridge.loadJavascript that loads one javascript: URL into the
 * host's WebView.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadJavascriptTask implements Runnable {

    final JsBridge bridge;
    final HybridHost webContainer;
    final String script;

    LoadJavascriptTask(JsBridge bridge, HybridHost webContainer, String script) {
        this.bridge = bridge;
        this.webContainer = webContainer;
        this.script = script;
    }

    @Override
    public void run() {
        AppMethodBeat.i(9231);
        try {
            // Checked again here because the WebView may be destroyed between posting and running;
            // a stale host gets a warning and no load.
            if (!JsSecurityHelper.isWebViewLoadable(webContainer)) {
                HybridLogger.w("JsSdkBridge", "loadJavascript:cannot access WebView now, probably already destroyed..");
                AppMethodBeat.o(9231);
                return;
            }
            webContainer.getWebView().loadUrl(script);
        } catch (Exception e) {
            HybridLogger.errorWithThrowable("JsSdkBridge", "loadJavascript failed..", e);
        }
        AppMethodBeat.o(9231);
    }
}
