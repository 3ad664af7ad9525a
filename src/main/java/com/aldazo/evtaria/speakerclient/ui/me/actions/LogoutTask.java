/*
 * Runnable that signs the user out: it clears the account session, shows a toast, stops the
 * speaker status loop, opens the login fragment in a container activity, closes the home activity
 * and then logs out of the video call service.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

// Logs out and returns to the login screen
class LogoutTask implements Runnable {
    final MeViewV2 host;
    
    LogoutTask(MeViewV2 host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        AppMethodBeat.i(91218);
        AccountManager.logout();
        host.homeActivity.showToast("退出登录成功");
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
        Intent intent = ContainsFragmentActivity.getStartIntent(host.homeActivity,
                XYLoginFragment.class, null, true);
        host.homeActivity.startActivity(intent);
        // Finishing the home activity right after starting the login screen keeps Back from
        // returning to the signed-in home page.
        host.homeActivity.finish();
        TrtcManager.getInstance().logout();
        AppMethodBeat.o(91218);
    }
}
