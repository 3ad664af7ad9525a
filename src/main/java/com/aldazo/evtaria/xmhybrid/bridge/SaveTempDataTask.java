/*
 * Carries one saveTempData request from JsBridge onto the UI thread and hands it to the hybridview
 * library's JsBridge singleton as a "util" command with the key and JSON, which may be null.
 */
package com.aldazo.evtaria.xmhybrid.bridge;


import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

class SaveTempDataTask implements Runnable {
    final JsBridge bridge;
    final String key;
    final JSONObject data;
    final String pageUrl;

    SaveTempDataTask(JsBridge bridge, String key, JSONObject data, String pageUrl) {
        this.bridge = bridge;
        this.key = key;
        this.data = data;
        this.pageUrl = pageUrl;
    }

    @Override
    public void run() {
        AppMethodBeat.i(100843);
        JsCmdArgs args = new JsCmdArgs("util", "saveTempData", key, data);
        try {
            // Any Throwable from the command is printed and swallowed; both branches make the
            // matching o call.
            com.ximalaya.ting.android.hybridview.JsBridge.getInstance().invokeCommand(bridge.host, pageUrl, args);
            AppMethodBeat.o(100843);
        } catch (Throwable e) {
            e.printStackTrace();
            AppMethodBeat.o(100843);
        }
    }
}
