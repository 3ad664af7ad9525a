/*
 * Integer player states numbered 0 to 3: uninitialised, preparing, playing, paused.
 */
package com.sdk.orion.ui.baselibrary.widget.audioplay;

/**
 * 播放器状态值
 */
public interface PlayState {
    int MPS_UNINIT = 0x00;
    int MPS_PREPARE = 0X01;
    int MPS_PLAYING = 0X02;
    int MPS_PAUSE = 0X03;
}
