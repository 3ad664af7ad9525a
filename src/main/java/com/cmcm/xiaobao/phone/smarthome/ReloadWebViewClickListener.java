/*
 * Retry button handler: reports the click to the tracing agent, clears the failure flag and
 * reloads the web view's stored URL.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadWebViewClickListener implements View.OnClickListener {
    // Static join point used for click tracing
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SmartHomePayDeviceWebView webView;

    static {
        AppMethodBeat.i(6447);
        // Builds the shared join point static part once when the class loads.
        initJoinPoints();
        AppMethodBeat.o(6447);
    }

    ReloadWebViewClickListener(SmartHomePayDeviceWebView webView) {
        this.webView = webView;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(6450);
        Factory factory = new Factory("SmartHomePayDeviceWebView.java", ReloadWebViewClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomePayDeviceWebView$1", "android.view.View", "v", "", "void"), 109);
        AppMethodBeat.o(6450);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(6444);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Cleared before loading; otherwise onPageFinished in PayDeviceWebViewClient would keep
        // the error view up even after a good reload.
        this.webView.loadFailed = false;
        // Loads webUrl rather than payUrl, which holds the last URL seen by
        // shouldOverrideUrlLoading.
        this.webView.webView.loadUrl(this.webView.webUrl);
        AppMethodBeat.o(6444);
    }
}
