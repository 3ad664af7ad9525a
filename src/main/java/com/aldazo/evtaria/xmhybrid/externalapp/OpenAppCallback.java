/*
 * Runs when the user confirms the open-app dialog: it starts the intent through the owning web
 * client's callback, logs the app name and records the current time in milliseconds under that
 * name in the "open_other_app" map kept in shared preferences.
 */
package com.aldazo.evtaria.xmhybrid.externalapp;

import android.app.Activity;
import android.content.Intent;

import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;

class OpenAppCallback implements DialogBuilder.DialogCallback {

    final NativeHybridWebViewClient owner;
    final Intent intent;
    final String appName;
    final Activity activity;

    OpenAppCallback(NativeHybridWebViewClient owner, Intent intent, String appName, Activity activity) {
        this.owner = owner;
        this.intent = intent;
        this.appName = appName;
        this.activity = activity;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(107365);
        // A failed start is logged but not rethrown, so the timestamp is still recorded even when
        // the launch failed.
        try {
            owner.callback.startIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            HybridLog.error("WebClient", e.getMessage());
        }
        HybridLog.log("WebClient", "打开了第三方app:" + appName);
        HashMap<String, String> map = SharedPreferencesUtil.getInstance(activity).getHashMapByKey("open_other_app");
        // A null map starts a new one; an existing entry for the same app name is overwritten with
        // the new time.
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.put(appName, System.currentTimeMillis() + "");
        SharedPreferencesUtil.getInstance(activity).saveHashMap("open_other_app", map);
        AppMethodBeat.o(107365);
    }
}
