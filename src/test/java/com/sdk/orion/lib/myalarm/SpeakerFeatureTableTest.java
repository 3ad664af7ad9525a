package com.sdk.orion.lib.myalarm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingsRoute;
import com.sdk.orion.utils.OrionSpeakerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import host.SignedIn;

/**
 * The speaker feature table (assets/orion_os_phone.sqlite3): its alarm-volume row (function 1000019) turns on the
 * alarm editor's volume row for a speaker at or above the row's minimum version (1.0.0), and leaves it off below.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerFeatureTableTest {

    @Test
    public void alarmEditorShowsVolumeForASupportedSpeaker() {
        assertEquals(View.VISIBLE, alarmVolumeRow("2.1.0"));
    }

    @Test
    public void alarmEditorHidesVolumeBelowTheTablesMinimum() {
        assertEquals(View.GONE, alarmVolumeRow("0.9.0"));
    }

    /** The volume row's visibility in the alarm editor: Me tab, the alarm cell, add. */
    private static int alarmVolumeRow(String speakerVersion) {
        HomeActivity home = SettingsRoute.home("speaker", speakerVersion, Collections.singletonMap("showChildMode", 0));
        int title = OrionSpeakerMode.isNewSystem() ? com.aldazo.evtaria.speakerclient.R.string.me_accounts_alarm_smoke
                : com.aldazo.evtaria.speakerclient.R.string.me_accounts_alarm;
        SettingsRoute.tapMeItem(home, home.getString(title));
        Activity alarms = SignedIn.build(SignedIn.awaitNextStarted(home));
        alarms.findViewById(R.id.btn_add).performClick();
        Activity edit = SignedIn.build(SignedIn.awaitNextStarted(alarms));
        return edit.findViewById(R.id.rl_alarm_volume).getVisibility();
    }
}
