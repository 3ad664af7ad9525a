/*
 * Shows the running length of a call from a stream of Long millisecond values. onSubscribe hands
 * the subscription to the activity as ringDisposable, and each value is saved in callStartTime and
 * written, formatted, to both call-time labels.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallTimerObserver implements Observer<Long> {
    final TRTCVideoCallActivity activity;

    CallTimerObserver(TRTCVideoCallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        AppMethodBeat.i(111313);
        this.activity.ringDisposable = disposable;
        AppMethodBeat.o(111313);
    }

    public void showElapsedTime(Long elapsedMillis) {
        AppMethodBeat.i(111320);
        this.activity.callStartTime = elapsedMillis;
        // Long division reaches 1 at one hour: 3,599,999 ms gives 0 and uses minuteSecondFormat,
        // while 3,600,000 ms gives 1 and uses timeFormat.
        String elapsedText = elapsedMillis / 1000 / 60 / 60 > 0 ? DateTimeUtil.formatDateWith(elapsedMillis.longValue(), DateTimeUtil.timeFormat) : DateTimeUtil.formatDateWith(elapsedMillis.longValue(), DateTimeUtil.minuteSecondFormat);
        // Both labels get the same text so the horizontal and regular layouts agree.
        this.activity.horizontalCallingTimeText.setText(elapsedText);
        this.activity.callingTimeText.setText(elapsedText);
        AppMethodBeat.o(111320);
    }

    @Override
    public void onNext(Long elapsedMillis) {
        AppMethodBeat.i(111325);
        showElapsedTime(elapsedMillis);
        AppMethodBeat.o(111325);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
