/*
 * Playback control callback for one track in the voice list. On success it records the track's id
 * as the current playback state and redraws the fragment's track list. Failed and unsupported
 * replies do nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackOperationCallback implements OrionInverseControlCallback {
    final VoiceListFragment fragment;
    final TrackListBean.Track track;
    final String sourceType;

    TrackOperationCallback(VoiceListFragment fragment, TrackListBean.Track track, String sourceType) {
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
        AppMethodBeat.i(118763);
        // The id is stored as text, and the adapter refresh right after lets the rows reflect the
        // new state.
        PlaybackStatusManager.getInstance().setState("" + this.track.getId());
        this.fragment.trackAdapter.notifyDataSetChanged();
        // Only a source type of "3" triggers the DateTimeUtil.isDoubleClick call.
        if (this.sourceType.equals("3")) {
            DateTimeUtil.isDoubleClick();
        }
        AppMethodBeat.o(118763);
    }
}
