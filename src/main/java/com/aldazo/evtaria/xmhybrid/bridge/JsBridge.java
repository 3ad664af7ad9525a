package com.aldazo.evtaria.xmhybrid.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.aldazo.evtaria.xmhybrid.util.WebGlSupport;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.URLDecoder;

import org.json.JSONObject;

public class JsBridge {

    /**
     * May be null, in which case saveTempData does nothing; SaveTempDataTask reads it to target
     * the command.
     */
    HybridView host;

    public JsBridge(HybridView host) {
        this.host = host;
    }

    @JavascriptInterface
    public void onWebGlTestResult(boolean value) {
        AppMethodBeat.i(100851);
        WebGlSupport.saveWebGlResult(value);
        AppMethodBeat.o(100851);
    }

    /**
     * If decoding or parsing fails, data stays null and the task is still posted; the URL is read
     * here so the task carries the page loaded at call time.
     */
    @JavascriptInterface
    public void saveTempData(String value, String key) {
        AppMethodBeat.i(100848);

        if (host != null) {
            JSONObject data = null;
            try {
                String argsString = URLDecoder.decode(value, "utf-8");
                data = new JSONObject(argsString);
            } catch (Exception err) {
                Log.w(HybridView.TAG, "read args fail, params: " + value, err);
            }

            final String lastUrl = host.getWebViewLastLoadUrl();
            if (host.getComp() == null || lastUrl == null || !lastUrl.startsWith("file://")) {
                AppMethodBeat.o(100848);
                return;
            }

            if (host.getActivityContext() != null) {
                host.getActivityContext().runOnUiThread(new SaveTempDataTask(this, key, data, lastUrl));
            }
        }
        AppMethodBeat.o(100848);
    }
}
