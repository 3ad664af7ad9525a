/*
 * Robolectric tests of subscriptions, run without a paused looper, so each step polls with await
 * until the screen or the server reaches the expected state. The content server keeps a set of
 * subscribed album ids for each uid, and the uid is derived from SignedIn.TOKEN with
 * ContentToken.uidOf. Tests seed or clear that set, open "我的订阅" through mySubscriptions, then
 * delete rows or subscribe from an album page, and check both the set and the screen. A server
 * that is already running is reused, so the set is shared across tests; otherwise start(0) starts
 * one.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import static host.Screens.await;
import static host.Screens.find;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.VerticalTextview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.SignedIn;
import standin.content.ContentServer;

/** An album's 订阅 subscribes it; the Me tab's "我的订阅" lists the albums the user subscribed to; deleting one unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFromMeJobTest {

    @Test
    public void unsubscribeAnAlbumFromMySubscriptions() throws Exception {
        // Port 0 lets the system choose a free port when no server is running yet.
        ContentServer content = ContentServer.running() != null ? ContentServer.running() : ContentServer.start(0);
        String uid = standin.cloud.ContentToken.uidOf(SignedIn.TOKEN); // the user's content account, as the cloud links it
        content.subscriptions(uid).add(103L);
        content.subscriptions(uid).add(101L);
        View root = mySubscriptions(SignedIn.openHome());
        // Waits until both seeded albums are listed before touching a row.
        await(() -> shows(root, "经典相声集") && shows(root, "儿歌大全"));
        View row = find(root, "经典相声集");
        while (row.getId() != R.id.sml_layout) row = (View) row.getParent();
        row.findViewById(R.id.tv_delete).performClick();
        // Waits for the server to drop the id before checking the screen, since the row goes away
        // only after the answer.
        await(() -> !content.subscriptions(uid).contains(103L));
        await(() -> !shows(root, "经典相声集"));
        assertFalse(content.subscriptions(uid).contains(103L));
    }

    @Test
    public void unsubscribeTwoAlbumsQuicklyFromMySubscriptions() throws Exception {
        ContentServer content = ContentServer.running() != null ? ContentServer.running() : ContentServer.start(0);
        String uid = standin.cloud.ContentToken.uidOf(SignedIn.TOKEN);
        // Removing the three ids first keeps earlier adds from other tests from mattering; then
        // exactly these three are added back.
        for (long id : new long[] {103L, 101L, 102L}) {
            content.subscriptions(uid).remove(id);
        }
        for (long id : new long[] {103L, 101L, 102L}) {
            content.subscriptions(uid).add(id);
        }
        View root = mySubscriptions(SignedIn.openHome());
        await(() -> shows(root, "经典相声集") && shows(root, "儿歌大全") && shows(root, "睡前故事"));
        // the second delete is tapped before the first one's answer arrives
        for (String title : new String[] {"经典相声集", "儿歌大全"}) {
            View row = find(root, title);
            while (row.getId() != R.id.sml_layout) row = (View) row.getParent();
            row.findViewById(R.id.tv_delete).performClick();
        }
        await(() -> !content.subscriptions(uid).contains(103L) && !content.subscriptions(uid).contains(101L));
        await(() -> !shows(root, "经典相声集") && !shows(root, "儿歌大全"));
        // The album that was not deleted must still be listed.
        assertTrue(shows(root, "睡前故事"));
        // Removes the remaining id so the shared server does not keep it for later tests.
        content.subscriptions(uid).remove(102L);
    }

    @Test
    public void subscribeAnAlbumFromItsPage() throws Exception {
        ContentServer content = ContentServer.running() != null ? ContentServer.running() : ContentServer.start(0);
        String uid = standin.cloud.ContentToken.uidOf(SignedIn.TOKEN);
        // Starts with the album unsubscribed.
        content.subscriptions(uid).remove(101L);
        HomeActivity home = SignedIn.openHome();
        home.findViewById(R.id.ll_top_search).performClick();
        Activity search = SignedIn.build(SignedIn.awaitNextStarted(home));
        ((EditText) search.findViewById(R.id.et_search)).setText("儿歌");
        search.findViewById(R.id.tv_search).performClick();
        View results = search.getWindow().getDecorView();
        await(() -> shows(results, "儿歌大全"));
        tap(results, "儿歌大全");
        Activity album = SignedIn.build(SignedIn.awaitNextStarted(search));
        View page = album.getWindow().getDecorView();
        await(() -> shows(page, "儿歌大全 第1集")); // the track list tells the page the album is not subscribed yet
        ((VerticalTextview) album.findViewById(R.id.tv_subscribe_content)).getCurrentView().performClick();
        await(() -> shows(page, "已订阅"));
        // The server's set now holds the album's id.
        assertTrue(content.subscriptions(uid).contains(101L));
        // The same home activity is used, so its Me tab now lists the new subscription.
        View root = mySubscriptions(home);
        await(() -> shows(root, "儿歌大全"));
    }

    /** Me tab -> 我的订阅: the opened list's window. */
    private static View mySubscriptions(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        // Switches home to page 3, waits until "我的订阅" is shown, taps it and returns the decor view
        // of the screen it started.
        View me = home.getWindow().getDecorView();
        await(() -> shows(me, "我的订阅"));
        tap(me, "我的订阅");
        return SignedIn.build(SignedIn.awaitNextStarted(home)).getWindow().getDecorView();
    }
}
