package com.aldazo.evtaria.speakerclient.utils;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;

/** A link that opens the app lands, after the start, on the page it names; a phone number opens the dialer, a page on the app's CDN its web view. */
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

    @Test
    public void aWebLinkOpensInTheAppsWebViewOnlyOnTheAppsOwnCdn() {
        SignedIn.signIn();
        // a link to a news story whose address names a cdn, then one to a page on the app's CDN
        String newsPage = "https://news.example/story/cdn-outage";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("speaker://open?page=" + newsPage))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        SignedIn.build(SignedIn.awaitNextStarted(splash));
        String cdnPage = "https://s1.xmcdn.com/yx/evtaria-neo/last/build/";
        Robolectric.buildActivity(SplashActivity.class, new Intent(link).setData(Uri.parse("speaker://open?page=" + cdnPage))).setup();
        // the app's web view opens the CDN's page, and not the news story
        List<String> opened = new ArrayList<>();
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (BaseWebViewFragment.class.getName().equals(i.getStringExtra(ContainsFragmentActivity.CLAZZ))) opened.add(i.getStringExtra("url"));
            }
            return opened.contains(cdnPage) ? opened : null;
        }, 0);
        assertFalse(opened.contains(newsPage));
    }
}
