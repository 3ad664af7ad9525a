/*
 * Handles a banner page's extracted color by first writing it to the owner's model. It broadcasts
 * the color with the fragment's context only when the fragment reference still resolves, that
 * fragment is user-visible, the banner view exists, its current index equals owner.index and
 * colorChangeEnabled is set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerFragmentColorListener implements BannerView.OnColorExtractListener {
    final BannerImageListener owner;

    BannerFragmentColorListener(BannerImageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorExtracted(int color) {
        AppMethodBeat.i(124669);
        // The color is stored before any of the checks, so a hidden or off-screen page still keeps
        // its latest color on the model.
        owner.model.setEvaluatorColor(color);
        if (owner.fragmentRef != null && owner.fragmentRef.get() != null &&
                ((BaseFragment) owner.fragmentRef.get()).getUserVisibleHint() &&
                owner.holder.bannerView != null) {
            int index = owner.holder.bannerView.getCurrIndex();
            if (index == owner.index && owner.holder.bannerView.colorChangeEnabled) {
                BannerView.broadcastColor(color, owner.fragment.getContext());
            }
        }
        AppMethodBeat.o(124669);
    }
}
