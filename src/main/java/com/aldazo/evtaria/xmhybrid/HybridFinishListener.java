/*
 * Adapts the slide-to-finish callback to HybridFragment: each onFinish reapplies the fragment's
 * action bar color and returns true, the same color step that HybridFragmentBridge.close runs.
 */
package com.aldazo.evtaria.xmhybrid;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Description: 响应HybridFragment关闭时的钩子
 */
class HybridFinishListener implements SlideView.IOnFinishListener {

    final HybridFragment fragment;

    HybridFinishListener(HybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFinish() {
        AppMethodBeat.i(87393);
        fragment.applyActionBarColor();
        AppMethodBeat.o(87393);
        return true;
    }
}
