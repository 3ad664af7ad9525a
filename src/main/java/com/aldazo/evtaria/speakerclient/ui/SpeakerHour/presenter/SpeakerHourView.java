/*
 * Abstract view contract that the presenter and its callbacks drive: showing the switch on with a
 * time, off with a stored time, off alone, and recording a pending flag.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;
import com.sdk.orion.utils.ParamsUtils.Slots;

public abstract class SpeakerHourView extends BaseView2<SpeakerHourPresenter> {
    public abstract void showDisabledTime(Slots.NoDotDisturb.Time time);

    public abstract void setPending(boolean pending);

    public abstract void showEnabledTime(Slots.NoDotDisturb.Time time);

    public abstract void showDisabled();
}
