/*
 * Slide-view finish listener that calls finish on its fragment on every onFinish call and always
 * returns true; the call is wrapped in AppMethodBeat entry and exit markers.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FragmentFinishListener implements SlideView.OnFinishListener {
    final BaseActivityLikeFragment fragment;

    FragmentFinishListener(BaseActivityLikeFragment baseActivityLikeFragment) {
        this.fragment = baseActivityLikeFragment;
    }

    @Override
    public boolean onFinish() {
        AppMethodBeat.i(16569);
        this.fragment.finish();
        AppMethodBeat.o(16569);
        return true;
    }
}
