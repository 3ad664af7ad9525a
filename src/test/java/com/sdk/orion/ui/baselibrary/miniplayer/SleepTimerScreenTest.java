/*
 * Checks the full-screen player's sleep-timer button. Each test first stores a current speaker of
 * model MODE_XY with the shared SN, starts a track, and initialises BaseApp. Only then does it
 * build MiniPlayerScreenActivity, so the screen reads that speaker when it is created. The first
 * test picks the third row of the sheet and polls the power-off state until rid 2 is chosen with
 * an end 30 minutes out. The second checks that a version written with only two parts still leaves
 * the button enabled.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.sdk.orion.CloudTestBase;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Screens;
import standin.cloud.PlayerIntents;

/** On the full-screen player the sleep-timer sheet sets the speaker to stop in 30 minutes. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerScreenTest extends CloudTestBase {

    @Test
    public void sleepTimerSheetSetsThirtyMinutes() {
        SpeakerInfo info = new SpeakerInfo("os.client.1", "prod-1", 1, "1.0", "10", "speaker-1", "2.1.0", "2.1.0",
                "客厅", "aa:bb", SN, "home", 1, 0, 0);
        info.model = OrionSpeakerMode.MODE_XY;   // a model and version that have the sleep timer
        Constant.saveTempSpeakerInfo(info);
        // The info is first staged, then saved as the current speaker.
        Constant.saveSpeakerInfo();
        PlayerIntents.play(speaker, new PlayerIntents.Track("t1", "小星星", "童声", "儿歌精选", "music"));
        BaseApp.getInstance().init(RuntimeEnvironment.getApplication(), false);   // as OrionSdkClient.init does
        MiniPlayerScreenActivity activity = Robolectric.buildActivity(MiniPlayerScreenActivity.class).setup().get();
        activity.findViewById(R.id.ib_power_off).performClick();

        // The sheet is a dialog, and the supplier yields it only once ShadowDialog reports it
        // showing.
        Dialog sheet = Screens.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }, 0);
        assertNotNull("sleep-timer sheet shown", sheet);
        ListView rows = sheet.findViewById(R.id.power_off_listview);
        // The sheet offers five timer choices.
        assertEquals(5, rows.getAdapter().getCount());
        // Position 2 is the third row; the view from getView is passed only so that the click has
        // a row view.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 0);   // "30分钟"

        PowerOffBean.RadiosBean chosen = null;
        // The timer is read back by polling for up to 20 seconds, with each round asking again.
        long end = System.currentTimeMillis() + 20000;
        while (chosen == null && System.currentTimeMillis() < end) {
            // A fresh Call is made each round so every read reflects the current state; await(now)
            // runs before now.value is read.
            Call<PowerOffBean> now = new Call<PowerOffBean>() {};
            OrionClient.getInstance().getPowerOff(now);
            await(now);
            for (PowerOffBean.RadiosBean r : now.value.getRadios()) {
                // Rid 2 must match the clicked position 2.
                if (r.isChoose() && r.getRid() == 2) {
                    chosen = r;
                    // Here endTs and nowTs count seconds, so 30 minutes is 1800. For example,
                    // nowTs 1000 needs an endTs between 2795 and 2805, which allows 5 seconds
                    // between setting the timer and reading it.
                    assertTrue(Math.abs(r.getEndTs() - now.value.getNowTs() - 1800) <= 5);
                }
            }
        }
        assertNotNull("speaker sleep timer at 30 minutes", chosen);
        // The success toast must be the latest toast shown.
        assertEquals(activity.getString(R.string.toast_miniplayer_power_off_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoPartSpeakerVersionLeavesSleepTimerButtonUsable() {
        // Versions "2.1" have only two parts, unlike "2.1.0" in the first test.
        SpeakerInfo info = new SpeakerInfo("os.client.1", "prod-1", 1, "1.0", "10", "speaker-1", "2.1", "2.1",
                "客厅", "aa:bb", SN, "home", 1, 0, 0);
        info.model = OrionSpeakerMode.MODE_XY;
        Constant.saveTempSpeakerInfo(info);
        Constant.saveSpeakerInfo();
        PlayerIntents.play(speaker, new PlayerIntents.Track("t1", "小星星", "童声", "儿歌精选", "music"));
        BaseApp.getInstance().init(RuntimeEnvironment.getApplication(), false);
        MiniPlayerScreenActivity activity = Robolectric.buildActivity(MiniPlayerScreenActivity.class).setup().get();
        activity.findViewById(R.id.ib_power_off).performClick();
        // The button is still enabled after the click.
        assertTrue(activity.findViewById(R.id.ib_power_off).isEnabled());
    }
}
