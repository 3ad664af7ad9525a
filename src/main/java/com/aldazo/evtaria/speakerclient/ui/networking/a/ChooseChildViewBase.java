/*
 * Declares the painting hooks a presenter can call on the picker: mark boy, mark girl, highlight
 * the default age.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.a;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;

public abstract class ChooseChildViewBase extends BaseView2<ChooseChildPresenterBase> {

    public abstract void selectBoy();

    public abstract void selectGirl();

    public abstract void selectDefaultAge();

}
