/*
 * Moves the hour-range setting between the server, through OrionClient, and the view. loadData
 * fetches the saved hours and on/off flag and pushes them into the view. turnOn and turnOff redraw
 * the view before sending the start and end hours with the new flag, and they undo the change when
 * the request fails. Both may receive the view's own stored Time and edit it in place.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class SpeakerHourPresenter extends SpeakerHourContract.Presenter{
    public SpeakerHourPresenter(@NonNull SpeakerHourContract.View baseView) {
        super(baseView);
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void loadData() {

        getConfig();
    }

    @Override
    public void init() {

    }

    @Override
    public void getConfig() {
        // The response carries only hours, so the range is rebuilt with both minutes set to 0; for
        // example start 23 and end 6 becomes 23:00–06:00. A failed request does nothing, so the
        // view keeps its current state.
        OrionClient.getInstance().getHourSet(new JsonXYCallback<HourSetBean>() {
            @Override
            public void onSucceed(HourSetBean bean) {
                if (bean != null && bean.getStart_end() != null) {
                    HourSetBean.StartEndBean startEnd = bean.getStart_end();
                    if (!startEnd.isIs_on()) {
                        mView.showTurnOffStatus(new Slots.NoDotDisturb.Time(startEnd.getStart_hour(), Integer.parseInt("0"), startEnd.getEnd_hour(), Integer.parseInt("0")));
                        // Records the server state so the view can later tell whether the user
                        // changed it on this screen.
                        mView.setInitStatus(false);
                    } else if (startEnd.isIs_on()) {
                        mView.showTurnOnStatus(new Slots.NoDotDisturb.Time(startEnd.getStart_hour(), Integer.parseInt("0"), startEnd.getEnd_hour(), Integer.parseInt("0")));
                        mView.setInitStatus(true);
                    }
                    // Reached only with a non-null bean that has start_end; otherwise the content
                    // view is never shown from here.
                    if (mView != null) {
                        mView.showContentView();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void turnOff(final Slots.NoDotDisturb.Time mConfigTime) {
        // The UI switches before the server answers. A failed request switches it back on.
        mView.showTurnOffStatus();
        // A 00:00–00:00 range is replaced by the default hours 07 and 22, with the minutes left at
        // 0. The object is changed in place, so a caller that passed its own stored time sees the
        // new hours.
        if(mConfigTime.fromHour == 0 && mConfigTime.fromMin == 0 && mConfigTime.toMIn == 0 && mConfigTime.toHour == 0) {
            mConfigTime.fromHour = SpeakerHourView.DEFAULT_FROM_HOUR;
            mConfigTime.toHour = SpeakerHourView.DEFAULT_TO_HOUR;
        }
        // Only hours are sent; any minutes in the range are dropped.
        OrionClient.getInstance().setHourStartEnd(mConfigTime.fromHour, mConfigTime.toHour, false, new JsonXYCallback<HourSetBean>() {
            @Override
            public void onSucceed(HourSetBean bean) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (mView != null) {
                    // Redraws the range as it was sent, including any default hours filled in
                    // above.
                    mView.showTurnOnStatus(mConfigTime);
                }
            }
        });
    }

    @Override
    public void turnOn(Slots.NoDotDisturb.Time mConfigTime) {

        if(mConfigTime.fromHour == 0 && mConfigTime.fromMin == 0 && mConfigTime.toMIn == 0 && mConfigTime.toHour == 0) {
            mConfigTime.fromHour = SpeakerHourView.DEFAULT_FROM_HOUR;
            mConfigTime.toHour = SpeakerHourView.DEFAULT_TO_HOUR;
        }
        // The switch shows on before the request. On failure the presenter reloads the server
        // setting through getConfig instead of restoring a remembered state.
        mView.showTurnOnStatus(mConfigTime);
        OrionClient.getInstance().setHourStartEnd(mConfigTime.fromHour, mConfigTime.toHour, true, new JsonXYCallback<HourSetBean>() {
            @Override
            public void onSucceed(HourSetBean bean) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                getConfig();
            }
        });
    }

    @Override
    public boolean isSpekerOnline() {
        // Reads the last cached speaker status; with none known yet, the speaker counts as
        // offline.
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (status == null) {
            return false;
        }
        return status.isNetworOk();
    }
}
