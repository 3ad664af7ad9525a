/*
 * Pairs a Track with recSrc and recTrack strings and a Channel reference in belongChannel.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten;

import com.ximalaya.ting.android.opensdk.model.track.Track;

public class OneKeyTrack {
    public Track trackResult;
    public String recSrc;
    public String recTrack;
    public Channel belongChannel;
}
