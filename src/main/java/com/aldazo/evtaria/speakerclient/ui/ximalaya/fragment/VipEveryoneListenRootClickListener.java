/*
 * Closes the VIP everyone-listen root fragment by calling its finishFragment when the view this
 * listener is attached to is clicked.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

class VipEveryoneListenRootClickListener implements View.OnClickListener {

    final VIPEveryoneListenRootFragment fragment;

    VipEveryoneListenRootClickListener(VIPEveryoneListenRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finishFragment();
    }
}
