/*
 * Declares the two sides of a screen that edits a start and end hour range with an on/off switch.
 * The View draws the switch, the range, a loading dialog and toasts. The Presenter is built around
 * one View; it loads the saved setting, sends on and off changes and reports whether the speaker
 * is online.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.utils.ParamsUtils.Slots;

public interface SpeakerHourContract {
    abstract class View extends BaseView<Presenter> {
        public abstract void init(BaseFragment fragment, android.view.View mContentView);

        public abstract void hideCenterLoading();

        public abstract void showCenterLoading();

        public abstract void showTurnOnStatus(Slots.NoDotDisturb.Time mConfigTime);

        public abstract void showTurnOffStatus();

        /**
         * Two overloads: the one taking a time also records it as the current range, and the other
         * keeps whatever range the view already holds.
         */
        public abstract void showTurnOffStatus(Slots.NoDotDisturb.Time time);

        public abstract void showToastMsg(String string);

        public abstract boolean handleExitClick();

        /**
         * Receives the state last loaded from the server, not the state after later taps.
         */
        public abstract void setInitStatus(boolean turnedOn);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        public abstract void init();

        public abstract void getConfig();

        public abstract void turnOff(Slots.NoDotDisturb.Time mConfigTime);

        public abstract void turnOn(Slots.NoDotDisturb.Time mConfigTime);

        public abstract boolean isSpekerOnline();
    }
}
