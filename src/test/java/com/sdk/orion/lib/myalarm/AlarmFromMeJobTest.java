package com.sdk.orion.lib.myalarm;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.SignedIn;
import standin.cloud.AlarmIntents;
import standin.cloud.CloudServer;
import standin.cloud.Speaker;

/**
 * Job 23: the Me tab's alarm row opens the speaker's alarms; the user adds one, the speaker has it, and back on the
 * list its row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFromMeJobTest {

    @Test
    public void addAnAlarmFromTheMeTab() {
        HomeActivity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(com.aldazo.evtaria.speakerclient.R.id.vp);
        tabs.setCurrentItem(3);
        View root = home.getWindow().getDecorView();
        // this speaker's alarms row (the alarm-with-content one of the newer speakers)
        String row = home.getString(com.aldazo.evtaria.speakerclient.R.string.me_accounts_alarm_smoke);
        await(() -> shows(root, row));
        tap(root, row);
        ActivityController<ContainsFragmentActivity> list =
                Robolectric.buildActivity(ContainsFragmentActivity.class, SignedIn.awaitNextStarted(home)).setup();
        Activity alarms = list.get();
        SignedIn.idle();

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
}
