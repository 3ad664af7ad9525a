/*
 * Pairs a presenter and a view for the mode-child screen in an MVP split. The presenter is created
 * with its View and declares init, config loading, on/off switching and an online check. The View
 * declares the status, loading and toast displays the presenter can drive.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

public interface ModeChildContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The presenter receives its View at construction, so the View must exist before the
         * presenter is made.
         */
        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        public abstract void init();

        public abstract void getConfig();

        public abstract void turnOff();

        public abstract void turnOn();

        public abstract boolean isEvtaRiaOnline();
    }

    abstract class View extends BaseView<Presenter> {

        /**
         * Takes the host fragment and its root android View, written out in full because the
         * nested View class shadows that name here.
         */
        public abstract void init(BaseFragment mFragment, android.view.View view);

        public abstract void showTurnOffStatus();

        public abstract void showTurnOnStatus();

        public abstract void showCenterLoading();

        public abstract void hideCenterLoading();

        public abstract boolean handleExitClick();

        public abstract void showToastMsg(String msg);
    }
}
