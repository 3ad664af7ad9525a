/*
 * Single no-argument method, so implementers learn nothing about which playback ended.
 */
package com.aldazo.evtaria.speakerclient.widget.audioplay;

/**
 * 播放完成的回调接口
 * <p>
 */

public interface IPlayComplete {

    public void onPlayComplete();

}
