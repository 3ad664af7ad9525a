package com.aldazo.evtaria.speakerclient.widget.audioplay;

import com.sdk.orion.lib.history.widgets.audioplay.OrionAudioParam;

/**
 * 音频参数
 * </p>
 */

public class AudioParam extends OrionAudioParam {
    /**
     * Plain value holder; fields are read directly, with no checks on their values. The fields
     * (采样率 mFrequency, 声道 mChannel, 采样精度 mSampBit) are the SDK player's, which plays it.
     */
}
