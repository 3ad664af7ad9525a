/*
 * Integer constants for player states, numbered 0 to 3; callers compare raw ints against them
 * rather than using an enum.
 */
package com.aldazo.evtaria.speakerclient.widget.audioplay;

/**
 * 播放器状态
 * <p/>
 */

public interface PlayState {
    public final static int MPS_UNINIT = 0;    //没有装载数据的状态
    public final static int MPS_PREPARE = 1;   //准备播放的状态
    public final static int MPS_PLAYING = 2;   //播放状态
    public final static int MPS_PAUSE = 3;     //暂停状态
}
