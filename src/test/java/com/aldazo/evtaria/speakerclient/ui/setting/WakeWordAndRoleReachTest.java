package com.aldazo.evtaria.speakerclient.ui.setting;

import static host.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;


/**
 * Jobs 30 and 31 from the app's start (their screens' work is WakeWordJobTest's and PersonalityJobTest's): the
 * Me tab's custom wake word cell opens the wake word screen, the settings' voice-role row the roles.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WakeWordAndRoleReachTest {

    /** A speaker from 1.9.77 (custom wake words) and before 2.0 (whose models have the cell say "in development"). */
    @Test
    public void wakeWordsFromMeAndRolesFromSettings() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.80", Collections.singletonMap("showCustomWakeupWord", 1));
        SettingsRoute.tapMeItem(home, "自定义唤醒词");
        Activity words = SettingsRoute.next(home);
        assertEquals(WakeWordFragment.class.getName(), words.getIntent().getStringExtra("class"));
        assertTrue(shows(words.getWindow().getDecorView(), "自定义唤醒词"));

        Activity settings = SettingsRoute.settings(home);
        settings.findViewById(R.id.device_personality_layout).performClick();
        Activity roles = SettingsRoute.next(settings);
        assertTrue(shows(roles.getWindow().getDecorView(), "小美"));
    }
}
