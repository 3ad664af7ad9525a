/*
 * Turns child mode on and then off from the speaker settings, checking the cloud's record of the
 * signed-in speaker after each tap. The same status button toggles both ways, and settle after
 * each tap lets the reply arrive before the cloud and the toast are read.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingsRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.ScreenIntents;

/** From the speaker settings, child mode on and off again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChildModeJobTest {

    @Test
    public void childModeOnThenOff() {
        // The speaker's ability sets showChildMode to 1, since the settings' child-mode row is the
        // one tapped next.
        Activity settings = SettingsRoute.settings(SettingsRoute.home("N_PROD1_XY", "2.1.0",
                Collections.singletonMap("showChildMode", 1)));
        settings.findViewById(R.id.device_mode_child).performClick();
        Activity child = SettingsRoute.next(settings);
        child.findViewById(R.id.iv_mode_status).performClick();
        SettingsRoute.settle();
        // 1 after the first tap and 0 after the second, read from the cloud, so the toggle is
        // checked beyond the screen.
        assertEquals(1, ScreenIntents.childMode(CloudServer.start().speaker(SignedIn.SN)));
        assertEquals("儿童模式已开启", ShadowToast.getTextOfLatestToast());
        child.findViewById(R.id.iv_mode_status).performClick();
        SettingsRoute.settle();
        assertEquals(0, ScreenIntents.childMode(CloudServer.start().speaker(SignedIn.SN)));
    }
}
