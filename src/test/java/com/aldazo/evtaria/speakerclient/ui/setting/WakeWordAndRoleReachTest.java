package com.aldazo.evtaria.speakerclient.ui.setting;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.PersonalityIntents;


/**
 * Custom wake word and voice role from the app's start (their screens' work is WakeWordJobTest's and PersonalityJobTest's): the
 * Me tab's custom wake word cell opens the wake word screen, the settings' voice-role row the roles, where the
 * user swipes to the next role and switches to it by its button and the confirm dialog.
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
        View page = roles.getWindow().getDecorView();
        assertTrue(shows(page, "小美"));

        ViewPager pager = roles.findViewById(com.sdk.orion.lib.personality.R.id.viewpager);
        assertTrue(((ImageView) pager.getChildAt(0)).getDrawable() != null); // a role's page shows its avatar
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        await(() -> shows(page, "小萌"));
        tap(page, roles.getString(com.sdk.orion.lib.personality.R.string.orion_personality_change_config_hint));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认切换");
        await(() -> "已切换为“小萌”".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, PersonalityIntents.current(CloudServer.start().speaker(SignedIn.SN)));
        assertTrue(roles.isFinishing());
    }
}
