/*
 * Integer player states, posted in msg.obj and checked by OrionAudioPlayer.
 */
package com.sdk.orion.lib.history.widgets.audioplay;

/**
 * @ClassName OrionPlayState
 * @Description 播放状态常量
 */
public interface OrionPlayState {
    int MPS_UNINIT = 0x00;
    int MPS_PREPARE = 0x01;
    int MPS_PLAYING = 0x02;
    int MPS_PAUSE = 0x03;
}
