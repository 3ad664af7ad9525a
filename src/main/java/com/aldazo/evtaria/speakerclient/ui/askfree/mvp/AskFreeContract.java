/*
 * Pairs an abstract presenter and view for the wake-free mode screen. The presenter has one
 * action, which toggles the mode, and the view offers the calls made back to it: show the on or
 * off state, a dialog, a center loading indicator and toasts. Both extend the base classes, which
 * link them together when the presenter is built.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;

public class AskFreeContract {

    public static abstract class Presenter extends BasePresenter<View> {
        /**
         * Passing the view to the base constructor registers this presenter on it.
         */
        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        /**
         * 切换免唤醒模式
         */
        public abstract void switchAskFree();
    }

    public static abstract class View extends BaseView<Presenter> {

        BasePresenter mPresenter;

        /**
         * 设置免唤醒的显示效果
         *
         * @param isOn
         */
        public abstract void setAskFreeStatusShow(boolean isOn);

        /**
         * 显示Dialog
         */
        public abstract void showDialog(int titleRes, int messageRes);

        /**
         * 显示/隐藏加载框
         */
        public abstract void showCenterLoading();

        public abstract void hideCenterLoading();

        /**
         * Toast
         *
         * @param resID
         */
        public abstract void showToast(int resID);

        public abstract void showToast(String message);

    }
}
