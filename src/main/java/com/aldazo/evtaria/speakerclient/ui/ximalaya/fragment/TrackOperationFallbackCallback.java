/*
 * Second playback control callback for a voice list track, with the same success handling. The
 * track id becomes the playback state and the track adapter redraws, while failed or unsupported
 * replies are ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackOperationFallbackCallback implements OrionInverseControlCallback {
    final VoiceListFragment fragment;
    final TrackListBean.Track track;
    final String sourceType;

    TrackOperationFallbackCallback(VoiceListFragment fragment, TrackListBean.Track track, String sourceType) {
        this.fragment = fragment;
        this.track = track;
        this.sourceType = sourceType;
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onNotSupport() {
    }

    @Override
    public void onSuccess(int code, String msg) {
        AppMethodBeat.i(118768);
        // setState runs before notifyDataSetChanged, so any row that reads the playback state
        // during the redraw sees the new id.
        PlaybackStatusManager.getInstance().setState("" + this.track.getId());
        fragment.trackAdapter.notifyDataSetChanged();
        // The DateTimeUtil.isDoubleClick call happens only for source type "3".
        if (sourceType.equals("3")) {
            DateTimeUtil.isDoubleClick();
        }
        AppMethodBeat.o(118768);
    }
}
