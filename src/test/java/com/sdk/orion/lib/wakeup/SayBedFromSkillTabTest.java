/*
 * Drives the 早晚安 skill for a speaker bound with the N_PROD1_XY model. openMorning waits for the
 * greeting list to be laid out and opens its first row. backTo pauses and resumes the list page,
 * as happens when returning from the detail, so the page reads its list again. One test sets 早安
 * for 07:00 tomorrow and sees the time listed, then switches the greeting off and sees the "not
 * open" text again. The other taps preview and watches the spinning image start and then stop.
 */
package com.sdk.orion.lib.wakeup;

import static host.Screens.await;
import static host.Screens.shows;
import static com.sdk.orion.lib.skill.others.FindPhoneFromSkillTabTest.openSkill;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sdk.orion.lib.wakeup.activity.OrionWakeUpDetailActivity;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.PhoneAudio;
import host.SignedIn;
import java.util.Calendar;
import standin.cloud.AccountIntents;

/**
 * Skill tab -> 早晚安 (a speaker of the mode that has it) -> 早安 -> pick tomorrow 07:00 -> save; the
 * list, read again from the cloud, shows the time; the greeting's page then switches it off. Its 试听 plays the
 * greeting's sound to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SayBedFromSkillTabTest {

    private static Activity openMorning(Activity page) {
        ListView list = page.findViewById(R.id.wake_up_list);
        // performItemClick needs a real child view, so both adapter items and laid-out children
        // must exist before the click.
        await(() -> list.getCount() > 0 && list.getChildCount() > 0);
        // Row 0 is the morning greeting.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return SignedIn.build(SignedIn.awaitNextStarted(page));
    }

    private static void backTo(Activity page) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pause then resume, in that order, is what the page goes through when it comes back to
        // the front.
        in.callActivityOnPause(page);
        in.callActivityOnResume(page);
    }

    @Test
    public void setTheMorningGreetingThenSwitchItOff() {
        SignedIn.signIn();
        AccountIntents.bind(SignedIn.TOKEN, SignedIn.SN, "客厅", "prod-1", "N_PROD1_XY");
        Activity page = openSkill(SignedIn.launch(), "早晚安");
        View root = page.getWindow().getDecorView();
        await(() -> shows(root, page.getString(R.string.orion_sdk_wake_up_un_open)));

        OrionWakeUpDetailActivity detail = (OrionWakeUpDetailActivity) openMorning(page);
        // One day ahead at 07:00; the seconds stay as they are now, and only the hour and minute
        // are checked.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 0);
        // Called directly, with the picker as its source, in the same way the picker itself
        // reports a chosen time.
        detail.onSelected((PickTimeView) detail.findViewById(R.id.pickDate), at.getTimeInMillis());
        detail.findViewById(R.id.text_save).performClick();
        await(detail::isFinishing);
        backTo(page);
        await(() -> shows(root, "07:00"));

        Activity again = openMorning(page);
        // A greeting that is already set opens showing the close text, so saving here switches it
        // off.
        await(() -> shows(again.getWindow().getDecorView(), again.getString(R.string.orion_sdk_wake_up_close)));
        again.findViewById(R.id.text_save).performClick();
        await(again::isFinishing);
        backTo(page);
        await(() -> shows(root, page.getString(R.string.orion_sdk_wake_up_un_open)));
    }

    @Test
    public void previewPlaysTheMorningGreetingToItsEnd() {
        SignedIn.signIn();
        AccountIntents.bind(SignedIn.TOKEN, SignedIn.SN, "客厅", "prod-1", "N_PROD1_XY");
        Activity page = openSkill(SignedIn.launch(), "早晚安");
        PhoneAudio.ordinary(page);
        OrionWakeUpDetailActivity detail = (OrionWakeUpDetailActivity) openMorning(page);
        View turning = detail.findViewById(R.id.rotate_image);
        detail.findViewById(R.id.wake_up_detail_play_layout).performClick();
        // the greeting's sound is fetched, then its image turns while it plays and stops when it ends
        await(() -> turning.getAnimation() != null);
        await(() -> turning.getAnimation() == null);
    }
}
