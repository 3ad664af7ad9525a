/*
 * Request callback created by disableSchedule. It carries the time that was sent, so a failed
 * request can restore the switched-on display with that same range.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * Result of switching the schedule off; a failure shows the schedule on again with its time.
 */
class CloseHourCallback extends JsonXYCallback<HourSetBean> {
    final SpeakerHourPresenterImpl presenter;
    final Slots.NoDotDisturb.Time time;

    CloseHourCallback(SpeakerHourPresenterImpl presenter, Slots.NoDotDisturb.Time time) {
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    public void onSucceed(HourSetBean object) {
        onCloseDone((HourSetBean) object);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // This is the same object disableSchedule may have filled with 7 and 22, so a rollback
        // shows those defaults.
        presenter.view.showEnabledTime(time);
    }

    public void onCloseDone(HourSetBean bean) {

    }
}
