/*
 * Drives the child-mode screen. start() queries the current mode, and open or close sends a switch
 * request whose success callback starts a polling loop on a main-looper handler to confirm the
 * change. The callbacks share childMode, pollCount, handler and pollTask through package-private
 * fields. stop() cancels any poll still queued.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xmtrace.utils.TraceUtils;

public class ModeChildPresenterImpl extends ModeChildPresenter {

    /**
     * Most recently requested mode, 0 for off and 1 for on; the poll callback compares each
     * reading against it.
     */
    int childMode;
    Handler handler = new Handler(Looper.getMainLooper());
    int pollCount = 0;

    /**
     * One shared instance, so the task re-posts itself and removeCallbacksAndMessages can always
     * cancel it.
     */
    Runnable pollTask = new ChildModePollTask(this);

    public ModeChildPresenterImpl(@NonNull ModeChildView view) {
        super(view);
        childMode = 0;
    }

    final void showSwitchFailed() {
        // Failure messages appear only while the app is in the foreground.
        if (TraceUtils.isAppForeground()) {
            if (childMode == 1) {
                view.showMessage("开始失败，请重试");
            } else {
                view.showMessage("关闭失败，请重试");
            }
        }
    }

    final void startPolling() {
        // Clearing first keeps a second switch from running two poll chains at once; a null token
        // removes every queued runnable and message.
        handler.removeCallbacksAndMessages(null);
        pollCount = 0;
        handler.post(pollTask);
    }

    final void stopPolling() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void start() {
        queryChildMode();
    }

    @Override
    protected void stop() {
        if (handler != null) {
            stopPolling();
        }
    }

    @Override
    public boolean isSpeakerOnline() {
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        boolean nonneg = false;
        // When no status has been recorded, the speaker counts as offline.
        if (status != null) {
            nonneg = status.isNetworOk();
        }
        return nonneg;
    }

    @Override
    public void closeChildMode() {
        OrionClient.getInstance().setChildModeXY(0, new CloseChildModeCallback(this));
    }

    @Override
    public void openChildMode() {
        OrionClient.getInstance().setChildModeXY(1, new OpenChildModeCallback(this));
    }

    public void queryChildMode() {
        OrionClient.getInstance().getChildModeXY(new ChildModeQueryCallback(this));
    }
}
