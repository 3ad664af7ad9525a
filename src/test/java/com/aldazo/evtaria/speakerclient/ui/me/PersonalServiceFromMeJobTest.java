package com.aldazo.evtaria.speakerclient.ui.me;

import static host.Screens.await;
import static host.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import host.SignedIn;
import standin.content.ContentServer;

/** 我的 → 个性化服务 shows the user's recommendation switch from the content service; a tap turns it off and on again, kept across a reopen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalServiceFromMeJobTest {

    @Test
    public void aTapTurnsTheSwitchOffAndOnAndTheReopenedPageShowsIt() throws Exception {
        if (ContentServer.running() == null) ContentServer.start(0);
        HomeActivity home = MeTabTest.openMeTab();
        Activity page = open(home);
        tap(page.getWindow().getDecorView(), "个性化推荐");
        await(() -> "已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        page.finish();
        // the page opens switched on; the user's choice, from the service, turns it off
        Activity reopened = open(home);
        Switch shown = reopened.findViewById(R.id.switch_personal);
        assertFalse(shown.isChecked());
        tap(reopened.getWindow().getDecorView(), "个性化推荐");
        await(() -> "已开启".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(shown.isChecked());
    }

    /** Opens 个性化服务 from the Me tab, once the service has told it the user's switch. */
    private static Activity open(HomeActivity home) {
        long asked = queries();
        tap(home.getWindow().getDecorView(), "个性化服务");
        Activity page = SignedIn.build(SignedIn.awaitNextStarted(home));
        await(() -> queries() > asked);
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        return page;
    }

    private static long queries() {
        return ContentServer.running().requests().stream().filter(r -> r.endsWith("/app/user/query_switch")).count();
    }
}
