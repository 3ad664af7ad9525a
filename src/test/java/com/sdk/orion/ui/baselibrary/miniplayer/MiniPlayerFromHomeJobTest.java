/*
 * Runs the mini player end to end on a signed-in home screen. The track and volume are set on the
 * speaker before the home activity is launched. The bar is then checked and clicked, and each
 * click is confirmed by waiting on the speaker's state rather than on the view.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import static host.Screens.await;
import static host.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screens;
import host.SignedIn;
import standin.cloud.PlayerIntents;
import standin.cloud.Speaker;

/** The speaker plays a track; the home screen's mini player shows it, pauses it, turns it up, and its title opens the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerFromHomeJobTest {

    @Test
    public void theBarShowsThePlayingTrackAndControlsTheSpeaker() {
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        PlayerIntents.play(speaker, new PlayerIntents.Track("t1", "小星星", "童声", "儿歌精选", "music"));
        PlayerIntents.setVolume(speaker, 6);
        // The home screen is launched only after the speaker has its state, so the status poll
        // finds the track.
        Activity screen = SignedIn.launch();
        View root = screen.getWindow().getDecorView();
        // the status poll brings the speaker's track to the bar
        await(() -> shows(root, "小星星"));
        assertTrue(root.findViewById(R.id.rl_mini_player).isShown());
        // The track is playing at this point, so tv_play pauses it.
        root.findViewById(R.id.tv_play).performClick();
        await(() -> !PlayerIntents.isPlaying(speaker));
        root.findViewById(R.id.ib_volume_up).performClick();
        // The volume was set to 6, so one step up must reach 7.
        await(() -> PlayerIntents.volume(speaker) == 7);
        // The pause and the volume change leave the current track the same.
        assertEquals("小星星", PlayerIntents.current(speaker).track);
        Screens.tap(root, "小星星");
        // The intent started by the title tap is built into the next activity.
        Activity full = SignedIn.build(SignedIn.awaitNextStarted(screen));
        assertTrue(full instanceof MiniPlayerScreenActivity);
        await(() -> shows(full.getWindow().getDecorView(), "小星星"));
    }
}
