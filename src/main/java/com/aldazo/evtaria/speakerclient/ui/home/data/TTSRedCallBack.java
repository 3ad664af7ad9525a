package com.aldazo.evtaria.speakerclient.ui.home.data;

import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;

/**
 * Receives the TTS text and red-dot state built by DataUtil.
 */
public interface TTSRedCallBack {
    void getTTsMessage(TtsRedBean ttsRedBean);
}
