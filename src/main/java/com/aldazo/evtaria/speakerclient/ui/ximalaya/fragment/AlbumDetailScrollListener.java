/*
 * Receives scroll callbacks from the sticky nav layout of the album detail fragment and, on each
 * scroll, reads the fragment's navView position in the window into a two-element array.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.StickyNavLayout;

class AlbumDetailScrollListener implements StickyNavLayout.OnNavScrollListener{
    final AlbumDetailFragment fragment;
    AlbumDetailScrollListener(AlbumDetailFragment mClass){
        fragment = mClass;
    }
    @Override
    public void onNavScrolled(int currentY) {
        int[] location = new int[2];

        fragment.navView.getLocationInWindow(location);
    }
}
