/*
 * Detects WebGL support once and caches it in MMKV under key_support_web_gl as 1 for supported, -1
 * for not and 0 for unknown. While the value is 0, checkWebGlSupport runs a JavaScript probe whose
 * result comes back through window.xmJsBridge.onWebGlTestResult, and the bridge method of that
 * name stores it via saveWebGlResult.
 */
package com.aldazo.evtaria.xmhybrid.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.xmlymmkv.storage.MmkvUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

public class WebGlSupport {
    private static final String tag = WebGlSupport.class.getSimpleName();
    public static boolean webGlChecked = true;
    /**
     * Set when a probe starts and read by saveWebGlResult only to log elapsed milliseconds; it
     * stays 0 if no probe ran in this process.
     */
    private static long startTime = 0;

    public static void makeWindowTransparent(Activity activity) {
        AppMethodBeat.i(104633);
        activity.getWindow().setFormat(PixelFormat.TRANSPARENT);
        AppMethodBeat.o(104633);
    }

    /**
     * On a cache miss the callback is never called, since the answer reaches storage later and
     * only a later call returns it; a cached 1 gives true, -1 gives false.
     */
    public static void checkWebGlSupport(WebView webView, final ValueCallback<Boolean> value) {
        AppMethodBeat.i(104649);
        int supportWebGlFlag = MmkvUtil.getDefault().getIntOr("key_support_web_gl", 0);
        Logger.d(tag, "supportWebGlFlag:" + supportWebGlFlag);
        if (supportWebGlFlag == 0) {
            // 获取失败或没有获取时
            startTime = System.currentTimeMillis();
            String openBlankPage = "javascript:" + getWebGlTestScript();
            if (webView != null) {
                // evaluateJavascript exists from API 19; on older versions, or when it throws
                // IllegalStateException, the javascript: URL is loaded instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    try {
                        webView.evaluateJavascript(openBlankPage, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        webView.loadUrl(openBlankPage);
                    }
                } else {
                    webView.loadUrl(openBlankPage);
                }
            }

        } else if (value != null) {
            value.onReceiveValue(supportWebGlFlag > 0);
        }
        AppMethodBeat.o(104649);
    }

    public static void saveWebGlResult(boolean supportWebGl) {
        AppMethodBeat.i(107323);
        Logger.d(tag, "value:" + supportWebGl);
        Logger.d(tag, "time:" + (System.currentTimeMillis() - startTime));
        // Writing 1 or -1 keeps 0 meaning unknown; once written, checkWebGlSupport stops probing.
        MmkvUtil.getDefault().putInt("key_support_web_gl", supportWebGl ? 1 : -1);
        AppMethodBeat.o(107323);
    }

    /**
     * The script tries webgl2, webgl and experimental-webgl in order and reports true as soon as
     * any context is non-null.
     */
    private static String getWebGlTestScript() {
        final String codeTemplate = "console.time();var canvas = document.createElementNS('http://www.w3.org/1999/xhtml', 'canvas');\n" +
                "canvas.style.display = 'block';\n" +
                "function getContext(contextNames) {\n" +
                "    for (var i = 0; i < contextNames.length; i ++) {\n" +
                "        var contextName = contextNames[i];\n" +
                "        var context = canvas.getContext(contextName);\n" +
                "        if (context !== null) return context;\n" +
                "    }\n" +
                "    return null;\n" +
                "}\n" +
                "\n" +
                "var contextNames = [ 'webgl2', 'webgl', 'experimental-webgl' ];\n" +
                "var result = getContext(contextNames);console.timeEnd();window.xmJsBridge.onWebGlTestResult(result!=null);\n";
        return codeTemplate;
    }
}
