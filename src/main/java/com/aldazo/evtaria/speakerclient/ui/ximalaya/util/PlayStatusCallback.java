/*
 * Handles the speaker-status reply before a track from a track list is sent to the device. If the
 * device is online it compares the last known media status with the track and sends a control code
 * through OrionPlayUtil.sendTrackInverseControl. Unlike the history variant, a track that is
 * already playing gets no request. Failed status requests are ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import android.text.TextUtils;

class PlayStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final TrackListBean.Track track;

    PlayStatusCallback(TrackListBean.Track track) {
        this.track = track;
    }

    public void onSucceed(SpeakerStatus result) {
        AppMethodBeat.i(122438);
        if (result.onlineStatus == 0) {
            ToastUtil.showToast("设备已离线");
        } else {
            MediaStatusBean startMedia = PlaybackStatusManager.getInstance().getMediaStatus();
            if (startMedia == null) {
                AppMethodBeat.o(122438);
                return;
            } else if (TextUtils.isEmpty(startMedia.getId()) || !startMedia.getId().equals(String.valueOf(this.track.getId()))) {
                OrionPlayUtil.sendTrackInverseControl(this.track, "3");
            } else if (startMedia.getState().equals("state_play")) {
                AppMethodBeat.o(122438);
                return;
            } else if (startMedia.getState().equals("state_paused")) {
                OrionPlayUtil.sendTrackInverseControl(this.track, "1");
            }
        }
        AppMethodBeat.o(122438);
    }

    public void onFailed(int statusCode, String errMsg) {
    }
}
