/*
 * Handles the result of the beginner-init API load started by GuideLauncher.dispatchGuide and
 * moves the activity to the next screen. Any failure sends the user home, and on success the two
 * shown-flags pick the route. When neither page was shown, it first fetches beginner info through
 * GuideFlowCallback, which reads the activity back from this object.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.app.Activity;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BeginnerInitCallback implements BeginnerInitApi.BeginnerInitListener {
    final GuideLauncher owner;
    final Activity activity;

    BeginnerInitCallback(GuideLauncher owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        AppMethodBeat.i(105637);
        // The error code and message are ignored, so every load failure skips the guides entirely.
        GuideLauncher.startHomeActivity(activity);
        AppMethodBeat.o(105637);
    }

    @Override
    public void onSuccess(boolean vipShowed, boolean interestShowed) {
        AppMethodBeat.i(105634);
        Log.v(GuideLauncher.TAG, "checkBeginner vipShowed:" +vipShowed+", interestShowed:"+interestShowed);
        // Unlike checkBeginnerGuide, the case where interest was shown but VIP was not goes home
        // here rather than to the VIP page.
        if (!vipShowed) {
            if (!interestShowed) {
                BeginnerInfoManager.getInstance().fetchBeginnerInfo(new GuideFlowCallback(this));
            } else {
                GuideLauncher.startHomeActivity(activity);
            }
        } else {
            if (!interestShowed) {
                GuideLauncher.startNewGuideActivity(activity);
            } else {
                GuideLauncher.startHomeActivity(activity);
            }
        }
        AppMethodBeat.o(105634);
    }
}
