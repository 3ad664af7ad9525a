/*
 * Tells the page a save finished by calling hybrid.saveDicToNativeComplete in the fragment's
 * WebView, then logs the call to logcat and the grab log.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SaveDataCallbackTask implements Runnable{

    final BaseWebViewFragment fragment;

    final String dataJson;

    SaveDataCallbackTask(BaseWebViewFragment fragment, String json){
        this.fragment = fragment;
        this.dataJson = json;
    }

    @Override
    public void run() {
        AppMethodBeat.i(114685);
        if (fragment.webView != null) {
            // dataJson is wrapped in double quotes, so the page receives it as a JavaScript
            // string. For example, dataJson ok runs hybrid.saveDicToNativeComplete("ok").
            fragment.webView.loadUrl("javascript:hybrid.saveDicToNativeComplete(\"" + dataJson + "\")");
        }
        // The logs are written even when no WebView was available.
        Log.d("HelpWebView", "saveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + dataJson + "\")");
        GrabLogUtils.write("HelpWebViewsaveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + dataJson + "\")");
        AppMethodBeat.o(114685);
    }
}
