/*
 * Request callback created by enableSchedule. The view already shows the new time before the
 * request is sent, so on failure the reload replaces it with the server's saved state through
 * HourSetCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * Result of switching the schedule on; a failure reloads the saved setting.
 */
class OpenHourCallback extends JsonXYCallback<HourSetBean> {
    final SpeakerHourPresenterImpl presenter;

    OpenHourCallback(SpeakerHourPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(HourSetBean object) {
        onOpenDone((HourSetBean) object);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        presenter.loadHourSet();
    }

    public void onOpenDone(HourSetBean bean) {

    }

}
