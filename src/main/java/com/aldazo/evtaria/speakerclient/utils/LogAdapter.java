/*
 * Adapts the trace library's TraceBridge to the app. logMessage, logEvent and logTrace write to
 * XmLogger, while the upload, delay and param-event hooks have empty bodies. The bridge settings
 * are fixed values: SDK version 30, isEnabled and open both true, no HTTP client, and a header map
 * with empty Cookie and user-agent.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmtrace.TraceBridge;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class LogAdapter implements TraceBridge {
    /**
     * Assigned in the static block, so it holds the simple class name before any instance exists.
     */
    public static final String TAG;
    private Context context;

    static {
        AppMethodBeat.i(127160);
        TAG = LogAdapter.class.getSimpleName();
        AppMethodBeat.o(127160);
    }

    public LogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getSdkVersion() {
        // A constant that is not read from the device.
        return 30;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public OkHttpClient getHttpClient(String url) {
        // Returns null for every url; no client is supplied.
        return null;
    }

    @Override
    public void logMessage(String message) {
        AppMethodBeat.i(127155);
        // Null or empty messages are dropped before reaching XmLogger.
        if (TextUtils.isEmpty(message)) {
            AppMethodBeat.o(127155);
            return;
        }
        XmLogger.log(message);
        AppMethodBeat.o(127155);
    }

    @Override
    public boolean open() {
        return true;
    }

    @Override
    public Map<String, String> getConfig() {
        AppMethodBeat.i(127154);
        // A new map is built on each call, so changes a caller makes do not carry over to later
        // calls.
        Map<String, String> config = new HashMap<>();
        try {
            // Cookie and user-agent are sent as empty strings, and Accept allows any type.
            config.put("Cookie", "");
            config.put("Accept", "*/*");
            config.put("user-agent", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(127154);
        return config;
    }

    @Override
    public void logEvent(String prevPage, String currentPage, String mapParams) {
        AppMethodBeat.i(127157);
        // The entry carries the previous and current page, with mapParams as its content.
        XmLogger.log(XmLogger.Builder.buildLog(prevPage, currentPage).setContent(mapParams));
        AppMethodBeat.o(127157);
    }

    @Override
    public void logTrace(String prevPage, String currentPage, String mapParams) {
        AppMethodBeat.i(127156);
        // Built exactly like logEvent, so traces and events produce the same XmLogger entries.
        XmLogger.log(XmLogger.Builder.buildLog(prevPage, currentPage).setContent(mapParams));
        AppMethodBeat.o(127156);
    }

    @Override
    public void uploadEvent(String url, String token, String message, UploadEvent uploadEvent) {
    }

    @Override
    public void logDelay(long ms, String event) {
    }

    @Override
    public void logEventWithParams(String event, String domain, Map<String, Object> map) {
    }

}
