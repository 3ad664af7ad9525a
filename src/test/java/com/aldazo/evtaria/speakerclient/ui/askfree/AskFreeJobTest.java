/*
 * Each test builds home for a speaker with the showAvoidWakeup ability, taps the Me tab row
 * labelled 免唤醒模式 and builds the page it starts. One test checks that the switch stores the mode on
 * the speaker and shows a toast. The other checks that the instruction picture changes to the on
 * picture.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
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

/** The Me tab's wake-free mode turned on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AskFreeJobTest {

    @Test
    public void wakeFreeModeOn() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "2.1.0", Collections.singletonMap("showAvoidWakeup", 1));
        SettingsRoute.tapMeItem(home, "免唤醒模式");
        Activity askFree = SettingsRoute.next(home);
        askFree.findViewById(R.id.iv_askfree_switch).performClick();
        SettingsRoute.settle();
        // Once the mode is on, the speaker stores it as the string 1.
        assertEquals("1", ScreenIntents.askFree(CloudServer.start().speaker(SignedIn.SN)));
        assertEquals("免唤醒模式已开启", ShadowToast.getTextOfLatestToast());
    }

    /** The page's picture is the off one while wake-free mode is off, and the on one once it is turned on. */
    @Test
    public void pictureFollowsTheSwitch() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "2.1.0", Collections.singletonMap("showAvoidWakeup", 1));
        SettingsRoute.tapMeItem(home, "免唤醒模式");
        Activity askFree = SettingsRoute.next(home);
        // Settled before the picture is read, so the page has finished loading.
        SettingsRoute.settle();
        ImageView picture = askFree.findViewById(R.id.iv_askfree_instruction);
        // Pictures are compared by the resource each drawable was created from; the off picture
        // only has to differ from the on one.
        assertNotEquals(R.mipmap.pic_on_askfree, shadowOf(picture.getDrawable()).getCreatedFromResId());
        askFree.findViewById(R.id.iv_askfree_switch).performClick();
        SettingsRoute.settle();
        assertEquals(R.mipmap.pic_on_askfree, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
