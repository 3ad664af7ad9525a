/*
 * Opens TwsListeningModeActivity the way the app launches it, with its requests answered by a
 * CloudServer that has TWS answers registered. Setup connects the app singletons, sets a package
 * version, and saves an XY access token so requests are made signed in. The test then waits for
 * the mode list to fill and checks that the mode in use, and its state, match what the headset
 * record holds.
 */
package com.sylador.ting.android.smartdevice.tws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screens;
import standin.cloud.CloudServer;
import standin.cloud.TwsIntents;

/**
 * TWS earbuds, the listening-mode page: opened as the app opens it, it shows the modes
 * the cloud keeps for the headset and the one in use.
 */
@RunWith(RobolectricTestRunner.class)
public class TwsListeningModeJobTest {

    @Before
    public void signIn() {
        // TwsIntents registers its headset answers on the CloudServer that start() returns, so the
        // page's requests have something to answer them.
        TwsIntents.install(CloudServer.start());
        // The static application reference is set before OrionClient is initialised with the same
        // Robolectric application.
        BaseApplication.mAppInstance = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(RuntimeEnvironment.getApplication());
        // the request layer sends the app's version (the build's manifest carries none)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "3.8.0";
        // A token parsed from JSON into the response bean is saved as the signed-in XY account
        // that the page's requests use.
        XYAccountManager.saveXYAccessToken(GsonSingleton.get().fromJson(
                "{\"osAccessToken\":\"xy-token\",\"osRefreshToken\":\"xy-refresh\",\"osExpiresIn\":86400}",
                XMResponseBean.ResponseBean.DataBean.class));
    }

    @After
    public void signOut() {
        // Clearing the token after each test stops the saved sign-in from carrying into the next
        // one.
        XYAccountManager.clearXYAccessToken();
    }

    @Test
    public void showsTheCloudsModesAndTheOneInUse() {
        // The headset record the cloud answers with: sceneMode 2 with sceneStatus 1 leads the page
        // to show 人声增强 as 正在使用 with its checkbox checked.
        TwsIntents.Headset headset = TwsIntents.headset("", "");
        headset.sceneStatus = 1;
        headset.sceneMode = 2;

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TwsListeningModeActivity.startIntent(host);
        // startIntent only starts the page from the host, and the captured Intent is then built
        // into the real activity, so the page receives exactly the extras the app passes.
        Intent started = shadowOf(host).getNextStartedActivity();
        TwsListeningModeActivity page = Robolectric.buildActivity(TwsListeningModeActivity.class, started).setup().get();

        RecyclerView modes = page.findViewById(R.id.rv_listening_model);
        // The mode list is filled after the cloud answers, so the test waits until the adapter has
        // items before counting them.
        Screens.await(() -> modes.getAdapter().getItemCount() != 0, 0);
        // The cloud keeps three listening modes for this headset.
        assertEquals(3, modes.getAdapter().getItemCount());
        assertEquals("人声增强", ((TextView) page.findViewById(R.id.tv_use_mode)).getText().toString());
        assertEquals("正在使用", ((TextView) page.findViewById(R.id.tv_use_state)).getText().toString());
        assertTrue(((android.widget.CheckBox) page.findViewById(R.id.cb_listen_mode)).isChecked());
    }
}
