/*
 * Forwards the vertical text view's end-of-cycle event to the album detail fragment, which then
 * flips its album info; item clicks do nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.VerticalTextview;

class AlbumDetailFlipListener implements VerticalTextview.OnItemClickListener{
    final AlbumDetailFragment fragment;
    AlbumDetailFlipListener(AlbumDetailFragment mClass){
        fragment = mClass;
    }
    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onCycleComplete() {
        fragment.albumInfoFlip();
    }
}
