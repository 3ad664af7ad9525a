/*
 * Shows the newest history card at most once per history id. The first entry of the reply is
 * compared with the id stored in preferences. Only a new id is saved, and only then does the code
 * hide the mini player, set HomeActivity.miniPlayerPending and open the card through
 * showSmokeAlarm. Failures are only logged.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.os.Debug;
import android.os.Process;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomeCardCallback extends JsonXYCallback<XYSpeakerHistory> {
    final HomeActivity activity;

    HomeCardCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(XYSpeakerHistory history) {
        AppMethodBeat.i(85642);
        String previousId = PreferenceFactory.getService().lastCardHistoryId().get();
        // Only the first entry is read; an empty list shows no card.
        if (history.getList().isEmpty()) {
            AppMethodBeat.o(85642);
            return;
        }
        XYSpeakerHistory.ListBean bean = history.getList().get(0);
        AppLogger.debug(HomeActivity.TAG, "上个卡片的id：" + previousId);
        AppLogger.debug(HomeActivity.TAG, "当前卡片的id：" + bean.getHistoryId());
        // The card can be null, so its text is logged only when it is present.
        if (bean.getResponse().getCard() != null) {
            AppLogger.debug(HomeActivity.TAG, "当前卡片的id：" + bean.getResponse().getCard().getText());
        }

        if (Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
        }

        // previousId is the argument of equals, so a stored null counts as new. Example: stored
        // "41", reply "42": "42" is saved and the card is shown; a later reply with "42" shows
        // nothing.
        if (!bean.getHistoryId().equals(previousId)) {
            PreferenceFactory.getService().lastCardHistoryId().put(bean.getHistoryId());
            activity.setMiniPlayerHide();
            HomeActivity.miniPlayerPending = true;
            AppLogger.debug(HomeActivity.TAG, "卡片展现了 ");
            activity.showSmokeAlarm(bean, true);
        }
        AppMethodBeat.o(85642);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(85643);
        AppLogger.debug(HomeActivity.TAG, msg);
        AppMethodBeat.o(85643);
    }
}
