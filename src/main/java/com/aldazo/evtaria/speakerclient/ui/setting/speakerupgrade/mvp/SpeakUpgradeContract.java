/*
 * Declares the view and presenter pair for the speaker upgrade screen. The presenter runs version
 * checks and starts upgrades, and the view shows loading, progress, failure and version text in
 * response. View is tied to Presenter through BaseView, and each Presenter receives its View when
 * it is constructed.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.mvp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

public interface SpeakUpgradeContract {

    abstract class View extends BaseView<Presenter> {

        public abstract void init(BaseFragment baseFragment, android.view.View root);

        public abstract void upgradeSpeaker();

        public abstract void showUpgreading(@StringRes int resId);

        public abstract void showUpgreadFailed();

        public abstract void showLoading();

        public abstract void hideLoading();

        public abstract void showNewVersion(String des);

        public abstract void findVersionInfoError(boolean isAutoChecking, boolean fromUser, boolean hasNewVersion);

        public abstract void showVersionMsg(boolean isAutoChecking, boolean hasNewSystemVersion, String des, boolean hasNewVersion);

    }

    /**
     * A Presenter cannot be built without a non-null View; the constructor hands it to
     * BasePresenter, and the implementation reaches it as mView from its callbacks.
     */
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        public abstract void init();

        /**
         * isFailed tells the presenter whether this start retries an upgrade that was shown as
         * failed.
         */
        public abstract void startUpgrade(Context context, boolean isFailed);

        public abstract void initFailed();

        public abstract void startCheck(boolean isAutoChecking);

        public abstract void dealWithUpgradeMsg(Context context, boolean isFailed);
    }
}
