/*
 * Tests the listening history opened from the 播放历史 banner on the Content tab. Each test first
 * seeds history: album plays are POSTed to the content server's report endpoint for the user's
 * content uid, and songs are recorded on the speaker through MusicHistoryIntents. Only then does
 * it launch the app, so the first fetch includes them. Entries are removed with their row's
 * tv_delete button, and the assertions check both the screen and the stored history, so a delete
 * must reach the server, not just drop the row. The last two tests tap two deletes back to back,
 * before either answer arrives, and expect exactly the untouched third entry to remain.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.HttpURLConnection;
import java.net.URL;

import host.SignedIn;
import standin.cloud.ContentToken;
import standin.cloud.MusicHistoryIntents;
import standin.cloud.Speaker;
import standin.content.ContentServer;

/** The Content tab's "播放历史" banner opens the listening history, where the user deletes an album and a song. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ListeningHistoryJobTest {

    @Test
    public void theHistoryBannerListsWhatWasPlayedAndDeletesOne() throws Exception {
        ContentServer content = ContentScreens.content();
        // signIn returns the cloud server; the speaker for SignedIn.SN is where the song history
        // is kept.
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        // the speaker has played two albums for the user's content account (the cloud links it to the app) and two songs
        String uid = ContentToken.uidOf(SignedIn.TOKEN);
        played(content, uid, 101, 5000);
        played(content, uid, 103, 5007);
        MusicHistoryIntents.played(speaker, "BizMusic", "m-1", "晨曲", "乐队甲", "专辑甲");
        MusicHistoryIntents.played(speaker, "BizMusic", "m-2", "夜曲", "乐队乙", "专辑乙");
        Activity home = SignedIn.launch();
        settle(1500);
        ViewPager channels = home.findViewById(R.id.main_content);
        View page = ContentScreens.shownPage(channels);
        row(page.findViewById(R.id.content_recycle_view), "播放历史").findViewById(R.id.img_banner).performClick();
        Activity history = ContentScreens.open(home);
        settle(1500);
        View shown = history.getWindow().getDecorView();
        assertNotNull(find(shown, "经典相声集 第2集"));
        View entry = find(shown, "儿歌大全");
        while (entry.findViewById(R.id.tv_delete) == null) entry = (View) entry.getParent();
        entry.findViewById(R.id.tv_delete).performClick();
        settle(1500);
        assertNull(find(shown, "儿歌大全"));
        // After the delete the server holds a single entry, album 103, so the deleted 儿歌大全 entry
        // is the one for album 101.
        assertEquals(1, content.history(uid).size());
        assertEquals(103, content.history(uid).get(0).get("album_id").getAsLong());
        // the music tab: the songs the speaker played; one deleted is gone from the cloud's history
        ((ViewPager) history.findViewById(R.id.pager)).setCurrentItem(1, false);
        settle(500);
        View song = find(shown, "夜曲");
        while (song.findViewById(R.id.tv_delete) == null) song = (View) song.getParent();
        song.findViewById(R.id.tv_delete).performClick();
        settle(1500);
        assertNull(find(shown, "夜曲"));
        // m-2 (夜曲) was deleted, leaving only m-1 in the speaker's BizMusic history.
        assertEquals("m-1", MusicHistoryIntents.items(speaker, "BizMusic").get(0).get("track_id"));
        assertEquals(1, MusicHistoryIntents.items(speaker, "BizMusic").size());
    }

    @Test
    public void twoAlbumsDeletedQuicklyLeaveTheThirdListed() throws Exception {
        ContentServer content = ContentScreens.content();
        SignedIn.signIn();
        String uid = ContentToken.uidOf(SignedIn.TOKEN);
        // The content server lives for the whole run, so entries from earlier tests would still be
        // listed; clearing makes the count below exactly what this test adds.
        content.history(uid).clear();
        played(content, uid, 102, 5003);
        played(content, uid, 101, 5000);
        played(content, uid, 103, 5007);
        Activity home = SignedIn.launch();
        settle(1500);
        View page = ContentScreens.shownPage(home.findViewById(R.id.main_content));
        row(page.findViewById(R.id.content_recycle_view), "播放历史").findViewById(R.id.img_banner).performClick();
        Activity history = ContentScreens.open(home);
        settle(1500);
        View shown = history.getWindow().getDecorView();
        // the second delete is tapped before the first one's answer arrives
        for (String title : new String[] {"经典相声集", "儿歌大全"}) {
            View entry = find(shown, title);
            while (entry.findViewById(R.id.tv_delete) == null) entry = (View) entry.getParent();
            entry.findViewById(R.id.tv_delete).performClick();
        }
        settle(1500);
        assertNull(find(shown, "儿歌大全"));
        assertNotNull(find(shown, "睡前故事"));
        // Three entries minus two deletes leaves one on the server.
        assertEquals(1, content.history(uid).size());
        // Left empty again so later tests in the run start without these entries.
        content.history(uid).clear();
    }

    @Test
    public void twoSongsDeletedQuicklyLeaveTheThirdListed() throws Exception {
        ContentScreens.content();
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        MusicHistoryIntents.played(speaker, "BizMusic", "m-1", "晨曲", "乐队甲", "专辑甲");
        MusicHistoryIntents.played(speaker, "BizMusic", "m-2", "夜曲", "乐队乙", "专辑乙");
        MusicHistoryIntents.played(speaker, "BizMusic", "m-3", "午曲", "乐队丙", "专辑丙");
        Activity home = SignedIn.launch();
        settle(1500);
        View page = ContentScreens.shownPage(home.findViewById(R.id.main_content));
        row(page.findViewById(R.id.content_recycle_view), "播放历史").findViewById(R.id.img_banner).performClick();
        Activity history = ContentScreens.open(home);
        settle(1500);
        ((ViewPager) history.findViewById(R.id.pager)).setCurrentItem(1, false);
        settle(500);
        View shown = history.getWindow().getDecorView();
        // the second delete is tapped before the first one's answer arrives
        for (String title : new String[] {"午曲", "夜曲"}) {
            View song = find(shown, title);
            while (song.findViewById(R.id.tv_delete) == null) song = (View) song.getParent();
            song.findViewById(R.id.tv_delete).performClick();
        }
        settle(1500);
        assertNull(find(shown, "夜曲"));
        assertNotNull(find(shown, "晨曲"));
        assertEquals(1, MusicHistoryIntents.items(speaker, "BizMusic").size());
    }

    /** The speaker reports a track it played. */
    private static void played(ContentServer content, String uid, long album, long track) throws Exception {
        // The speaker's report is a bodiless POST carrying uid, album and track in the query
        // string.
        URL url = new URL(content.url() + "/app/play-history/report?uid=" + uid + "&album_id=" + album + "&track_id=" + track);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // Failing here stops the test at seeding, before any screen is opened.
        assertEquals(200, c.getResponseCode());
    }
}
