/*
 * Signs in, removes every speaker bound to the account and launches the splash, which must route
 * to AddDevicesActivity. From the hub, one option opens Wi-Fi setup. Back raises a dialog whose OK
 * logs the user out and starts an activity carrying a logout flag.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.AccountIntents;

/** A signed-in user without a speaker lands on the add-device hub; leaving it offers to log out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddDeviceHubTest {

    @Test
    public void withoutSpeakerTheHubOpensAndBackOffersToLogOut() {
        SignedIn.signIn();
        AccountIntents.unbindAll(SignedIn.TOKEN);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = SignedIn.awaitNextStarted(splash);
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
        AddDevicesActivity hub = (AddDevicesActivity) SignedIn.build(next);
        hub.findViewById(R.id.ai_layout).performClick();
        // The tap only records the next started activity, and the hub is still there for the back
        // press.
        assertEquals(WifiConnectActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Back on the hub does not leave at once; it must first show a dialog.
        hub.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.common_dialog_btn_ok).performClick();
        Intent home = SignedIn.awaitNextStarted(hub);
        // getBooleanExtra defaults to false, so a missing logout extra fails the check.
        assertTrue(home.getBooleanExtra("logout", false));
        assertFalse(AccountManager.isLoggedIn());
    }
}
