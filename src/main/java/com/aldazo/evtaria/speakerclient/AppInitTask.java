/*
 * Runnable that does app start-up setup: it loads account data first, then gives the application
 * object to the shared context holder, the process utilities and the SDK constants. The last step
 * reads the static SpeakerApp instance, not the stored field.
 */
package com.aldazo.evtaria.speakerclient;

import app.context.ContextHolder;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.process.ProcessUtils;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppInitTask implements Runnable {
    final SpeakerApp app;

    AppInitTask(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        AppMethodBeat.i(53675);
        //初始化账号
        AccountManager.initUserData2();

        // These context registrations run after the account step, so initUserData2 cannot rely on
        // this task having set these holders yet.
        ContextHolder.getInstance().setContext(app);
        ProcessUtils.setAppContext(app);
        OrionConstant.init(SpeakerApp.mAppInstance);
        AppMethodBeat.o(53675);
    }
}
