/*
 * Relays debug log text from other processes of the app to the main process and flips the debug
 * switch, both by broadcast. registerMain installs one static receiver for both actions.
 * sendContent stamps each message with System.nanoTime() before broadcasting it. onReceive hands
 * messages to LogDebugger.onLog only in the main process, and sets LogDebugger.isDebugEnable from
 * toggle intents.
 */
package com.ximalaya.ting.android.xmlog.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

public class DebugEventBroadcast extends BroadcastReceiver {

    public static final String EVENT_ACTION = "DEBUG_TRACE_EVENT_ACTION";
    public static final String EVENT_TOGGLE = "DEBUG_TRACE_TOGGLE_ACTION";

    private static DebugEventBroadcast receiver;

    /**
     * Timestamp of the last forwarded message. It is kept per receiver instance and compared
     * against the "time" extra to drop a repeated delivery.
     */
    private long lastHandleDataTime = 0;


    public static void registerMain(Context context) {
        AppMethodBeat.i(970);
        // A non-null receiver means registration already happened, so repeat calls return without
        // registering a second receiver.
        if (receiver != null) {
            AppMethodBeat.o(970);
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(EVENT_ACTION);
        filter.addAction(EVENT_TOGGLE);
        receiver = new DebugEventBroadcast();
        context.registerReceiver(receiver, filter);
        AppMethodBeat.o(970);
    }

    public static void sendContent(Context context, String content) {
        AppMethodBeat.i(972);
        Intent intent = new Intent(EVENT_ACTION);
        intent.putExtra("data", content);
        // The nanoTime stamp is the identity onReceive uses to recognise a repeat. An intent
        // without it reads as -1.
        intent.putExtra("time", System.nanoTime());
        context.sendBroadcast(intent);
        AppMethodBeat.o(972);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(976);
        String action = intent.getAction();
        long time = intent.getLongExtra("time", -1);
        if (EVENT_ACTION.equals(action)) {
            // Forwarding happens only in the main process, where LogDebugger.onLog calls the
            // listener directly instead of broadcasting again.
            if (ProcessUtil.isMainProcess(context)) {
                String content = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(content)) {
                    //当不是第一次发送广播的时候对相同数据做过滤
                    if (lastHandleDataTime != time) {
                        LogDebugger.onLog(content);
                        lastHandleDataTime = time;
                    }
                }
            }
        } else if (EVENT_TOGGLE.equals(action)) {
            // A toggle intent with no "enable" extra turns debugging off, because the default is
            // false.
            LogDebugger.isDebugEnable = intent.getBooleanExtra("enable", false);
        }
        AppMethodBeat.o(976);
    }
}
