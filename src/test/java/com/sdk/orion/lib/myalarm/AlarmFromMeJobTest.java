package com.sdk.orion.lib.myalarm;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Map;

import host.SignedIn;
import standin.cloud.AlarmContentIntents;
import standin.cloud.AlarmIntents;
import standin.cloud.CloudServer;
import standin.cloud.Speaker;

/**
 * The Me tab's alarm row opens the speaker's alarms; the user adds one, the speaker has it, and back on the
 * list its row shows; an alarm's custom ring, set on the custom page, is saved with the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFromMeJobTest {

    /** The speaker's alarms, opened from the Me tab's row (the alarm-with-content one of the newer speakers). */
    private static ActivityController<ContainsFragmentActivity> openAlarms() {
        HomeActivity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(com.aldazo.evtaria.speakerclient.R.id.vp);
        tabs.setCurrentItem(3);
        View root = home.getWindow().getDecorView();
        String row = home.getString(com.aldazo.evtaria.speakerclient.R.string.me_accounts_alarm_smoke);
        await(() -> shows(root, row));
        tap(root, row);
        ActivityController<ContainsFragmentActivity> list =
                Robolectric.buildActivity(ContainsFragmentActivity.class, SignedIn.awaitNextStarted(home)).setup();
        SignedIn.idle();
        return list;
    }

    /** The screen the one shown opens for a result, and the code its result goes back with. */
    private static IntentForResult next(Activity shown) {
        return await(() -> shadowOf(shown).getNextStartedActivityForResult());
    }

    /** The screen that finished hands its result back, as the system does. */
    private static void back(Activity below, IntentForResult asked, Activity done) {
        await(done::isFinishing);
        shadowOf(below).internalCallDispatchActivityResult(null, asked.requestCode, shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
        SignedIn.idle();
    }

    @Test
    public void addAnAlarmFromTheMeTab() {
        ActivityController<ContainsFragmentActivity> list = openAlarms();
        Activity alarms = list.get();
        alarms.findViewById(R.id.btn_add).performClick();
        Activity edit = SignedIn.build(SignedIn.awaitNextStarted(alarms));
        list.pause();
        edit.findViewById(R.id.text_save).performClick();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        await(edit::isFinishing);
        assertEquals(1, AlarmIntents.alarms(speaker).size());

        // back on the list, which reads the alarms again, the new alarm's row shows its time
        list.resume();
        String clock = (String) AlarmIntents.alarms(speaker).get(0).get("clock");
        await(() -> shows(alarms.getWindow().getDecorView(), clock));
    }

    /** The ring chosen on the custom page (music by a song's name) comes back to the editor and the alarm keeps it. */
    @Test
    public void setACustomRing() {
        Activity alarms = openAlarms().get();
        alarms.findViewById(R.id.btn_add).performClick();
        Activity edit = SignedIn.build(SignedIn.awaitNextStarted(alarms));
        edit.findViewById(R.id.rl_alarm_seeting_ring).performClick();
        IntentForResult askedRing = next(edit);
        Activity ring = SignedIn.build(askedRing.intent);
        tap(ring.getWindow().getDecorView(), ring.getString(R.string.orion_sdk_alarm_custom));
        IntentForResult askedCustom = next(ring);
        Activity custom = SignedIn.build(askedCustom.intent);
        tap(custom.getWindow().getDecorView(), custom.getString(R.string.orion_sdk_alarm_music));
        IntentForResult askedMusic = next(custom);
        Activity music = SignedIn.build(askedMusic.intent);
        music.findViewById(R.id.rl_music_2).performClick();
        ((TextView) music.findViewById(R.id.et_music_line2_input1)).setText("忘情水");
        music.findViewById(R.id.text_save).performClick();

        back(custom, askedMusic, music);
        assertTrue(shows(custom.getWindow().getDecorView(), "播放忘情水"));
        custom.findViewById(R.id.text_save).performClick();
        back(ring, askedCustom, custom);
        back(edit, askedRing, ring);
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        Map<String, Object> scene = AlarmContentIntents.scenes(speaker).get(0);
        assertTrue(shows(edit.getWindow().getDecorView(), (String) scene.get("title")));
        edit.findViewById(R.id.text_save).performClick();
        await(edit::isFinishing);
        Map<?, ?> ringOfAlarm = (Map<?, ?>) AlarmIntents.alarms(speaker).get(0).get("extra_info");
        assertEquals(scene.get("scene_id"), ((Number) ringOfAlarm.get("scene_id")).intValue());
        assertTrue(((String) scene.get("title")).contains("忘情水"));
    }

    /** An alarm the speaker holds without a ring's extra info (one set by voice) still shows its row. */
    @Test
    public void alarmWithoutExtraInfoShows() {
        ActivityController<ContainsFragmentActivity> list = openAlarms();
        Map<String, Object> time = new java.util.LinkedHashMap<>();
        time.put("hour", 6);
        time.put("minute", 45);
        time.put("second", 0);
        Map<String, Object> alarm = new java.util.LinkedHashMap<>();
        alarm.put("alarm_id", 9001L);
        alarm.put("type", 1);
        alarm.put("sub_type", 0);
        alarm.put("alarm_type", 0);
        alarm.put("time", time);
        alarm.put("clock", "06:45");
        alarm.put("week", java.util.Arrays.asList(1, 2, 3, 4, 5));
        alarm.put("text", "工作日 06:45");
        AlarmIntents.alarms(CloudServer.start().speaker(SignedIn.SN)).add(alarm);

        // back on the list, which reads the alarms again
        list.pause().resume();
        await(() -> shows(list.get().getWindow().getDecorView(), "06:45"));
    }
}
