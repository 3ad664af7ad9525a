package com.ximalaya.ting.android.loginservice;

import org.json.JSONObject;

/** Code 20000: the account is frozen; the listener shows the message (and the wait, if given). */
final class Code20000Notifier implements Runnable {
    final JSONObject json;
    final LoginFlowListener listener;
    final String msg;

    Code20000Notifier(JSONObject json, LoginFlowListener listener, String msg) {
        this.json = json;
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    public void run() {
        listener.onRetryAfter(msg, json == null ? 0L : json.optLong("retryAfter", 0L));
    }
}
