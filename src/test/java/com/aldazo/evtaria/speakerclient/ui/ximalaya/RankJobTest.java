/*
 * Robolectric tests, with a paused main looper, that open the signed-in home screen, reach the
 * rank entries of the Content tab and check which albums the rank lists show and in what order.
 * Each test calls ContentScreens.content() before the home screen opens, so the first requests
 * already reach the content server. settle runs the paused looper for the given time so answers
 * and layout land before views are searched. A row is found by its visible title and then walked
 * up to the list's direct child, so the row's own fields can be read.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static host.Screens.tap;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.open;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;

/** Ranks: the Content tab's rank floor opens a rank, its ranks banner the two-tab rank screen; each lists the stand-in's albums by plays. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankJobTest {

    @Test
    public void theFreeRankListsFreeAlbumsMostPlayedFirst() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        // With the looper paused nothing queued runs until settle, so without this wait the
        // channel pager and its pages would still be empty.
        settle(1500);
        ViewPager channels = home.findViewById(R.id.main_content);
        View page = ContentScreens.shownPage(channels);
        // Taps the row that carries "免费榜" inside the recycler view of the channel page now shown.
        tap(row(page.findViewById(R.id.content_recycle_view), "免费榜"), "免费榜");
        // open(home) builds the screen that the tap started from the home activity.
        Activity ranks = open(home);
        settle(1500);
        View shown = ranks.getWindow().getDecorView();
        ListView list = ranks.findViewById(R.id.list);
        // each free album, most played first, with its place on the rank; paid ones are left out
        String[] ranked = {"儿歌大全", "睡前故事", "经典相声集", "英语磨耳朵"};
        // setSelection scrolls each rank into view so the ListView creates its row, because find
        // only sees rows that are laid out. For example, at i = 0 the row of "儿歌大全" must show the
        // place "1".
        for (int i = 0; i < ranked.length; i++) {
            list.setSelection(i);
            settle(50);
            View title = find(shown, ranked[i]);
            while (title.getParent() != list) title = (View) title.getParent();
            assertEquals(String.valueOf(i + 1), ((TextView) title.findViewById(R.id.tv_id)).getText().toString());
        }
        // The two paid albums must not appear on the free rank at all.
        assertNull(find(shown, "相声名段精选"));
        assertNull(find(shown, "国学启蒙"));
    }

    @Test
    public void aContentAccountWhoseUidPassesTheIntRangeStillGetsTheFreeRank() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        AccessTokenManager tokens = AccessTokenManager.getInstanse();
        // Keeps the token but sets expiry 7200 and uid 3000000000, which is larger than
        // Integer.MAX_VALUE (2147483647).
        tokens.setAccessTokenAndUid(tokens.getAccessToken(), 7200, "3000000000");
        ViewPager channels = home.findViewById(R.id.main_content);
        tap(row(ContentScreens.shownPage(channels).findViewById(R.id.content_recycle_view), "免费榜"), "免费榜");
        Activity ranks = open(home);
        settle(1500);
        // The free rank still loads with a uid that does not fit in an int.
        assertNotNull(find(ranks.getWindow().getDecorView(), "儿歌大全"));
    }

    @Test
    public void theRanksBannerOpensTheTwoRanksAndThePaidOneListsPaidAlbums() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        // The banner image inside the "全部榜单" row is clicked, not the row itself.
        row(ContentScreens.shownPage(home.findViewById(R.id.main_content)).findViewById(R.id.content_recycle_view), "全部榜单")
                .findViewById(R.id.img_banner).performClick();
        Activity ranks = open(home);
        settle(1500);
        ViewPager tabs = ranks.findViewById(R.id.pager);
        // The first tab of the opened rank screen must be the free rank.
        assertEquals("免费榜", tabs.getAdapter().getPageTitle(0));
        // Passing false switches pages without a smooth scroll, so page 1 is current at once.
        tabs.setCurrentItem(1, false);
        settle(1500);
        View paid = ContentScreens.shownPage(tabs);
        ListView list = paid.findViewById(R.id.list);
        // titled matches only visible text views, so a hidden copy is not picked. The assertion
        // holds when "国学启蒙" sits one position below "相声名段精选", which means the paid album with more
        // plays comes first.
        assertEquals(list.getPositionForView(VipJobTest.titled(paid, "国学启蒙")), list.getPositionForView(find(paid, "相声名段精选")) + 1);
        assertNull(find(paid, "儿歌大全"));
    }
}
