/*
 * Checks the speaker's status before playing a track chosen in a VoiceListFragment. An
 * onlineStatus of 0 brings up the offline dialog. Otherwise the current media status from
 * PlaybackStatusManager decides: a different or empty id starts the track with "3", the same track
 * paused resumes with "1", and the same track already playing is left alone. Failures are only
 * logged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.util.Log;

import app.device.ByteUtil;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final VoiceListFragment fragment;
    final TrackListBean.Track track;

    TrackStatusCallback(VoiceListFragment fragment, TrackListBean.Track track) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override // com.sdk.orion.callback.JsonXYCallback
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(118806);
        Log.e(VoiceListFragment.TAG, "onItemClick onFailed, code: " + code + ", msg: " + msg);
        AppMethodBeat.o(118806);
    }

    public void onSucceed(SpeakerStatus status) {
        AppMethodBeat.i(118805);
        if (status.onlineStatus == 0) {
            fragment.showOfflineDialog();
        } else {
            MediaStatusBean bean = PlaybackStatusManager.getInstance().getMediaStatus();
            // Without a media status there is nothing to compare the track against, so nothing is
            // played.
            if (bean == null) {
                AppMethodBeat.o(118805);
                return;
            }
            String id = bean.getId();
            String id2 = String.valueOf(track.getId());
            // The track id is converted with String.valueOf and compared as text. Example: media
            // id "42" and track id 7 differ, giving playTrack(track, "3"); media id "7" with
            // state_paused gives playTrack(track, "1").
            if (ByteUtil.isEmpty(id) || !bean.getId().equals(id2)) {
                fragment.playTrack(track, "3");
            } else if ("state_play".equals(bean.getState())) {
                AppMethodBeat.o(118805);
                return;
            } else if ("state_paused".equals(bean.getState())) {
                fragment.playTrack(track, "1");
            }
        }
        AppMethodBeat.o(118805);
    }

}
