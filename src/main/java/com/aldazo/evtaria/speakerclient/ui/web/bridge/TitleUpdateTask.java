/*
 * Shows the shared static sTitle in the fragment's title bar on the UI thread, clearing a known
 * error-page title first.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TitleUpdateTask implements Runnable{
    final GeoWebChromeClient owner;

    TitleUpdateTask(GeoWebChromeClient owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        AppMethodBeat.i(114595);
        // The error-page title is cleared after the emptiness check, so setTitleText still runs
        // and blanks the title bar.
        if(!TextUtils.isEmpty(BaseWebViewFragment.sTitle)) {
            if("网页无法打开".equals(BaseWebViewFragment.sTitle)){
                BaseWebViewFragment.sTitle = "";
            }
            owner.fragment.setTitleText(BaseWebViewFragment.sTitle);
        }
        AppMethodBeat.o(114595);
    }
}
