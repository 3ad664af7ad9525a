/*
 * Runs the splash on a fresh install with the main looper paused, so each click is followed by
 * idle() before the next dialog or started activity is read. Agreeing to the privacy dialog stores
 * the agreement and brings up a second prompt; acknowledging that prompt leads to login. Declining
 * stores nothing and starts nothing.
 */
package com.aldazo.evtaria.speakerclient;

import static host.Screens.tap;
import static host.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.devicebind.PrivacyAgreementDialog;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's route on a fresh install, with SpeakerApp as the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashRouteTest {

    @Test
    public void agreeingToPrivacyAndThePhonePromptLeadsALoggedOutUserToLogin() {
        // Checks first that the manifest's Application is SpeakerApp, so the route below runs with
        // the app's own start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SpeakerApp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyAgreementDialog);
        privacy.findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(PreferenceFactory.getService().privacyAgreed().get());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt must be a different dialog and showing, which proves the agreement opened a
        // new prompt rather than leaving the privacy dialog as the latest one.
        assertTrue(prompt != privacy && prompt.isShowing());
        // The prompt is closed through the button found by its visible label 我知道了.
        tap(prompt.getWindow().getDecorView(), "我知道了");
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContainsFragmentActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also finish itself after starting login.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningPrivacyKeepsItUnagreedAndOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_disagree).performClick();
        idle();
        assertFalse(PreferenceFactory.getService().privacyAgreed().get());
        // Nothing was started, so the route stops at the declined dialog.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
