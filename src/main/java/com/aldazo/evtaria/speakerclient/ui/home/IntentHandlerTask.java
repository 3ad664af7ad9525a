/*
 * Handles the intent that started the activity as a URL intent. When upgradeTipsShown is set, it
 * also clears the flag and then migrates the account preferences and refreshes the token.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.xmlogin.account.LoginUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class IntentHandlerTask implements Runnable {
    final HomeActivity activity;

    IntentHandlerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85755);
        activity.handleUrlIntent(activity.getIntent());
        if (activity.upgradeTipsShown) {
            // The flag is cleared first, so running this task again repeats the migration only if
            // something sets the flag again.
            activity.upgradeTipsShown = false;
            LoginUtil.migrateAccountPreference();
            XimalayaApiClient.refreshXmToken();
        }
        AppMethodBeat.o(85755);
    }
}
