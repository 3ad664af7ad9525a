package com.aldazo.evtaria.speakerclient.utils;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;

/** A link that opens the app lands, after the start, on the page it names; a phone number opens the dialer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinkTest {

    @Test
    public void linkOpensAlarmsAfterTheStartAndTelOpensTheDialer() {
        SignedIn.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("speaker://open?page=ovs://mine/alarm"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent home = SignedIn.awaitNextStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        SignedIn.build(home);
        Intent alarms = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 0);
        assertEquals(OrionAccountAlarmFragment.class.getName(), alarms.getStringExtra(ContainsFragmentActivity.CLAZZ));

        // a second link while the app runs: the phone number opens the dialer
        Robolectric.buildActivity(SplashActivity.class, new Intent(link).setData(Uri.parse("speaker://open?page=tel://10086"))).setup();
        Intent dial = await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && Intent.ACTION_DIAL.equals(i.getAction()) ? i : null;
        }, 0);
        assertEquals("tel:10086", dial.getDataString());
    }
}
