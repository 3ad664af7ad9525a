package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.SpeakerStatus;

/**
 * Hears the current speaker's status as OrionSpeakerStatusManager fetches it.
 */
public interface OrionISpeakerStatusCallback {

    void onSucceed(SpeakerStatus speakerStatus);

    void onFailed(int code, String msg);
}
