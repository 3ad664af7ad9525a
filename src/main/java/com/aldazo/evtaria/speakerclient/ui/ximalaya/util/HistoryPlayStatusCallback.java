/*
 * Handles the speaker-status reply that comes before a play-history item is sent to the device. It
 * compares the last known media status with the item and picks which control code to send. The
 * device id, source and caller callback it holds are passed unchanged to
 * OrionPlayUtil.sendHistoryInverseControl. A failed status request is ignored, so the caller's
 * callback gets no result in that case.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import android.text.TextUtils;

class HistoryPlayStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final HistoryMusicList.Item item;
    final OrionInverseControlCallback callback;
    final String deviceId;
    final String source;

    HistoryPlayStatusCallback(HistoryMusicList.Item item, String deviceId, String source, OrionInverseControlCallback callback) {
        this.item = item;
        this.deviceId = deviceId;
        this.source = source;
        this.callback = callback;
    }

    public void onSucceed(SpeakerStatus result) {
        AppMethodBeat.i(122446);
        // An online status of 0 only shows the offline toast; nothing is sent to the device.
        if (result.onlineStatus == 0) {
            ToastUtil.showToast("设备已离线");
        } else {
            MediaStatusBean mediaStatus = PlaybackStatusManager.getInstance().getMediaStatus();
            // Without any known media status there is nothing to compare against, so it leaves
            // early; the closing AppMethodBeat.o call is repeated here to keep the i/o pair
            // matched.
            if (mediaStatus == null) {
                AppMethodBeat.o(122446);
                return;
            } else if (TextUtils.isEmpty(mediaStatus.getId()) || !mediaStatus.getId().equals(String.valueOf(this.item.getTrack_id()))) {
                OrionPlayUtil.sendHistoryInverseControl(this.deviceId, this.item, "3", this.source, this.callback);
            } else if ("state_play".equals(mediaStatus.getState())) {
                OrionPlayUtil.sendHistoryInverseControl(this.deviceId, this.item, "0", this.source, this.callback);
            } else if ("state_paused".equals(mediaStatus.getState())) {
                OrionPlayUtil.sendHistoryInverseControl(this.deviceId, this.item, "1", this.source, this.callback);
            }
        }
        AppMethodBeat.o(122446);
    }

    public void onFailed(int statusCode, String errMsg) {
    }
}
