/*
 * Abstract view for the child-mode screen, which the presenter and its callbacks use to show the
 * on or off state and short messages.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;

public abstract class ModeChildView extends BaseView2<ModeChildPresenter> {

    public abstract void showChildModeOn();

    public abstract void showChildModeOff();

    public abstract void showMessage(String message);
}
