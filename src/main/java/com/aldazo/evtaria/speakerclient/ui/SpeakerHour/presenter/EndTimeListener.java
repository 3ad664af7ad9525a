/*
 * Confirm handler for the end-time picker. It rejects an end hour equal to the current start hour;
 * otherwise it closes the picker and switches the schedule on with the new end.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import androidx.fragment.app.DialogFragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.PickTimeDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

class EndTimeListener implements PickTimeDialog.OnConfirmListener {
    final SpeakerHourViewImpl view;

    EndTimeListener(SpeakerHourViewImpl view) {
        this.view = view;
    }

    @Override
    public void onConfirm(int selectHour, int selectMin, DialogFragment fragment) {
        // Only hours are compared, so start 7:00 with a picked end of 7:30 is refused, and the
        // picker stays open because it is not dismissed.
        if (selectHour == view.time.fromHour) {
            view.showConfirmDialog(R.string.hour_warm_tips, R.string.hour_warn_time_can_not_equal, false);
            return;
        }
        if (fragment != null) {
            fragment.dismiss();
        }
        view.getPresenter().enableSchedule(new Slots.NoDotDisturb.Time(view.time.fromHour, view.time.fromMin, selectHour, selectMin));
    }
}
