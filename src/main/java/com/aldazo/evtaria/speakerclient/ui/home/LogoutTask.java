/*
 * Logs the user out, blanks the stored "user_info" string, opens the login fragment screen and
 * finishes the home activity.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.utils.PreferenceStore;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LogoutTask implements Runnable {
    final HomeActivity activity;

    LogoutTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85739);
        AccountManager.logout();
        PreferenceStore.getInstance(SpeakerApp.getAppContext()).putString("user_info", "");
        activity.startActivity(ContainsFragmentActivity.getStartIntent(activity.activity, XYLoginFragment.class, null, true));
        // finish is called after startActivity, so the login screen is launched while this
        // activity is still running and the home screen then closes.
        activity.finish();
        AppMethodBeat.o(85739);
    }
}
