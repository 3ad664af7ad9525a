/*
 * Singleton that turns each pop into a one-shot Rx stream that emits, once the pop's own check
 * answers, whether it may be shown, and then shows the pops that are allowed. showPop runs the
 * registered list in order. The update and start pops run alone; the start pop is created lazily
 * and kept, so it can be closed later.
 */
package com.aldazo.evtaria.speakerclient.pop;

import android.app.Activity;
import android.content.Context;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PopManager {

    private List<IPop> mPops;
    private StartPop mStartPop;
    private PopManager() {
        mPops = new ArrayList<>();
        addPop();
    }

    private void addPop() {
        mPops.add(new CheckSpeakerPop());
    }

    public static PopManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showPop(Context context) {
        Observable.from(mPops)
                .concatMap(new Func1<IPop, Observable<PopShowWrap>>() {
                    @Override
                    public Observable<PopShowWrap> call(IPop iPop) {
                        return createPopStream(iPop);
                    }
                })
                .subscribe(popShowWrap -> {
                    if (popShowWrap.canShow()) {
                        popShowWrap.getPop().show(context);
                    }
                });
    }

    public void showUpdatePop(UpdateCheckCallback updateCheckCallback) {
        UpdatePop updatePop = new UpdatePop();
        // The caller decides what to do with the update pop; this only passes on its check result.
        createPopStream(updatePop).subscribe(popShowWrap -> updateCheckCallback.onUpdateCanShow(updatePop, popShowWrap.canShow()));
    }

    private StartPop getStartPop() {
        if (mStartPop  == null) {
            mStartPop = new StartPop();
            return mStartPop;
        }
        return mStartPop;
    }

    public void showStartPop() {
        // No check runs when the user is not logged in, and an allowed pop is skipped when there
        // is no current activity.
        if (AccountManager.hasLogin()) {
            createPopStream(getStartPop()).subscribe(popShowWrap -> {
                if (popShowWrap.canShow()) {
                    Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
                    if (activity != null) {
                        popShowWrap.getPop().show(activity);
                    }
                }
            });
        }
    }

    /**
     * Does nothing if showStartPop has never created the start pop.
     */
    public void closeStartPop() {
        if (mStartPop != null) {
            mStartPop.closeStartPop();
        }
    }

    private Observable<PopShowWrap> createPopStream(IPop iPop) {
        // Each subscription starts a new check; the stream emits one wrapper and completes when
        // the check calls back.
        return Observable.create(subscriber -> iPop.checkShow(canShow -> {
            PopShowWrap popShowWrap = new PopShowWrap();
            popShowWrap.setPop(iPop);
            popShowWrap.setShow(canShow);
            subscriber.onNext(popShowWrap);
            subscriber.onCompleted();
        }));
    }

    public interface UpdateCheckCallback {
        void onUpdateCanShow(UpdatePop iPop, boolean canShow);
    }

    static class PopShowWrap {
        IPop mPop;
        /**
         * Starts true, and createPopStream overwrites it with the check result.
         */
        boolean mShow = true;

        private PopShowWrap() {
        }

        public IPop getPop() {
            return mPop;
        }

        public void setPop(IPop iPop) {
            this.mPop = iPop;
        }

        public boolean canShow() {
            return mShow;
        }

        public void setShow(boolean show) {
            this.mShow = show;
        }

    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the class loader
     * makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final PopManager INSTANCE = new PopManager();
    }
}
