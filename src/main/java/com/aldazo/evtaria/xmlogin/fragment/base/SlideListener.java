package com.aldazo.evtaria.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SlideListener implements SlideView.OnSlideListener {
    final BaseFragment2 host;

    SlideListener(BaseFragment2 host) {
        this.host = host;
    }

    @Override
    public void slideStart() {
        AppMethodBeat.i(16949);
        // Arguments false, true, matching the hide call in keepFragment.
        host.showPreFragment(false, true);
        AppMethodBeat.o(16949);
    }

    @Override
    public void keepFragment() {
        AppMethodBeat.i(16953);
        host.hidePreFragment(false, true);
        AppMethodBeat.o(16953);
    }

    @Override
    public void slideEnd() {
    }
}
