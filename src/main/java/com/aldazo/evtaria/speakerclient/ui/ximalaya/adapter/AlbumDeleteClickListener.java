/*
 * Handles the delete button in a swipe row. It closes the swipe menu and then asks the adapter to
 * unsubscribe the album at the position captured when the row was bound.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;

class AlbumDeleteClickListener implements View.OnClickListener {

    final AlbumModel album;
    final int position;
    final SubAlbumAdapter adapter;
    final XmEasySwipeMenuLayout swipeLayout;


    AlbumDeleteClickListener(SubAlbumAdapter adapter, XmEasySwipeMenuLayout swipeLayout, AlbumModel album, int position) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The menu is closed before the request starts, so the row snaps back even if the
        // unsubscribe later fails.
        swipeLayout.close();
        adapter.unsubscribe(album, position);
    }


}
