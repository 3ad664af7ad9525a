/*
 * Receives the color extracted from a loaded banner bitmap and stores it in the slot's style
 * model, so later loads skip extraction. It broadcasts the color only while the owning fragment is
 * still referenced and user-visible, and only if this slot is the parent's current page with color
 * callbacks enabled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BitmapColorCallback implements VIPBannerView.PixelColorCallback {
    final BannerImageLoadListener owner;

    BitmapColorCallback(BannerImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(125493);
        owner.styleModel.setEvaluatorColor(color);
        if (owner.callbackRef != null
                && owner.callbackRef.get() != null
                && owner.callbackRef.get().getUserVisibleHint()
                && owner.bannerHolder.parent != null) {
            int currentIndex = owner.bannerHolder.parent.getCurrIndex();
            if (currentIndex == owner.position && owner.bannerHolder.parent.colorCallbackEnabled) {
                VIPBannerView.broadcastColor(color, owner.fragment.getContext());
            }
        }
        AppMethodBeat.o(125493);
    }
}
