package com.aldazo.evtaria.speakerclient.push;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;

/** Tapping a pushed notification opens its link: through home when no screen is open, directly when the app runs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushClickTest {
    private static final String ALARM_PUSH = "{\"data\":{\"pushType\":3,\"title\":\"闹钟\",\"appContent\":\"7:30 起床\",\"linkUrl\":\"ovs://mine/alarm\"}}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappingAPushedNotificationOpensItsLink() throws Exception {
        // no screen open: the push service's notification is tapped -> home, carrying the message
        deliver(PushMessageReceiver.TYPE_NOTIFICATION_CLICKED);
        Intent home = await(() -> shadowOf(app).getNextStartedActivity(), 0);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        SignedIn.signIn();
        // home handles the message once its window has focus
        Robolectric.buildActivity(HomeActivity.class, home).setup().windowFocusChanged(true);
        assertAlarmsOpen();

        // the app runs: a pass-through message becomes the app's own notification, which the user taps
        deliver(PushMessageReceiver.TYPE_PASS_THROUGH);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification shown = await(() -> shadowOf(nm).getNotification(0), 0);
        assertEquals("闹钟", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        assertAlarmsOpen();
    }

    private void deliver(String type) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(ALARM_PUSH);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, type).putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message));
    }

    private void assertAlarmsOpen() {
        Intent alarms = await(() -> shadowOf(app).getNextStartedActivity(), 0);
        assertEquals(OrionAccountAlarmFragment.class.getName(), alarms.getStringExtra(ContainsFragmentActivity.CLAZZ));
    }
}
