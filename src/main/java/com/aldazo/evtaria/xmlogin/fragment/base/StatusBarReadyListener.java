package com.aldazo.evtaria.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class StatusBarReadyListener implements ReadyCallback {
    final BaseFragment2 host;

    StatusBarReadyListener(BaseFragment2 host) {
        this.host = host;
    }

    @Override
    public void onReady() {
        AppMethodBeat.i(16864);
        if (!host.filtStatusBarSet()) {
            // Hiding wins over the dark flag, so setDarkStatusBar is skipped. A visible bar is
            // shown explicitly and then set dark or light, overwriting whatever the window had
            // before.
            if (host.hideStatusBar()) {
                StatusBarUtil2.setStatusBarHidden(host.getWindow(), true);
            } else {
                StatusBarUtil2.setStatusBarHidden(host.getWindow(), false);
                if (host.darkStatusBar()) {
                    StatusBarUtil2.setDarkStatusBar(host.getWindow(), true);
                } else {
                    StatusBarUtil2.setDarkStatusBar(host.getWindow(), false);
                }
            }
        }
        AppMethodBeat.o(16864);
    }
}
