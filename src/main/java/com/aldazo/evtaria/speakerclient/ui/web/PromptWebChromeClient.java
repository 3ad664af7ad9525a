package com.aldazo.evtaria.speakerclient.ui.web;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.ui.web.bridge.JsBridgeDispatcher;

/**
 * Routes JS prompt messages to the JS bridge and returns its result to the page.
 */
public class PromptWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.confirm(JsBridgeDispatcher.dispatch(view, message));
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
