/*
 * Supplies the upload-log library with its settings: a debug flag of true, an app key produced by
 * EncryptUtil, a new OkHttpClient per call, and a Global record describing this install at the
 * moment of sending.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.Global;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

import okhttp3.OkHttpClient;

class UploadLogConfig implements LogConfig {
    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getAppKey() {
        AppMethodBeat.i(127257);
        try {
            // The key comes from EncryptUtil processing the name "xlog_comm_key". A null result or
            // any Throwable gives "" instead of failing.
            String key = EncryptUtil.getInstance(SpeakerApp.getAppContext()).processString(SpeakerApp.getAppContext(), "xlog_comm_key");
            if (key != null) {
                AppMethodBeat.o(127257);
                return key;
            }
            AppMethodBeat.o(127257);
            return "";
        } catch (Throwable t) {
            t.printStackTrace();
            AppMethodBeat.o(127257);
            return "";
        }
    }

    @Override
    public OkHttpClient getHttpClient() {
        AppMethodBeat.i(127256);
        // A fresh client is built on every call; nothing is cached.
        OkHttpClient httpClient = new OkHttpClient();
        AppMethodBeat.o(127256);
        return httpClient;
    }

    @Override
    public Global getGlobal() throws Exception {
        AppMethodBeat.i(127251);
        Global global = new Global();
        // Channel and version name are read from the installed APK, and the device id comes from
        // PublicMethod.
        global.setChannel(BaseDeviceUtil.getChannelInApk(SpeakerApp.getAppContext()));
        global.setDeviceId(PublicMethod.getDeviceId());
        global.setVersion(BaseDeviceUtil.getVersionName(SpeakerApp.getAppContext()));
        // A fixed app id is sent with every upload.
        global.setAppId(1005);
        // The send time is stamped when getGlobal is called, not when the upload finishes.
        global.setSendTime(System.currentTimeMillis());
        AppMethodBeat.o(127251);
        return global;
    }
}
