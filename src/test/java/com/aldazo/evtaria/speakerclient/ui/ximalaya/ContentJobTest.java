package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.find;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.open;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.PlayerIntents;
import standin.cloud.Speaker;
import standin.content.ContentServer;

/** Jobs 9 and 11: browse the Content tab's channels and categories, open an album and play a track on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentJobTest {

    @Test
    public void pickAChannelFromAllCategoriesOpenAnAlbumAndPlayATrackOnTheSpeaker() throws Exception {
        ContentServer.start(0);
        Activity home = SignedIn.openHome();
        settle(1500);
        ViewPager channels = home.findViewById(R.id.main_content);
        assertEquals(3, channels.getAdapter().getCount());
        // "全部分类" lists the channels; picking one goes back to it on the Content tab.
        home.findViewById(R.id.iv_category_setting).performClick();
        Activity categories = SignedIn.build(SignedIn.awaitNextStarted(home));
        assertNotNull(find(categories.getWindow().getDecorView(), "全部分类"));
        View crosstalk = find(categories.getWindow().getDecorView(), "相声");
        while (!crosstalk.hasOnClickListeners()) crosstalk = (View) crosstalk.getParent();
        crosstalk.performClick();
        settle(1500);
        assertTrue(categories.isFinishing());
        assertEquals(2, channels.getCurrentItem());
        // The channel's album list, from the stand-in; the album's tracks.
        View pageView = null;
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (channels.getChildAt(i).getLeft() == channels.getScrollX()) pageView = channels.getChildAt(i);
        }
        row(pageView.findViewById(R.id.content_recycle_view), "经典相声集").findViewById(R.id.rl_parent).performClick();
        Activity album = open(home);
        settle(1000);
        assertNotNull(find(album.getWindow().getDecorView(), "经典相声集 第3集"));
        // The speaker's status comes with the next poll; then a tap plays the track there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle(500);
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        tapTrack(album, "经典相声集 第2集");
        assertEquals("经典相声集 第2集", PlayerIntents.current(speaker).track);
        assertTrue(PlayerIntents.isPlaying(speaker));
        // An offline speaker: the app says so and the speaker plays on.
        PlayerIntents.setOnline(speaker, false);
        tapTrack(album, "经典相声集 第3集");
        assertEquals("经典相声集 第2集", PlayerIntents.current(speaker).track);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "音箱已离线"));
    }

    static void tapTrack(Activity album, String title) {
        View v = find(album.getWindow().getDecorView(), title);
        while (v.getId() != R.id.rl_voice_list) v = (View) v.getParent();
        v.performClick();
        settle(1500);
    }
}
