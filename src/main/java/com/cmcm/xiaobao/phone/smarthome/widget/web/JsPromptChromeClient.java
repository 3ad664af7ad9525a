/*
 * A base chrome client that sends each prompt() call from a page to JsBridgeRegistry instead of
 * showing a prompt dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cmcm.xiaobao.phone.smarthome.widget.web.bridge.JsBridgeRegistry;

public class JsPromptChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    // JS prompts carry bridge calls; the message is dispatched to the registered handlers
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The string passed to confirm becomes the value of prompt() in the page. Returning true
        // tells the WebView that the prompt is handled.
        result.confirm(JsBridgeRegistry.dispatch(view, message));
        return true;
    }
}
