/*
 * Stores the bind-phone JSON produced by JsonAsyncTask in shared preferences under a fixed key.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask.JsonResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 保存绑定的json字符串
 */
class BindJsonSaver implements JsonResultCallback {
    BindJsonSaver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(String json) {
        AppMethodBeat.i(21572);
        // A null Activity or a null or empty JSON string saves nothing. The application context is
        // passed rather than the Activity itself.
        if (this.activity != null && !TextUtils.isEmpty(json)) {
            SharedPreferencesUtil.getInstance(this.activity.getApplicationContext()).saveString("TINGMAIN_KEY_BINDPHONE_JSON_NEW", json);
        }

        AppMethodBeat.o(21572);
    }

    final Activity activity;
}
