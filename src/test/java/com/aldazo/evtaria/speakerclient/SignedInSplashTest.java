package com.aldazo.evtaria.speakerclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;
import standin.cloud.AccountIntents;

/** A signed-in launch fetches the app's client secret and the speaker list, then opens home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignedInSplashTest {

    @Test
    public void signedInLaunchFetchesTheClientSecretAndOpensHomeForOneSpeaker() {
        AccountIntents.secret("os.client.000001", "secret-1");
        SignedIn.signIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = SignedIn.awaitNextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("secret-1", Constant.getMapOsClientSecret("os.client.000001"));
        assertEquals(SignedIn.SN, AccountManager.getDeviceSn());
    }
}
