/*
 * Forwards a track row click to the adapter's listener, passing the view together with the
 * position and track captured at bind time.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;

class TrackItemClickListener implements View.OnClickListener {

    final TrackListAdapter adapter;
    final int position;
    final TrackListBean.Track track;


    TrackItemClickListener(TrackListAdapter adapter, int position, TrackListBean.Track track) {
        this.adapter = adapter;
        this.position = position;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTrackClick(v, position, track);
    }
}
