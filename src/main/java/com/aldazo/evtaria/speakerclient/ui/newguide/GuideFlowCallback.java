/*
 * Listens for the beginner-info fetch started by BeginnerInitCallback.onSuccess, routing to the
 * VIP guide on success and to home on failure. It takes the activity from its owner callback
 * instead of holding its own.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuideFlowCallback implements BeginnerInfoManager.BeginnerInfoListener {
    final BeginnerInitCallback owner;

    GuideFlowCallback(BeginnerInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(105617);
        GuideLauncher.startHomeActivity(owner.activity);
        AppMethodBeat.o(105617);
    }

    @Override
    public void onSucceed() {
        AppMethodBeat.i(105612);
        GuideLauncher.startGuideVipActivity(owner.activity);
        AppMethodBeat.o(105612);
    }
}
