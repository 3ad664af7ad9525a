/*
 * Watches a Long tick stream for an unanswered outgoing call. onSubscribe hands the subscription
 * to the activity as durationDisposable, and each tick goes through checkTimeout, which ends the
 * call once the value passes 60 while the activity is still ringing.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.SoundPlayer;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallTimeoutObserver implements Observer<Long> {
    final TRTCVideoCallActivity activity;

    CallTimeoutObserver(TRTCVideoCallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        AppMethodBeat.i(109676);
        this.activity.durationDisposable = disposable;
        AppMethodBeat.o(109676);
    }

    public void checkTimeout(Long elapsedSeconds) {
        AppMethodBeat.i(109677);
        // Strictly greater than 60, so a tick of 60 waits and 61 fires; ringing is cleared first
        // so any later ticks that still arrive do nothing.
        if (elapsedSeconds > 60 && this.activity.ringing) {
            this.activity.ringing = false;
            this.activity.cancelRingDisposable();
            this.activity.cancelDurationTimer();
            TRTCVideoCallActivity callActivity = this.activity;
            // Logged as a timeout with the call record id that CallRequestCallback set, before the
            // ring-off tone, the toast and finish.
            callActivity.logCallState(callActivity.callRecordId, "timeout", this.activity.callerId, AccountManager.getNickName());
            SoundPlayer.playRingOff(this.activity);
            ToastUtil.showToast("对方无应答");
            this.activity.finish();
        }
        AppMethodBeat.o(109677);
    }

    @Override
    public void onNext(Long elapsedSeconds) {
        AppMethodBeat.i(111294);
        checkTimeout(elapsedSeconds);
        AppMethodBeat.o(111294);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
