/*
 * Image-display callback: once a tab image loads, it hands the bitmap to the owning listener's
 * ContentFragment as that tab's background.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.graphics.Bitmap;

import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TabImageLoadCallback implements ImageManager2.DisplayCallback {
    final ContentPageChangeListener owner;
    final int position;
    final int tabIndex;

    TabImageLoadCallback(ContentPageChangeListener owner, int position, int tabIndex) {
        this.owner = owner;
        this.position = position;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onCompleteDisplay(String url, Bitmap bitmap) {
        AppMethodBeat.i(91882);
        // position picks which tab gets the background, while tabIndex picks the tabDataList entry
        // whose outer url goes with it. An out-of-range tabIndex makes get throw
        // IndexOutOfBoundsException.
        owner.contentFragment.setTabBackground(position, bitmap, owner.contentFragment.tabDataList.get(tabIndex).getOuter_url(), true);
        AppMethodBeat.o(91882);
    }
}
