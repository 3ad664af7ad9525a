/*
 * Walks the 百宝箱 skill screens in Robolectric to create commands. Each result is checked both on
 * screen and on the speaker that CloudServer keeps for SignedIn.SN. next taps a view and builds
 * the activity that tap started, so each step relies on the previous click having launched a
 * screen. The first test types a new command and then retries the same word; the second takes a
 * command from the market list.
 */
package com.sdk.orion.lib.command;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static com.sdk.orion.lib.skill.others.FindPhoneFromSkillTabTest.openSkill;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.CloudServer;

/** Skill tab -> 百宝箱 -> start -> new command "晚安" -> the speaker says "好梦"; the same word again is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommandFromSkillTabTest {

    /**
     * Clicks tapId on from, waits for the activity that click started, and returns it built
     * through SignedIn as the next screen.
     */
    private static Activity next(Activity from, int tapId) {
        from.findViewById(tapId).performClick();
        return SignedIn.build(SignedIn.awaitNextStarted(from));
    }

    /**
     * Fills the command input and presses next. Afterwards the build screen shows either the reply
     * editor or, for a word that already exists, a refusal dialog.
     */
    private static void typeWord(Activity build, String word) {
        ((EditText) build.findViewById(R.id.et_command_input)).setText(word);
        build.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void teachTheSpeakerAWord() {
        Activity commands = next(openSkill("百宝箱"), R.id.tv_start_command);
        await(() -> shows(commands.getWindow().getDecorView(), "早安")); // an example command's row
        Activity build = next(commands, R.id.tv_add_command);
        typeWord(build, "晚安");
        // The reply layout and its input appear only after the word step, so each one is awaited
        // before it is touched.
        await(() -> build.findViewById(R.id.layout_evtaria_say) != null);
        build.findViewById(R.id.layout_evtaria_say).performClick();
        await(() -> build.findViewById(R.id.et_evtaria_say_input) != null);
        ((EditText) build.findViewById(R.id.et_evtaria_say_input)).setText("好梦");
        Activity preview = next(build, R.id.tv_next);
        await(() -> shows(preview.getWindow().getDecorView(), "好梦"));
        // The speaker already answers 晚安 with 好梦 while the preview is shown, before complete is
        // tapped.
        await(() -> "好梦".equals(CloudServer.start().speaker(SignedIn.SN).say("晚安")));
        preview.findViewById(R.id.tv_complete).performClick();

        // The same commands screen is reused, so the second add starts from a list that now holds
        // 晚安.
        Activity again = next(commands, R.id.tv_add_command);
        typeWord(again, "晚安");
        // The refusal is looked for in the latest dialog Robolectric has recorded, which must be
        // showing and contain the message.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "该指令已存在");
        });
    }

    /** The 口令市场 tab lists the cloud's public commands; a tapped entry opens its preview, whose 领取 adds it to the user's commands. */
    @Test
    public void takeACommandFromTheMarket() {
        Activity commands = next(openSkill("百宝箱"), R.id.tv_start_command);
        View root = commands.getWindow().getDecorView();
        await(() -> shows(root, "口令市场"));
        tap(root, "口令市场");
        await(() -> shows(root, "我出门了"));
        // Climbs from the text view to the RecyclerView's direct child, which is the row whose
        // touches the list handles.
        View row = host.Screens.find(root, "我出门了");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        // A touch down and a touch up, both stamped with the same time t, land at the row's
        // centre. The coordinates are given in the list's frame, because getX and getY are
        // relative to the row's parent.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f, 0));
        }
        Activity preview = SignedIn.build(SignedIn.awaitNextStarted(commands));
        await(() -> shows(preview.getWindow().getDecorView(), "路上注意安全"));
        // Here the speaker's answer to 我出门了 is checked only after complete, unlike the first test.
        preview.findViewById(R.id.tv_complete).performClick();
        await(() -> "路上注意安全".equals(CloudServer.start().speaker(SignedIn.SN).say("我出门了")));
    }
}
