/*
 * Takes the dominant color sampled from a content banner's loaded bitmap, stores it on the item's
 * model and broadcasts it when that item is the one on screen.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerBitmapColorCallback implements ContentBannerView.ColorCallback {
    final ContentBannerImageListener imageListener;

    ContentBannerBitmapColorCallback(ContentBannerImageListener contentBannerImageListener) {
        this.imageListener = contentBannerImageListener;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(124856);
        // Stored first and unconditionally, so the image listener finds a set color next time and
        // skips sampling, even when no broadcast follows.
        this.imageListener.model.setEvaluatorColor(color);
        // Broadcasts only if the weakly held fragment is alive and visible, the holder has an
        // owner, that owner's current index is this item's index and colorEnabled is on.
        if (!(this.imageListener.fragmentRef == null || this.imageListener.fragmentRef.get() == null || !((BaseFragment) this.imageListener.fragmentRef.get()).getUserVisibleHint() || this.imageListener.holder.owner == null || this.imageListener.holder.owner.getCurrIndex() != this.imageListener.index || !this.imageListener.holder.owner.colorEnabled)) {
            ContentBannerView.sendColorBroadcast(color, this.imageListener.fragment.getContext());
        }
        AppMethodBeat.o(124856);
    }
}
