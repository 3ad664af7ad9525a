/*
 * Handles the load of the saved hourly setting. On success it pushes the server's on/off state and
 * hours into the view; on any failure it calls hide on the view.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

class HourSetCallback extends JsonXYCallback<HourSetBean> {
    final SpeakerHourPresenterImpl presenter;

    HourSetCallback(SpeakerHourPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(HourSetBean object) {
        handleHourSet((HourSetBean) object);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.hide();
        }
    }

    public void handleHourSet(HourSetBean bean) {
        // A null bean or a missing start_end returns early, leaving the view's default time and
        // switch as they are.
        if (bean == null || bean.getStart_end() == null) {
            return;
        }
        HourSetBean.StartEndBean startEndBean = bean.getStart_end();
        if (!startEndBean.isIs_on()) {
            // Only start and end hours are read from the bean, and both minute fields are built as
            // zero, so a stored 8 to 21 becomes Time(8, 0, 21, 0).
            presenter.view.showDisabledTime(new Slots.NoDotDisturb.Time(startEndBean.getStart_hour(), Integer.parseInt("0"), startEndBean.getEnd_hour(), Integer.parseInt("0")));
            presenter.view.setPending(false);
        } else if (startEndBean.isIs_on()) {
            presenter.view.showEnabledTime(new Slots.NoDotDisturb.Time(startEndBean.getStart_hour(), Integer.parseInt("0"), startEndBean.getEnd_hour(), Integer.parseInt("0")));
            presenter.view.setPending(true);
        }
        if (presenter.view != null) {
            presenter.view.hide();
        }
    }
}
