/*
 * Logs the account out after an environment switch, then either restarts at HomeActivity or posts
 * a PushMarkerC event.
 */
package com.aldazo.evtaria.speakerclient.config2;

import android.app.Activity;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.push.PushMarkerC;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class RestartRunnable implements Runnable {

    final DebugHelper helper;
    final boolean homeRestart;
    final Activity activity;

    RestartRunnable(DebugHelper helper, boolean homeRestart, Activity activity) {
        this.helper = helper;
        this.homeRestart = homeRestart;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(54170);
        AccountManager.logout();
        // With homeRestart, HomeActivity starts with the logout and change_environment flags and
        // the calling activity finishes; otherwise only the EventBus post happens.
        if (this.homeRestart) {
            Intent intent = HomeActivity.getStartIntent(this.activity);
            intent.putExtra("logout", true);
            intent.putExtra("change_environment", true);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            EventBus.getDefault().post(new PushMarkerC());
        }
        AppMethodBeat.o(54170);
    }
}
