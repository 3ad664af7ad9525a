/*
 * Debug-build hook that passes selected log records to a listener taken from XmLogConfig. init
 * stores the application context and the listener, records whether this is the main process, and
 * in the main process registers DebugEventBroadcast. Until init has stored a listener, both onLog
 * overloads do nothing. In the main process, onLog(String) merges global parameters into the log
 * and calls the listener; any other process broadcasts the text to the main process instead.
 */
package com.ximalaya.ting.android.xmlog.debug;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * @Description: debug辅助工具
 */
public class LogDebugger {

    /**
     * Starts true and is changed by DebugEventBroadcast toggle intents.
     */
    static boolean isDebugEnable = true;

    private static ILogDebugListener logDebugListener;
    private static boolean isMainProcess;
    private static Context context;


    public static void init(Context ctx, XmLogConfig config) {
        AppMethodBeat.i(987);
        try {
            // In a non-debug APK, or with no listener configured, the listener field stays null,
            // so every later onLog call is a no-op.
            if(!Util.isApkInDebug(ctx)) {
                return;
            }

            if(config.getLogDebugListener() == null) {
                return;
            }

            LogDebugger.context = ctx.getApplicationContext();

            LogDebugger.logDebugListener = config.getLogDebugListener();

            isMainProcess = ProcessUtil.isMainProcess(ctx);

            if (isMainProcess) {
                DebugEventBroadcast.registerMain(ctx);
            }
        } finally {
            // Runs on every exit, including the early returns, so the config no longer holds the
            // listener after init.
            config.setLogDebugListener(null);
            AppMethodBeat.o(987);
        }
    }

    /**
     * 任意进程都可以回调；子进程需要发广播到主进程回调
     */
    static void onLog(String log) {
        AppMethodBeat.i(1005);
        if (logDebugListener == null) {
            AppMethodBeat.o(1005);
            return;
        }
        // Other processes use the stored application context to broadcast, so init must have run
        // in that process too.
        if (isMainProcess) {
            try {
                if(XmLogger.getConfig().getUploadHandler() != null) {
                    String commonPara = XmLogger.getConfig().getUploadHandler().getGlobalParams();
                    if(!TextUtils.isEmpty(commonPara)) {
                        // For example, log {"a":1} with params {"u":2} becomes
                        // {"a":1,"common":{"u":2}}. If either string is not a JSON object, the
                        // exception is printed and the original log is passed on unchanged.
                        JSONObject jsonObject = new JSONObject(log);
                        jsonObject.put("common", new JSONObject(commonPara));
                        log = jsonObject.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            logDebugListener.onLog(log);
        } else {
            DebugEventBroadcast.sendContent(context, log);
        }
        AppMethodBeat.o(1005);
    }

    /**
     * subType is ignored. Only the type "ubt_web" or "vtTrack" passes.
     */
    private static boolean supportDebugType(String type, String subType) {
        AppMethodBeat.i(1013);
        boolean supportType = Arrays.asList("ubt_web", "vtTrack").contains(type);
        AppMethodBeat.o(1013);
        return supportType;
    }

    public static void onLog(XmLogger.Builder builder) {
        AppMethodBeat.i(1008);
        // The enable flag is checked here and not in the String overload, which
        // DebugEventBroadcast calls directly.
        if (!isDebugEnable || logDebugListener == null) {
            AppMethodBeat.o(1008);
            return;
        }

        if (builder != null && supportDebugType(builder.getType(), builder.getSubType())) {
            onLog(builder.getDebugLog());
        }
        AppMethodBeat.o(1008);
    }


}
