package com.sdk.orion.ui.baselibrary.widget.audioplay;

/**
 * 记录音频相关参数
 */
public class AudioParam {

    /** 采样率 */
    public int mFrequency;

    /** 通道数 */
    public int mChannel;

    /** 量化精度 */
    public int mSampBit;

}
