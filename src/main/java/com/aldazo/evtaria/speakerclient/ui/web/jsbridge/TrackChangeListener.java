/*
 * Declares how a playback change, given as a string, reaches a WebView page.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.webkit.WebView;

/**
 * 定义当播放状态发生变化时，H5的处理接口
 */
public interface TrackChangeListener {
    void notifyTrackChanged(WebView webView, String data);
}
