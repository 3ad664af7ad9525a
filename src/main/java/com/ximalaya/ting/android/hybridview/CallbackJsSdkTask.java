/*
 * Main-thread step that delivers a JS-SDK result to the page. DispatchSdkResultTask builds the
 * message off the main thread and posts this task. It checks that the host is alive, then loads a
 * javascript: URL that calls _xmJsBridge.callH5 with the escaped callback key.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CallbackJsSdkTask implements Runnable {

    final DispatchSdkResultTask task;
    final String message;

    CallbackJsSdkTask(DispatchSdkResultTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(9186);
        // The host may have been destroyed between posting and running; in that case the result is
        // dropped with a warning.
        if (!task.webContainer.isAlive()) {
            HybridLogger.w("JsSdkBridge", "callbackJS:cannot access WebView now, probably already destroyed..");
            AppMethodBeat.o(9186);
            return;
        }
        if (HybridLogger.debugEnabled) {
            HybridLogger.d("JsSdkBridge", "callbackJSSdk: " + message);
        }
        JsSecurityHelper.loadUrl(task.webContainer.getWebView(),
                String.format("javascript:_xmJsBridge.callH5('%s',%s)", escapeJsString(task.callbackKey), message));
        AppMethodBeat.o(9186);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
                builder.append(c);
            } else {
                String hex = Integer.toHexString(c);
                builder.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    builder.append('0');
                }
                builder.append(hex);
            }
        }
        return builder.toString();
    }
}
