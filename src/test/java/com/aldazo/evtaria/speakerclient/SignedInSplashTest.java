/*
 * Both tests launch SplashActivity on a signed-in session and read the first activity it starts,
 * with the main looper paused. The second test replaces the cloud's speaker-list handler with one
 * that fails. It restores the original in finally, so the replacement cannot reach later tests.
 */
package com.aldazo.evtaria.speakerclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Map;

import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.CloudError;
import standin.cloud.CloudServer;
import standin.cloud.IntentHandler;

/**
 * A signed-in launch fetches the app's client secret and the speaker list, then opens home; a list that
 * cannot be fetched leads to login with the session kept.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignedInSplashTest {

    @Test
    public void signedInLaunchFetchesTheClientSecretAndOpensHomeForOneSpeaker() {
        // Registered before the launch, so the splash's secret fetch can find it under that client
        // id.
        AccountIntents.secret("os.client.000001", "secret-1");
        SignedIn.signIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = SignedIn.awaitNextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("secret-1", Constant.getMapOsClientSecret("os.client.000001"));
        // With one bound speaker, that speaker's serial becomes the current device.
        assertEquals(SignedIn.SN, AccountManager.getDeviceSn());
    }

    @Test
    public void aFailedSpeakerListLeadsToLoginWithTheSessionKept() throws Exception {
        CloudServer cloud = SignedIn.signIn();
        // The handler map is private, so reflection saves the original. Its key joins, with a
        // slash, the same service and intent names that register takes.
        Field field = CloudServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        IntentHandler speakerList = ((Map<String, IntentHandler>) field.get(cloud)).get("BizUser/speakerList");
        cloud.register("BizUser", "speakerList", call -> {
            // From here every speaker-list request fails with a cloud error instead of returning a
            // list.
            throw new CloudError(500001, "busy");
        });
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = SignedIn.awaitNextStarted(splash);
            assertEquals(ContainsFragmentActivity.class.getName(), next.getComponent().getClassName());
            // The stored token and the logged-in state show that the failure did not sign the user
            // out.
            assertEquals(SignedIn.TOKEN, AccountManager.getAccessToken());
            assertTrue(AccountManager.isLoggedIn());
        } finally {
            cloud.register("BizUser", "speakerList", speakerList);
        }
    }
}
