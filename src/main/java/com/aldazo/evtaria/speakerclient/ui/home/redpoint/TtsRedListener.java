/*
 * Receives the filled-in red-dot bean once a home query callback finishes.
 */
package com.aldazo.evtaria.speakerclient.ui.home.redpoint;

import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;

public interface TtsRedListener {
    void onResult(TtsRedBean redBean);
}
