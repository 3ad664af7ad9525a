/*
 * Sends requested native values back to the page by calling hybrid.getValuesFromNativeCallback in
 * the fragment's WebView, then logs the call to logcat and the grab log.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GetValuesCallbackTask implements Runnable{
    final BaseWebViewFragment fragment;

    final String keys;

    GetValuesCallbackTask(BaseWebViewFragment fragment, String keys){
        this.fragment = fragment;
        this.keys = keys;
    }

    @Override
    public void run() {
        AppMethodBeat.i(114687);
        if (fragment.webView != null){
            // keys is inserted unquoted as the JavaScript argument, so it must already be a valid
            // expression. For example, keys {"a":1} runs
            // hybrid.getValuesFromNativeCallback({"a":1}).
            fragment.webView.loadUrl("javascript:hybrid.getValuesFromNativeCallback("+ keys + ")");
        }
        // Logging happens even when the WebView is gone and nothing was loaded.
        Log.d("HelpWebView", "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + keys + ")");
        GrabLogUtils.write("HelpWebViewgetValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback("+keys+")");
        AppMethodBeat.o(114687);
    }
}
