/*
 * Sample rate, channel config and sample format passed to AudioTrack.
 */
package com.sdk.orion.lib.history.widgets.audioplay;

/**
 * @ClassName OrionAudioParam
 * @Description 播放需要的变量参数
 */
public class OrionAudioParam {
    public int mFrequency;
    public int mChannel;
    public int mSampBit;
}
