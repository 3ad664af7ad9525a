/*
 * Robolectric test, with a paused looper, of what the first screen shows on a start. It publishes
 * a release on the update server whose address is passed through a system property, reports a
 * connected Wi-Fi network and publishes a start popup, then opens home. It then checks that the
 * upgrade dialog shows first with its version and notes, that exactly one update check was made,
 * and that the start dialog follows and its tap opens the popup's link.
 */
package com.aldazo.evtaria.speakerclient.update;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.devicebind.StartDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.cloud.StartIntents;
import standin.ota.OtaServer;
import host.SignedIn;

/** The first screen of a start checks the update server; a newer version is offered, then the start popup. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppUpdatePopupTest {

    @Test
    public void newerVersionIsOfferedThenTheStartPopup() throws Exception {
        // The server's address goes into the system property the app reads.
        System.setProperty(OtaServer.PROPERTY, OtaServer.start());
        OtaServer ota = OtaServer.get();
        // Clears releases and counters left by earlier tests, so the count of checks starts from
        // zero.
        ota.clear();
        // Publishes version code 99, named "9.9.9", with its notes, the boolean flag and a
        // three-byte package.
        ota.release(99, "9.9.9", "修复问题", false, new byte[]{1, 2, 3});
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network is reported, so the app sees a network when it checks.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Publishes start popup 7 with its title, image and link.
        StartIntents.popup(7, "周末活动", "http://127.0.0.1:9/pop.png", "ovs://vip");
        SignedIn.openHome();
        // Polls the latest dialog until it is a showing UpgradeDialog2.
        Dialog offer = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof UpgradeDialog2 && d.isShowing() ? d : null;
        }, 0);
        // The subtitle shows the version name prefixed with "V".
        assertEquals("V9.9.9", ((TextView) offer.findViewById(R.id.dialog_sub_title)).getText().toString());
        assertEquals("修复问题", ((TextView) offer.findViewById(R.id.upgrade_content)).getText().toString());
        offer.findViewById(R.id.upgrade_close).performClick();
        await(() -> !offer.isShowing(), 0);
        // Only one update check reached the server.
        assertEquals(1, ota.checks());
        // then the start popup the cloud publishes; a tap opens its link
        Dialog start = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof StartDialog2 && d.isShowing() ? d : null;
        }, 0);
        start.findViewById(R.id.image).performClick();
        // The link is opened by starting an activity whose "url" extra is the popup's link.
        Intent link = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 0);
        assertEquals("ovs://vip", link.getStringExtra("url"));
    }
}
