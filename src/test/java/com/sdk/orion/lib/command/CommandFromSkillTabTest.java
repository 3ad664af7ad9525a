package com.sdk.orion.lib.command;

import static host.Screens.await;
import static host.Screens.shows;
import static com.sdk.orion.lib.skill.others.FindPhoneFromSkillTabTest.openSkill;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.CloudServer;

/** Job 18: Skill tab -> 百宝箱 -> start -> new command "晚安" -> the speaker says "好梦"; the same word again is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommandFromSkillTabTest {

    private static Activity next(Activity from, int tapId) {
        from.findViewById(tapId).performClick();
        return SignedIn.build(SignedIn.awaitNextStarted(from));
    }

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
        await(() -> build.findViewById(R.id.layout_evtaria_say) != null);
        build.findViewById(R.id.layout_evtaria_say).performClick();
        await(() -> build.findViewById(R.id.et_evtaria_say_input) != null);
        ((EditText) build.findViewById(R.id.et_evtaria_say_input)).setText("好梦");
        Activity preview = next(build, R.id.tv_next);
        await(() -> shows(preview.getWindow().getDecorView(), "好梦"));
        await(() -> "好梦".equals(CloudServer.start().speaker(SignedIn.SN).say("晚安")));
        preview.findViewById(R.id.tv_complete).performClick();

        Activity again = next(commands, R.id.tv_add_command);
        typeWord(again, "晚安");
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "该指令已存在");
        });
    }
}
