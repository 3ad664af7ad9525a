/*
 * Decides what a tap on a track in a VoiceListFragment does. A locked track, meaning paid, not
 * free and not authorized, opens the membership purchase web page when the fragment's
 * reloadOnResume flag is set, and calls buyAlbum when it is not. Any other track goes to playTrack
 * with the tapped view and position.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import app.device.ByteUtil;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.TrackListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoiceListItemClickListener implements TrackListAdapter.TrackClickListener {
    final VoiceListFragment fragment;

    VoiceListItemClickListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.TrackListAdapter.TrackClickListener
    public void onTrackClick(View view, int position, TrackListBean.Track track) {
        AppMethodBeat.i(118814);
        // Example: is_paid true, is_free false and is_authorized false with reloadOnResume true
        // opens the web page; with reloadOnResume false the same track reaches buyAlbum instead. A
        // paid track marked free fails the !isIs_free test and is played.
        if (fragment.reloadOnResume && track.isIs_paid() && !track.isIs_free() && !track.isIs_authorized()) {
            String vipH5Url = (String) PreferenceFactory.getService().vipPurchaseUrl().get();
            // An empty stored purchase URL falls back to EvtariaConstants.vipH5Url.
            if (ByteUtil.isEmpty(vipH5Url)) {
                vipH5Url = EvtariaConstants.vipH5Url;
            }
            BaseWebViewFragment.startWebViewActivity(fragment.getActivity(), "会员购买", vipH5Url);
            AppMethodBeat.o(118814);
        } else if (track.isIs_paid() && !track.isIs_free() && !track.isIs_authorized()) {
            fragment.buyAlbum();
            AppMethodBeat.o(118814);
        } else {
            // Every track that is not locked goes to playTrack.
            fragment.playTrack(view, position, track);
            AppMethodBeat.o(118814);
        }
    }
}
