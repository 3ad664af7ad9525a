/*
 * Turns an Album delivered through ResultCallback into navigation. onSuccess casts the result, and
 * openAlbum starts a container activity that hosts AlbumDetailFragment, passing the album title
 * and carrying the album as bundle extras. A failure changes nothing on screen.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumClickCallback implements ResultCallback {
    final SearchFragment fragment;

    AlbumClickCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }


    public void openAlbum(Album album) {
        AppMethodBeat.i(108471);
        // The fragment's activity is the launching context, and the album title is passed to
        // getStartIntent along with the fragment class.
        Intent intent = ContainsXyFragmentActivity.getStartIntent(this.fragment.getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        this.fragment.startActivity(intent);
        AppMethodBeat.o(108471);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(108472);
        // The cast assumes the caller delivers an Album; any other type throws ClassCastException
        // here.
        openAlbum((Album) result);
        AppMethodBeat.o(108472);
    }

    @Override
    public void onFail(String errMsg) {
    }
}
