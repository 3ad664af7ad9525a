package com.aldazo.evtaria.speakerclient.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import host.Screens;
import host.SignedIn;
import standin.cloud.AccountIntents;

/**
 * The route of the speaker-settings jobs: the signed-in user's speaker as the cloud describes it
 * (model, version, what it shows), the app opened from its launcher, the Me tab and the rows it holds.
 */
public final class SettingsRoute {

    private SettingsRoute() {
    }

    /** Opens home for a user whose speaker has this model, version and ability (SpeakerInfo.ability). */
    public static HomeActivity home(String model, String version, Map<String, Object> ability) {
        SignedIn.signIn();
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "model", model);
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "speaker_version", version);
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "rom_version", version);
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "ability", ability);
        HomeActivity screen = SignedIn.launch();
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(3);
        // The Me tab has read the speaker (its version is what the rows' checks read).
        Screens.await(() -> version.equals(com.sdk.orion.utils.Constant.getSpeakerVersion()), 0);
        settle();
        return screen;
    }

    /** The speaker settings screen, from the Me tab's row. */
    public static Activity settings(HomeActivity home) {
        home.findViewById(R.id.view_box_setting).performClick();
        Activity settings = SignedIn.build(SignedIn.awaitNextStarted(home));
        settle();
        return settings;
    }

    /** Taps the Me tab's grid cell with this title. */
    public static void tapMeItem(HomeActivity home, String title) {
        Screens.tap(home.findViewById(R.id.rv_user_setting), title);
    }

    /** The screen a tap opened (screens and the app's router start them from either context). */
    public static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = SignedIn.awaitNextStarted(from);
        Activity a = SignedIn.build(next);
        settle();
        return a;
    }

    /** Runs the main looper while the cloud's answers come in (about a second). */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            SignedIn.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
