/*
 * Takes a color extracted for one banner page and always stores it on that page's model. It
 * broadcasts the color through BannerView only when four things hold: the owner's fragment is
 * still referenced and user-visible, the banner view exists, the banner is showing that page, and
 * color change is enabled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerFragmentColorAltListener implements BannerView.OnColorExtractListener {
    final BannerImageListener owner;

    BannerFragmentColorAltListener(BannerImageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(124674);
        owner.model.setEvaluatorColor(color);
        if (owner.fragmentRef != null && owner.fragmentRef.get() != null &&
                ((BaseFragment) owner.fragmentRef.get()).getUserVisibleHint() &&
                owner.holder.bannerView != null) {
            int index = owner.holder.bannerView.getCurrIndex();
            // For example, with owner.index 2 while the banner shows page 3, the color stays
            // stored on the model but nothing is broadcast.
            if (index == owner.index && owner.holder.bannerView.colorChangeEnabled) {
                BannerView.broadcastColor(color, owner.fragment.getContext());
            }
        }
        AppMethodBeat.o(124674);
    }
}
