package com.aldazo.evtaria.speakerclient.ui.newguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.MeIntents;

/** Job 37: a freshly bound speaker with a VIP gift: the launcher shows the VIP page, "next" goes on to the interest guide. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideTest {

    @Test
    public void freshSpeakerShowsItsVipGiftThenTheInterestGuide() {
        CloudServer cloud = SignedIn.signIn();
        // The app login also hands the speaker OS token to the device module (XimalayaApiClient -> SmartDeviceTokenManager).
        XYAccountManager.saveAccessToken(SignedIn.TOKEN);
        XYAccountManager.saveRefreshToken("os-refresh-1");
        XYAccountManager.saveExpiresTime(System.currentTimeMillis() / 1000 + 86400);
        MeIntents.vipGift(cloud.speaker(SignedIn.SN), 1, "一年", "小明");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity vip = SignedIn.build(SignedIn.awaitNextStarted(splash));
        assertTrue(vip instanceof GuideVipActivity);
        assertEquals("一年", ((TextView) vip.findViewById(R.id.tv_vip_msg)).getText().toString());
        Dialog gift = ShadowDialog.getLatestDialog();
        gift.findViewById(R.id.img_start_use).performClick();
        SignedIn.idle();
        assertTrue(!gift.isShowing());

        vip.findViewById(R.id.next).performClick();
        Intent next = SignedIn.awaitNextStarted(vip);
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MeIntents.vipGuideShowed(cloud.speaker(SignedIn.SN)));
    }
}
