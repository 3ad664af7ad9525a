/*
 * Handles jumps from the speaker SDK's web pages. URL clicks are passed to
 * SchemeRouter.openScheme, while the order callback does nothing and the other request hook
 * returns false.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UrlJumpListener implements BaseApp.HostJumpListener {
    @Override
    public void onOrder(Activity activity, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean, WebOrderCallback webOrderCallback) {
    }

    @Override
    public boolean onClick(String url) {
        AppMethodBeat.i(127267);
        // The URL goes to SchemeRouter, and the method returns false whatever the routing does.
        SchemeRouter.openScheme(url);
        AppMethodBeat.o(127267);
        return false;
    }

    @Override
    public boolean onWeChatReq(int fromWhere, String reqStr) {
        return false;
    }

}
