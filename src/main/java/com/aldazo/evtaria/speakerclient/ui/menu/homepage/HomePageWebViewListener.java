/*
 * Toggles the parent ContentFragment's pull-to-refresh from the web view's scroll position:
 * refresh is enabled only when the reported top offset is exactly 0, and disabled for any other
 * value.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.aldazo.evtaria.speakerclient.ui.menu.ContentFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomePageWebViewListener implements ContentWebView.OnTopChangedListener {
    final HomePageContentFragment fragment;
    HomePageWebViewListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTopChanged(int y) {
        AppMethodBeat.i(95268);
        // Both branches cast the parent fragment to ContentFragment, so this listener depends on
        // that parent type.
        if(y == 0){
            ((ContentFragment) fragment.getParentFragment()).setRefreshEnabled(true);
        }else{
            ((ContentFragment) fragment.getParentFragment()).setRefreshEnabled(false);
        }
        AppMethodBeat.o(95268);
    }
}
