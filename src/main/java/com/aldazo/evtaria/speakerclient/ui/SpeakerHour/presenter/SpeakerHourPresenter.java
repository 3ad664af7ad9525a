/*
 * Abstract presenter contract for the hourly schedule screen: switching the schedule on or off for
 * a time range, and reporting whether the speaker itself is online before any change is attempted.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;
import com.sdk.orion.utils.ParamsUtils.Slots;

public abstract class SpeakerHourPresenter extends BasePresenter2<SpeakerHourView> {
    public SpeakerHourPresenter(@NonNull SpeakerHourView view) {
        super(view);
    }

    public abstract void disableSchedule(Slots.NoDotDisturb.Time time);

    public abstract void enableSchedule(Slots.NoDotDisturb.Time time);

    public abstract boolean isNetworkOk();
}
