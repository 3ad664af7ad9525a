/*
 * Handles the result of an album request that turns the flag on: success sets the album flag to
 * true through AlbumDetailFragment.setAlbumFlag, and failure only logs the message under the
 * fragment's TAG.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.PostResponse;

class AlbumFlagOnCallback implements ResultCallback {

    final AlbumDetailFragment fragment;

    AlbumFlagOnCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException for any value that is not a PostResponse; the
        // response body itself is ignored.
        this.onPostResponse((PostResponse) value);
    }

    @Override
    public void onFail(String errorMessage) {
        AppLogger.error(AlbumDetailFragment.TAG, errorMessage);
    }

    public void onPostResponse(PostResponse response) {
        AlbumDetailFragment.setAlbumFlag(fragment, true);
    }

}
