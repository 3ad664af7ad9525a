/*
 * Follows the same flow as LegacyTtsRedCallback, feeding a TtsRedListener from the home query, but
 * here the red-dot flag reflects only the latest response. It is true only if this response is
 * newer than the stored creation time, and false otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.home.redpoint;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;
import com.sdk.orion.bean.HomeQueryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TtsRedCallback extends JsonXYCallback<HomeQueryInfo> {

    final TtsRedBean redBean;
    final TtsRedListener listener;

    TtsRedCallback(TtsRedBean redBean, TtsRedListener listener) {
        this.redBean = redBean;
        this.listener = listener;
    }

    @Override
    public void onSucceed(HomeQueryInfo data) {
        AppMethodBeat.i(86082);
        this.handleQueryInfo((HomeQueryInfo) data);
        AppMethodBeat.o(86082);
    }

    public void handleQueryInfo(HomeQueryInfo data) {
        AppMethodBeat.i(86076);
        long createDt = data.getLatestCreateDt();
        // Read once so the else branch can write the same value back unchanged.
        long oldCreateDt = ((Long) PreferenceFactory.getService().latestCreateDt().get()).longValue();
        // E.g. stored 100: receiving 150 stores 150 and sets the flag; receiving 150 again, or 90,
        // clears the flag and keeps 150, so the flag is set once per new entry.
        if (createDt > oldCreateDt) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(true));
            PreferenceFactory.getService().latestCreateDt().put(Long.valueOf(createDt));
            PreferenceFactory.getService().latestTts().put(data.getLatestTTS());
        } else {
            PreferenceFactory.getService().latestCreateDt().put(Long.valueOf(oldCreateDt));
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(false));
            PreferenceFactory.getService().latestTts().put(data.getLatestTTS());
        }
        String ttsMessage = (String) PreferenceFactory.getService().latestTts().get();
        // Applied after either branch, so even a newer entry with empty text ends with the flag
        // cleared and the fixed fallback message.
        if (TextUtils.isEmpty(ttsMessage)) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(false));
            ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
        }

        redBean.setRed((Boolean) PreferenceFactory.getService().ttsRed().get());
        redBean.setTtsMessage(ttsMessage);
        listener.onResult(redBean);
        AppMethodBeat.o(86076);
    }

    @Override
    public void onFailed(int code, String error) {
        AppMethodBeat.i(86079);
        // No response data is available here, so the stored message and flag are reported as they
        // were unless the condition below overrides them.
        String ttsMessage = (String) PreferenceFactory.getService().latestTts().get();
        redBean.setRed((Boolean) PreferenceFactory.getService().ttsRed().get());
        // A missing message or this specific error code clears the stored flag. The bean flag is
        // cleared along with it.
        if (TextUtils.isEmpty(ttsMessage) || code == 701432) {
            PreferenceFactory.getService().ttsRed().put(Boolean.valueOf(false));
            redBean.setRed(Boolean.valueOf(false));
            ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
        }
        redBean.setTtsMessage(ttsMessage);
        listener.onResult(redBean);
        AppMethodBeat.o(86079);
    }
}
