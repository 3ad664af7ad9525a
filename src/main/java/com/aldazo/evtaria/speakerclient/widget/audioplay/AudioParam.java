package com.aldazo.evtaria.speakerclient.widget.audioplay;

/**
 * 音频参数
 * </p>
 */

public class AudioParam {
    /**
     * Plain value holder; fields are read directly, with no checks on their values.
     */
    public int mFrequency; //采样率
    public int mChannel;   //声道
    public int mSampBit;   //采样精度
}
