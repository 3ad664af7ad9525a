/*
 * Defines the MVP pair for the speaker upgrade screen. The presenter runs the version check, polls
 * progress and sends the upgrade command, and the view renders version text, progress, failure and
 * loading state. Each abstract base names the other as its generic parameter, so each side is
 * typed against its counterpart.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade.mvp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

public interface SpeakUpgradeContract {

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        public abstract void init();

        public abstract void initFailed();

        public abstract void startCheck(boolean isManual);

        public abstract void startUpgrade(Context context, boolean isUpgrading);

        public abstract void dealWithUpgradeMsg(Context context, boolean isUpgrade);
    }

    abstract class View extends BaseView<Presenter> {

        public abstract void init(BaseFragment fragment, android.view.View view);

        public abstract void upgradeSpeaker();

        // 是否是从手动更新调用过来的
        public abstract void showVersionMsg(
                boolean isManual, boolean isLocalData, String updateDesc, boolean hasUpgrade);


        /**
         * The presenter fills the first flag from fromUser or false, and the last from whether a
         * newer ROM with an empty description was found.
         */
        public abstract void findVersionInfoError(boolean isError, boolean isFindVersionInfoError, boolean hasUpgrade);

        public abstract void showNewVersion(String updateDesc);

        /**
         * Takes a string resource id; the presenter passes either the downloading or the upgrading
         * status text.
         */
        public abstract void showUpgreading(@StringRes int status);

        public abstract void showUpgreadFailed();

        public abstract void showLoading();

        public abstract void hideLoading();
    }
}
