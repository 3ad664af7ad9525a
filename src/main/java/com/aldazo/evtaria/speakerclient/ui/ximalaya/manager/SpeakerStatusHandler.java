/*
 * Turns each speaker status report into a MediaStatusBean and pushes it to the
 * PlaybackStatusManager it was built with. Track and album ids come from action_vod when it is
 * present, and the action code picks the play or paused state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 音箱播放状态回调类
 */
class SpeakerStatusHandler implements OrionISpeakerStatusCallback {
    final PlaybackStatusManager manager;

    SpeakerStatusHandler(PlaybackStatusManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        AppMethodBeat.i(119590);
        // A null status is dropped, so listeners are notified only for actual reports.
        if (speakerStatus != null) {
            // 更新状态
            MediaStatusBean mediaStatus = new MediaStatusBean();
            mediaStatus.setNetStatus(mediaStatus.getNetStatus());
            SpeakerStatus.ActionInfo actionInfo = speakerStatus.action_vod;
            if (actionInfo != null) {
                if (actionInfo != null) {
                    if (actionInfo.track_id != null) {
                        mediaStatus.setId(actionInfo.track_id);
                    }
                    if (!TextUtils.isEmpty(actionInfo.album_id)) {
                        // A non-empty album_id that is not a decimal long makes Long.valueOf throw
                        // NumberFormatException.
                        mediaStatus.setAlbumId(Long.valueOf(actionInfo.album_id));
                    }
                }
            }

            // 播放状态
            switch (speakerStatus.action) {
                // 播放
                case "1":
                    mediaStatus.setState("state_play");
                    break;
                // 暂停
                case "0":
                    mediaStatus.setState("state_paused");
                    break;

            }

            // The bean is pushed even when the action matched neither case; in that case setState
            // was never called on it.
            manager.updateMediaStatus(mediaStatus);
        }
        AppMethodBeat.o(119590);
    }

    /**
     * Failures are ignored, so the manager keeps its last status.
     */
    @Override
    public void onFailed(int code, String msg) {

    }

}
