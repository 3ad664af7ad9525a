/*
 * Listens for the beginner-info fetch that checkBeginnerGuide starts when neither guide page has
 * been shown. Success opens the VIP guide page and failure opens home, each replacing the given
 * activity.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuideFlowActivityCallback implements BeginnerInfoManager.BeginnerInfoListener {
    final BeginnerGuideActionListener owner;
    final Activity activity;

    GuideFlowActivityCallback(BeginnerGuideActionListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(105658);
        // A failed fetch skips both guide pages rather than retrying.
        GuideLauncher.startHomeActivity(activity);
        AppMethodBeat.o(105658);
    }

    @Override
    public void onSucceed() {
        AppMethodBeat.i(105653);
        GuideLauncher.startGuideVipActivity(activity);
        AppMethodBeat.o(105653);
    }
}
