/*
 * Receives the JSON that JsonAsyncTask produces from BindResultCallback's BindLoginInfoModel and
 * stores it in shared preferences under TINGMAIN_KEY_BINDPHONE_JSON_NEW, using the application
 * context. Nothing is written if the fragment's context is null or the JSON is empty, so any
 * earlier saved value remains.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SaveBindPhoneCallback implements JsonAsyncTask.JsonResultCallback {
    final BindResultCallback owner;

    SaveBindPhoneCallback(BindResultCallback bindResultCallback) {
        this.owner = bindResultCallback;
    }

    @Override
    public void execute(String json) {
        AppMethodBeat.i(11457);
        if (owner.fragment.mContext != null) {
            if (!TextUtils.isEmpty(json)) {
                SharedPreferencesUtil.getInstance(owner.fragment.mContext.getApplicationContext()).saveString("TINGMAIN_KEY_BINDPHONE_JSON_NEW", json);
            }
        }
        AppMethodBeat.o(11457);
    }
}
