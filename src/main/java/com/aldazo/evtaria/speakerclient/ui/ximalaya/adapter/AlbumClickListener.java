/*
 * Handles a tap on a subscribed album row. It opens the album detail screen, passing the album
 * title and a bundle built from the album, and then sends a click-tracking event. The event
 * records the source page, the item type, the album id and the row position captured when the row
 * was bound.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

class AlbumClickListener implements View.OnClickListener {

    final AlbumModel album;
    final int position;
    final SubAlbumAdapter adapter;


    AlbumClickListener(SubAlbumAdapter adapter, AlbumModel album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = ContainsXyFragmentActivity.getStartIntent(view.getContext(), AlbumDetailFragment.class, album.getAlbumTitle());
        // The cast requires the runtime object to be an Album, or it throws ClassCastException.
        intent.putExtras(XimalayaUtil.albumToBundle((Album) album));
        view.getContext().startActivity(intent);
        // Tracking is sent after startActivity, so it runs only if launching the screen did not
        // throw.
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withSrcPage("subscribeAlbums");
        trackBuilder.withItem("album");
        trackBuilder.withItemId(album.getId());
        trackBuilder.withSrcPosition(position);
        trackBuilder.send(EvtariaConstants.eventName, EvtariaConstants.pageClickEvent);
    }



}
