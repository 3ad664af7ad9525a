/*
 * Both tests reach the hourly-chime page from home's settings, on a speaker whose abilities
 * include showEveryHourAlarm. They read the stored chime through DeviceIntents.chime, which
 * reports a start-end hour pair such as 7-22, or off. Turning the switch on stores 7-22 before any
 * time is picked. Times are set through the picker dialog, found by its fragment tag, and each tap
 * is followed by settle() before the cloud or the screen is read.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingsRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import host.Screens;
import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.DeviceIntents;

/** From the speaker settings, the hourly chime from 08:00 to 22:00, then off. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HourlyChimeJobTest {

    @Test
    public void chimeFromEightToTenThenOff() {
        Activity settings = SettingsRoute.settings(SettingsRoute.home("N_PROD1_XY", "2.1.0",
                Collections.singletonMap("showEveryHourAlarm", 1)));
        settings.findViewById(R.id.device_hour_layout).performClick();
        Activity hour = SettingsRoute.next(settings);
        hour.findViewById(R.id.iv_disturb_status).performClick();
        SettingsRoute.settle();
        assertEquals("7-22", DeviceIntents.chime(CloudServer.start().speaker(SignedIn.SN)));

        hour.findViewById(R.id.fl_start_time).performClick();
        SettingsRoute.settle();
        PickTimeDialog picker = (PickTimeDialog) ((FragmentActivity) hour).getSupportFragmentManager()
                .findFragmentByTag("PickTimeDialog");
        // Inside pickDate the hour picker is the child at index 1, and the minute picker is the
        // child at index 2.
        NumberPicker hours = (NumberPicker) ((ViewGroup) picker.getView().findViewById(R.id.pickDate)).getChildAt(1);
        hours.setValue(8);
        // setValue does not call the change listener, so the test calls it itself with the old
        // hour 7, the start of the 7-22 default.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 7, 8);
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        SettingsRoute.settle();
        // Only the start hour changed: 8 with the kept end 22 gives 8-22, and the label shows the
        // start zero-padded as 08:00.
        assertEquals("8-22", DeviceIntents.chime(CloudServer.start().speaker(SignedIn.SN)));
        assertEquals("08:00", ((TextView) hour.findViewById(R.id.tv_start_time)).getText().toString());

        hour.findViewById(R.id.iv_disturb_status).performClick();
        SettingsRoute.settle();
        // A second tap on the switch turns the chime off.
        assertEquals("off", DeviceIntents.chime(CloudServer.start().speaker(SignedIn.SN)));
    }

    @Test
    public void anEndInTheStartsHourIsRefused() {
        Activity settings = SettingsRoute.settings(SettingsRoute.home("N_PROD1_XY", "2.1.0",
                Collections.singletonMap("showEveryHourAlarm", 1)));
        settings.findViewById(R.id.device_hour_layout).performClick();
        Activity hour = SettingsRoute.next(settings);
        hour.findViewById(R.id.iv_disturb_status).performClick();
        SettingsRoute.settle();
        assertEquals("7-22", DeviceIntents.chime(CloudServer.start().speaker(SignedIn.SN)));

        // 07:30 as the end of a range from 07:00: only hours reach the speaker, so it would get 7 to 7
        hour.findViewById(R.id.fl_end_time).performClick();
        SettingsRoute.settle();
        PickTimeDialog picker = (PickTimeDialog) ((FragmentActivity) hour).getSupportFragmentManager()
                .findFragmentByTag("PickTimeDialog");
        ViewGroup pick = picker.getView().findViewById(R.id.pickDate);
        NumberPicker hours = (NumberPicker) pick.getChildAt(1);
        hours.setValue(7);
        // The old value 22 is the end hour of the 7-22 default being replaced.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 22, 7);
        NumberPicker minutes = (NumberPicker) pick.getChildAt(2);
        minutes.setValue(30);
        shadowOf(minutes).getOnValueChangeListener().onValueChange(minutes, 0, 30);
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        SettingsRoute.settle();
        // The refusal appears as a dialog saying the start and end cannot be the same.
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开始时间和结束时间不能相同"));
        // The change was refused, so the stored chime stays 7-22.
        assertEquals("7-22", DeviceIntents.chime(CloudServer.start().speaker(SignedIn.SN)));
    }
}
