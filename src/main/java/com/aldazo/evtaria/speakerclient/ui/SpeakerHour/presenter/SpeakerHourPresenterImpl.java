/*
 * Presenter that talks to OrionClient for the hourly schedule. start loads the saved setting. The
 * enable and disable calls first update the view, then send the start hour, the end hour and an on
 * flag. Each request gets its own callback object, which later updates the view or rolls it back.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class SpeakerHourPresenterImpl extends SpeakerHourPresenter {
    public SpeakerHourPresenterImpl(@NonNull SpeakerHourView view) {
        super(view);
    }

    @Override
    public void disableSchedule(Slots.NoDotDisturb.Time time) {
        // The switch turns off at once; a failed request switches it back on.
        view.showDisabled();

        // An unset time (all zero) defaults to 7:00-22:00
        if (time.fromHour == 0 && time.fromMin == 0 && time.toMIn == 0 && time.toHour == 0) {
            time.fromHour = 7;
            time.toHour = 22;
        }
        // Only the hours and the flag reach the client; the minutes in time are not sent.
        OrionClient.getInstance().setHourStartEnd(time.fromHour, time.toHour, false, new CloseHourCallback(this, time));
    }

    @Override
    public void enableSchedule(Slots.NoDotDisturb.Time time) {
        // The time is changed in place, so when it is the view's own time field, the default 7 and
        // 22 land there too.
        if (time.fromHour == 0 && time.fromMin == 0 && time.toMIn == 0 && time.toHour == 0) {
            time.fromHour = 7;
            time.toHour = 22;
        }
        view.showEnabledTime(time);

        OrionClient.getInstance().setHourStartEnd(time.fromHour, time.toHour, true, new OpenHourCallback(this));

    }

    @Override
    public boolean isNetworkOk() {
        // The speaker status is whatever was cached last; if none is cached yet, the speaker
        // counts as offline.
        SpeakerStatus lastSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (lastSpeakerStatus == null) {
            return false;
        }
        return lastSpeakerStatus.isNetworOk();
    }


    public void loadHourSet() {
        OrionClient.getInstance().getHourSet(new HourSetCallback(this));
    }



    @Override
    protected void stop() {

    }


    @Override
    public void start() {
        loadHourSet();
    }
}
