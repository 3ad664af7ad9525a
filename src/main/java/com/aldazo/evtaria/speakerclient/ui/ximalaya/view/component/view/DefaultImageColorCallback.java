/*
 * Handles the color extracted from the default placeholder image used when a banner bitmap did not
 * arrive. Like BitmapColorCallback, it saves the color in the style model. It broadcasts only
 * while the fragment is still referenced and user-visible, and only if this slot is the parent's
 * current page with color callbacks enabled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DefaultImageColorCallback implements VIPBannerView.PixelColorCallback {
    final BannerImageLoadListener owner;

    DefaultImageColorCallback(BannerImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(125502);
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
        AppMethodBeat.o(125502);
    }
}
