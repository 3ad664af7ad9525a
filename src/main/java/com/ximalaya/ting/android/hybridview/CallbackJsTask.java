/*
 * Main-thread step for results of non-SDK calls. DispatchResultTask posts it with a prebuilt
 * message, and it loads a javascript: URL calling YA.callH5 with the escaped callback key, unless
 * the host is no longer alive.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CallbackJsTask implements Runnable {

    final DispatchResultTask task;
    final String message;

    CallbackJsTask(DispatchResultTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(9157);
        // A dead host means the WebView may be gone, so the result is dropped with a warning.
        if (!task.webContainer.isAlive()) {
            HybridLogger.w("JsSdkBridge", "callbackJS:cannot access WebView now, probably already destroyed..");
            AppMethodBeat.o(9157);
            return;
        }
        if (HybridLogger.debugEnabled) {
            HybridLogger.d("JsSdkBridge", "callbackJSSdk: " + message);
        }
        JsSecurityHelper.loadUrl(task.webContainer.getWebView(),
                String.format("javascript:YA.callH5('%s',%s)", escapeJsString(task.callbackKey),message));
        AppMethodBeat.o(9157);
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
