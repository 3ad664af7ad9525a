/*
 * Turns the result of the home query into a red-dot flag and a message for a TtsRedListener,
 * persisting the newest creation time, the latest TTS text and the flag in preferences. Every
 * path, success or failure, ends by filling the same bean and calling the listener once. Unlike
 * TtsRedCallback, an entry that is not newer leaves the stored flag as it was.
 */
package com.aldazo.evtaria.speakerclient.ui.home.redpoint;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;
import com.sdk.orion.bean.HomeQueryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LegacyTtsRedCallback extends JsonXYCallback<HomeQueryInfo> {
    final TtsRedBean redBean;
    final TtsRedListener listener;

    LegacyTtsRedCallback(TtsRedBean redBean, TtsRedListener listener) {
        this.redBean = redBean;
        this.listener = listener;
    }

    @Override
    public void onSucceed(HomeQueryInfo data) {
        AppMethodBeat.i(86074);
        this.handleQueryInfo((HomeQueryInfo) data);
        AppMethodBeat.o(86074);
    }

    @Override
    public void onFailed(int code, String error) {
        AppMethodBeat.i(86073);
        AppLogger.debug("DataUtil", "HomeQueryInfo:" + code + error);
        // On failure the previously stored message and flag are reused, so the listener still gets
        // the last known state.
        String ttsMessage = (String) PreferenceFactory.getService().latestTts().get();
        this.redBean.setRed((Boolean) PreferenceFactory.getService().ttsRed().get());
        // A missing message or this specific error code clears the stored flag and falls back to
        // the fixed message. The bean flag is cleared along with it.
        if (TextUtils.isEmpty(ttsMessage) || code == 701432) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(false));
            this.redBean.setRed(Boolean.valueOf(false));
            ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
        }
        this.redBean.setTtsMessage(ttsMessage);
        this.listener.onResult(this.redBean);
        AppMethodBeat.o(86073);
    }

    public void handleQueryInfo(HomeQueryInfo data) {
        AppMethodBeat.i(86071);
        AppLogger.debug("DataUtil", "HomeQueryInfo:" + new Gson().toJson(data));
        long createDt = data.getLatestCreateDt();
        // The flag is raised only when the received creation time is strictly greater than the
        // stored one; e.g. stored 100 and received 150 sets it and stores 150, while a second 150
        // leaves the earlier true flag untouched.
        if (createDt > ((Long) PreferenceFactory.getService().latestCreateDt().get()).longValue()) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(true));
            PreferenceFactory.getService().latestCreateDt().put(Long.valueOf(createDt));
            PreferenceFactory.getService().latestTts().put(data.getLatestTTS());
        } else {
            PreferenceFactory.getService().latestTts().put(data.getLatestTTS());
        }
        String ttsMessage = (String) PreferenceFactory.getService().latestTts().get();
        // An empty text clears the stored flag and substitutes the fixed fallback message, so the
        // flag is never left set without a message.
        if (TextUtils.isEmpty(ttsMessage)) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(false));
            ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
        }
        this.redBean.setRed((Boolean) PreferenceFactory.getService().ttsRed().get());
        this.redBean.setTtsMessage(ttsMessage);
        this.listener.onResult(this.redBean);
        AppMethodBeat.o(86071);
    }
}
