package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.speakerclient.config.SmartDeviceInit;
import com.aldazo.evtaria.speakerclient.m.account.SpeakerInfoMgr;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * The speaker info manager is initialised and the phone number refreshed before the tabs are
 * built. Ximalaya user info is set up last.
 */
class InitUserInfoTask implements Runnable {
    final HomeActivity activity;

    InitUserInfoTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85774);
        SpeakerInfoMgr.getInstance().init();
        AccountManager.refreshPhoneNumber();
        // The tabs' setup makes a Handler, so it runs on the main thread, not on this pool thread.
        activity.runOnUiThread(activity::initTabs);
        SmartDeviceInit.initXMLYUserInfo();
        AppMethodBeat.o(85774);
    }
}
