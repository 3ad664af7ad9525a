/*
 * Dialog click listener bound to one AlbumDetailFragment, which its constructor stores in a final
 * field for the listener's lifetime.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;

class AlbumDetailClickListener implements DialogInterface.OnClickListener {
    final AlbumDetailFragment albumDetailFragment;

    AlbumDetailClickListener(AlbumDetailFragment fragment) {
        albumDetailFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
