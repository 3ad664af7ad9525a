/*
 * Drives the Content tab under Robolectric with a paused main looper, so nothing moves until the
 * test pumps it with settle or idleFor. The two flow tests start the content server through
 * ContentScreens.content and open the signed-in home screen. They then reach an album by tapping
 * through the real views and check the outcome on the server side: the speaker's player state, or
 * the last recorded pay order. tapTrack is the shared step that turns a shown track title into a
 * click on its row. The last test needs no server and renders one track row straight from its
 * adapter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static host.Screens.tap;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.open;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.TrackListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.PlayerIntents;
import standin.cloud.Speaker;
import standin.content.ContentServer;

/** Browse the Content tab's channels and categories, open an album and play a track on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentJobTest {

    @Test
    public void pickAChannelFromAllCategoriesOpenAnAlbumAndPlayATrackOnTheSpeaker() throws Exception {
        // Must run before the home screen opens: the content client keeps the first URL it reads,
        // so one server is reused for the whole run.
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        ViewPager channels = home.findViewById(R.id.main_content);
        // Three channels; 相声 is the one at index 2, which is why picking it must leave the pager
        // on item 2 below.
        assertEquals(3, channels.getAdapter().getCount());
        // "全部分类" lists the channels; picking one goes back to it on the Content tab.
        home.findViewById(R.id.iv_category_setting).performClick();
        // Robolectric only records the Intent the home screen started; SignedIn.build turns it
        // into the categories screen.
        Activity categories = SignedIn.build(SignedIn.awaitNextStarted(home));
        assertNotNull(find(categories.getWindow().getDecorView(), "全部分类"));
        tap(categories.getWindow().getDecorView(), "相声");
        settle(1500);
        assertTrue(categories.isFinishing());
        assertEquals(2, channels.getCurrentItem());
        // The channel's album list, from the stand-in; a tap on an album's title opens its tracks.
        View pageView = ContentScreens.shownPage(channels);
        // row scrolls the list until a bound row shows the album's title, and the tap goes to that
        // title inside the row.
        tap(row(pageView.findViewById(R.id.content_recycle_view), "经典相声集"), "经典相声集");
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
        // Once the speaker is offline, tapping 第3集 must not change what it plays: the current
        // track stays 第2集 and the app shows the 音箱已离线 dialog instead.
        tapTrack(album, "经典相声集 第3集");
        assertEquals("经典相声集 第2集", PlayerIntents.current(speaker).track);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "音箱已离线"));
    }

    @Test
    public void aPaidTrackOpensThePayPageWhoseOrderStaysUnpaid() throws Exception {
        ContentServer content = ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        ViewPager channels = home.findViewById(R.id.main_content);
        View first = ContentScreens.shownPage(channels);
        tap(row(first.findViewById(R.id.content_recycle_view), "相声名段精选"), "相声名段精选");
        Activity album = open(home);
        settle(1000);
        // The second track is paid and not bought: the album's pay page opens in the app's web view.
        tapTrack(album, "相声名段精选 第2集");
        Activity pay = SignedIn.build(SignedIn.awaitNextStarted(album));
        WebView web = pay.findViewById(R.id.web_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The pay URL must point at the server's prepare-order path and carry pay_content=104, the
        // same album id the new order records below.
        assertTrue(url, url.startsWith(content.url() + "/pay/goto_prepare_order?") && url.contains("pay_content=104"));
        // What the web view shows: the payment stand-in takes the order and leaves it unpaid.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("unpaid"));
        }
        // The order just placed is the last in the list, at index size - 1.
        assertEquals("104", content.orders().get(content.orders().size() - 1).get("album_id").getAsString());
        assertFalse(content.orders().get(content.orders().size() - 1).get("paid").getAsBoolean());
    }

    @Test
    public void aTrackRowShowsWhenTheTrackWasLastUpdated() {
        Context context = RuntimeEnvironment.getApplication();
        TrackListBean.Track track = new TrackListBean.Track();
        track.setId(5000);
        track.setTrack_title("经典相声集 第1集");
        track.setIs_free(true);
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long day = 24L * 3600 * 1000;
        track.setCreated_at(System.currentTimeMillis() - 400 * day);
        // Created 400 days ago but updated 2 days ago, so "2天前" can only come from the update
        // time.
        track.setUpdated_at(System.currentTimeMillis() - 2 * day);
        TrackListAdapter adapter = new TrackListAdapter(context, new ArrayList<>(Collections.singletonList(track)), R.layout.track_item_layout);
        // A null convertView makes the adapter inflate a fresh row; the FrameLayout is only a
        // parent for layout params.
        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("2天前", ((TextView) row.findViewById(R.id.tv_update_time)).getText().toString());
    }

    /**
     * The title is a TextView inside the row, and the click is handled by the row itself. So the
     * loop climbs parents until it reaches the rl_voice_list view, clicks that, and settles so the
     * request's answer arrives.
     */
    static void tapTrack(Activity album, String title) {
        View v = find(album.getWindow().getDecorView(), title);
        while (v.getId() != R.id.rl_voice_list) v = (View) v.getParent();
        v.performClick();
        settle(1500);
    }
}
