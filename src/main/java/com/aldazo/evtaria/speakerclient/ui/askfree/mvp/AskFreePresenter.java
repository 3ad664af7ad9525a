/*
 * Abstract presenter for the ask-free settings screen, bound to an AskFreeView; subclasses
 * implement switch taps.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

/**
 * 免唤醒设置页的Presenter
 */
public abstract class AskFreePresenter extends BasePresenter2<AskFreeView> {
    public AskFreePresenter(@NonNull AskFreeView view) {
        super(view);
    }

    /**
     * 点按开关按钮，打开/关闭免唤醒
     */
    public abstract void toggleSwitch();
}
