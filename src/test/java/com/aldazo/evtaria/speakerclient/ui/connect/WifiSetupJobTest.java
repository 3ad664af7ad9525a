package com.aldazo.evtaria.speakerclient.ui.connect;

import static host.AppStart.onWifi;
import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static host.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import org.robolectric.Robolectric;
import com.aldazo.evtaria.speakerclient.SplashActivity;
import standin.cloud.AccountIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import host.AppStart;
import host.SignedIn;
import standin.device.WifiSpeaker;

/** Wi-Fi speaker setup: a 5 GHz network is warned off, a wrong password times out, "testwifi" binds the speaker and opens its guide. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// the setup's workers wait in their sleeps, as on a phone: else they run its 60 s time-out out within a second or two
@Config(shadows = AppStart.WorkerSleep.class)
public class WifiSetupJobTest {

    @Test
    public void speakerJoinsTestwifiAfterAWrongPasswordTimesOut() {
        Context app = RuntimeEnvironment.getApplication();
        // a signed-in user with no speaker yet: the launcher opens the add-device hub
        SignedIn.signIn();
        AccountIntents.unbindAll(SignedIn.TOKEN);
        Activity hub = SignedIn.build(SignedIn.awaitNextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        WifiSpeaker speaker = new WifiSpeaker("SN-WIFI-1", "音箱").network("testwifi", "12345678", 2437)
                .network("home-5g", "12345678", 5180);
        speaker.powerOn();

        onWifi(app, "home-5g", 5180);
        Activity page = open(hub);
        assertEquals(app.getString(R.string.wifi_5g_not_support), text(page, R.id.tv_wifi_error));
        // the Wi-Fi page shows alone: the first page's button is hidden
        assertFalse(shows(page.getWindow().getDecorView(), "开始连接"));
        onWifi(app, "testwifi", 2437);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("testwifi", text(page, R.id.et_wifi));
        assertFalse(page.findViewById(R.id.tv_wifi_error).isShown());

        connect(page, "wrong-pass");
        await(() -> speaker.heard != null, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        Intent fail = shadowOf(page).getNextStartedActivity();
        assertEquals(WifiConnectFailActivity.class.getName(), fail.getComponent().getClassName());
        assertNull(speaker.joined);

        page = open(hub);
        connect(page, "12345678");
        Activity done = page;
        await(done::isFinishing, 10);
        assertEquals("testwifi", speaker.joined);
        // the cloud bound the speaker to this user: the speaker list the app fetched after the setup holds it
        assertEquals("SN-WIFI-1", AccountManager.getSpeakerList2().get(0).sn);
        // a speaker just set up: the new user's interest guide opens
        assertEquals(NewGuideActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        speaker.powerOff();
    }

    /** A timed-out setup stays open under its fail page: the fail page's reconnect comes back to the Wi-Fi choice. */
    @Test
    public void theFailPagesReconnectComesBackToTheWifiChoice() {
        Context app = RuntimeEnvironment.getApplication();
        SignedIn.signIn();
        AccountIntents.unbindAll(SignedIn.TOKEN);
        Activity hub = SignedIn.build(SignedIn.awaitNextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        WifiSpeaker speaker = new WifiSpeaker("SN-WIFI-1", "音箱").network("testwifi", "12345678", 2437);
        speaker.powerOn();
        onWifi(app, "testwifi", 2437);
        Activity page = open(hub);
        connect(page, "wrong-pass");
        await(() -> speaker.heard != null, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent fail = shadowOf(page).getNextStartedActivity();
        assertEquals(WifiConnectFailActivity.class.getName(), fail.getComponent().getClassName());
        assertFalse(page.isFinishing());
        shadowOf(page).receiveResult(fail, 2, null);
        idle();
        assertTrue(page.findViewById(R.id.et_pwd).isShown());
        speaker.powerOff();
    }

    /** The hub's speaker tile opens the setup. */
    private static Activity open(Activity hub) {
        // the system's task list: the setup page is on top (the app checks it before it reports a failure)
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, WifiConnectActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        hub.findViewById(R.id.ai_layout).performClick();
        Activity page = SignedIn.build(SignedIn.awaitNextStarted(hub));
        tap(page.getWindow().getDecorView(), "开始连接");
        idle();
        return page;
    }

    private static void connect(Activity page, String password) {
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        tap(page.getWindow().getDecorView(), "连接");
        idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
