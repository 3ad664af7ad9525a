/*
 * Drives the xb custom-command flow through Robolectric activities. The guide's start button opens
 * the command list, its add button opens OrionCommandBuildActivity, and the build steps lead to
 * the preview screen. Robolectric records each started intent but does not launch it, so every hop
 * takes the next started intent from the previous activity's shadow and builds that activity by
 * hand. The second test builds the build activity directly and checks how the reply field filters
 * pasted input.
 */
package com.sdk.orion.lib.xb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sdk.orion.CloudTestBase;
import com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screens;

/** Custom commands, xb flavour: from the command guide, build "晚安" → say "好梦" in the three steps. */
@RunWith(RobolectricTestRunner.class)
public class XbCommandScreenTest extends CloudTestBase {

    /**
     * Returns the view only when it exists and is shown, so a supplier handed to Screens.await
     * yields null until the build step reveals that view.
     */
    private static View shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    @Test
    public void guideLeadsToANewSayCommand() {
        Application app = RuntimeEnvironment.getApplication();
        // BaseApp is initialised before any screen is built, in both tests.
        BaseApp.getInstance().init(app, false);
        // as OrionJumpUtil opens ovs://skill/ai
        Intent guide = ContainsFragmentActivity.getStartIntent(app, OrionCommandGuideFragment.class, "", true, true);
        // setup() runs create, start and resume, so the guide's views exist before the click.
        ContainsFragmentActivity guidePage = Robolectric.buildActivity(ContainsFragmentActivity.class, guide).setup().get();
        guidePage.findViewById(R.id.tv_start_command).performClick();
        // Pops the intent the click recorded; the next line builds it into the command list
        // screen.
        Intent list = shadowOf(guidePage).getNextStartedActivity();
        ContainsFragmentActivity commands = Robolectric.buildActivity(ContainsFragmentActivity.class, list).setup().get();
        // Runs whatever the list screen posted to the main looper, so it has settled before its
        // add button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        commands.findViewById(R.id.tv_add_command).performClick();
        Intent build = shadowOf(commands).getNextStartedActivity();
        // Confirms that the add button leads to the build activity and not to some other screen.
        assertEquals(OrionCommandBuildActivity.class.getName(), build.getComponent().getClassName());

        OrionCommandBuildActivity steps = Robolectric.buildActivity(OrionCommandBuildActivity.class, build).setup().get();
        ((EditText) steps.findViewById(R.id.et_command_input)).setText("晚安");
        // Moves on from the trigger-phrase step.
        steps.findViewById(R.id.tv_next).performClick();
        // The say-action row appears only after the step change; once it is shown, it is clicked
        // to open the reply input.
        Screens.await(() -> shown(steps, R.id.layout_evtaria_say), 0).performClick();
        EditText say = (EditText) Screens.await(() -> shown(steps, R.id.et_evtaria_say_input), 0);
        say.setText("好梦");
        // The same next button also moves past the reply step.
        steps.findViewById(R.id.tv_next).performClick();

        // The preview start is waited for, because it is not recorded the moment the button is
        // clicked.
        Intent preview = Screens.await(() -> shadowOf(steps).getNextStartedActivity(), 0);
        assertEquals(OrionCommandPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The speaker inherited from CloudTestBase now answers the trigger with the reply, so the
        // command built through the screens is in effect.
        assertEquals("好梦", speaker.say("晚安"));
    }

    /** An emoji pasted after other characters is refused, and the text typed before it stays. */
    @Test
    public void pastedEmojiIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init(app, false);
        // Built from a plain intent, without passing through the guide.
        OrionCommandBuildActivity steps = Robolectric.buildActivity(OrionCommandBuildActivity.class,
                new Intent(app, OrionCommandBuildActivity.class)).setup().get();
        ((EditText) steps.findViewById(R.id.et_command_input)).setText("晚安");
        steps.findViewById(R.id.tv_next).performClick();
        Screens.await(() -> shown(steps, R.id.layout_evtaria_say), 0).performClick();
        EditText say = (EditText) Screens.await(() -> shown(steps, R.id.et_evtaria_say_input), 0);
        say.setText("好梦");
        // A single edit appends more text that ends in an emoji.
        say.getText().append("晚安\uD83D\uDE00");
        // The whole append is refused, including the text before the emoji, so the field keeps
        // only "好梦".
        assertEquals("好梦", say.getText().toString());
    }
}
