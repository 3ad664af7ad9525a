/*
 * Takes the dominant color sampled from the placeholder drawable used when a content banner image
 * did not load, stores it on the model and broadcasts it for the visible item.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerDefaultColorCallback implements ContentBannerView.ColorCallback {
    final ContentBannerImageListener imageListener;

    ContentBannerDefaultColorCallback(ContentBannerImageListener contentBannerImageListener) {
        this.imageListener = contentBannerImageListener;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(124857);
        // Setting the color here, before any check, stops later displays of this item from
        // sampling the placeholder again.
        this.imageListener.model.setEvaluatorColor(color);
        // No broadcast unless the fragment is still reachable and visible, the owner exists, this
        // item's index is the owner's current one and colorEnabled is true.
        if (!(this.imageListener.fragmentRef == null || this.imageListener.fragmentRef.get() == null || !((BaseFragment) this.imageListener.fragmentRef.get()).getUserVisibleHint() || this.imageListener.holder.owner == null || this.imageListener.holder.owner.getCurrIndex() != this.imageListener.index || !this.imageListener.holder.owner.colorEnabled)) {
            ContentBannerView.sendColorBroadcast(color, this.imageListener.fragment.getContext());
        }
        AppMethodBeat.o(124857);
    }
}
