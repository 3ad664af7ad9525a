/*
 * Carries a tab's index, image URL and selected flag through an asynchronous ImageManager2 fetch.
 * It then hands the loaded bitmap to ContentFragment.setTabBackground with those same values. The
 * fragment is reached through the TabImagePreloader that created the callback.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.graphics.Bitmap;

import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TabImagePreloadCallback implements ImageManager2.DisplayCallback {
    final int position;
    final String url;
    final boolean selected;
    final TabImagePreloader tabPreloader;

    TabImagePreloadCallback(TabImagePreloader preloader, int position, String url, boolean selected) {
        this.tabPreloader = preloader;
        this.position = position;
        this.url = url;
        this.selected = selected;
    }

    @Override
    public void onCompleteDisplay(String imageUri, Bitmap loadedImage) {
        AppMethodBeat.i(92036);
        tabPreloader.contentFragment.setTabBackground(this.position, loadedImage, this.url, this.selected);
        AppMethodBeat.o(92036);
    }
}
