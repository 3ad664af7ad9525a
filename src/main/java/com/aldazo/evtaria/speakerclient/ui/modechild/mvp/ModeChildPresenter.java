/*
 * Presenter contract for the child-mode screen: the view calls these methods to check whether the
 * speaker is online and then to switch child mode on or off.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

public abstract class ModeChildPresenter extends BasePresenter2<ModeChildView> {

    public ModeChildPresenter(@NonNull ModeChildView view) {
        super(view);
    }

    public abstract void closeChildMode();

    public abstract void openChildMode();

    public abstract boolean isSpeakerOnline();

}
