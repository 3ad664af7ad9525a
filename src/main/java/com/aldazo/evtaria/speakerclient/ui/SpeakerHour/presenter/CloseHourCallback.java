package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * Result of switching the schedule off; both outcomes are ignored, so the view keeps what
 * disableSchedule showed.
 */
class CloseHourCallback extends JsonXYCallback<HourSetBean> {
    final SpeakerHourPresenterImpl presenter;

    CloseHourCallback(SpeakerHourPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(HourSetBean object) {
        onCloseDone((HourSetBean) object);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {

    }

    public void onCloseDone(HourSetBean bean) {

    }
}
