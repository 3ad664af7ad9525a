/*
 * Pushes the shared static BaseWebViewFragment.sTitle into the fragment's title bar on the UI
 * thread, after swapping two known titles for fixed text.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CashierTitleTask implements Runnable{
    final FileChooserWebChromeClient owner;

    CashierTitleTask(FileChooserWebChromeClient owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        AppMethodBeat.i(114634);
        // The emptiness check happens before the rewrite, so an error-page title is cleared and
        // then still sent, blanking the title bar.
        if(!TextUtils.isEmpty(BaseWebViewFragment.sTitle)) {
            if("网页无法打开".equals(BaseWebViewFragment.sTitle)){
                BaseWebViewFragment.sTitle = "";
            }
            // A title of exactly weixin is relabelled with a fixed cashier caption.
            if(BaseWebViewFragment.sTitle.equals("weixin")) {
                BaseWebViewFragment.sTitle = "示例收银台";
            }
            owner.fragment.setTitleText(BaseWebViewFragment.sTitle);
        }
        AppMethodBeat.o(114634);
    }
}
