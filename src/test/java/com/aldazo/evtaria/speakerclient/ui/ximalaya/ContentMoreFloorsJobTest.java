package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static host.Screens.tap;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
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
import standin.content.ContentServer;

/**
 * The 推荐 channel's further floors: the user's play history (继续听) and subscriptions (我的订阅), three albums a row with
 * "more" for the whole list, the member discount with its list, and the home recommend list that pages on at its end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentMoreFloorsJobTest {

    @Test
    public void theHistoryFloorShowsTheLatestPlayedAndItsMoreOpensTheHistory() throws Exception {
        ContentServer content = ContentScreens.content();
        SignedIn.signIn();
        // the speaker has played four albums for the user's content account, 儿歌大全 last
        String uid = ContentToken.uidOf(SignedIn.TOKEN);
        long[][] played = {{104, 5011}, {103, 5006}, {102, 5003}, {101, 5000}};
        for (long[] p : played) post(content, "/app/play-history/report?uid=" + uid + "&album_id=" + p[0] + "&track_id=" + p[1]);
        Activity home = SignedIn.launch();
        settle(1500);
        View floor = row(recommendList(home), "继续听");
        assertNotNull(find(floor, "儿歌大全"));
        assertNull(find(floor, "相声名段精选"));
        // a cell shows its cover (the plain placeholder for an album without one) above its title
        assertNotNull(((ImageView) floor.findViewById(R.id.img_album)).getDrawable());
        tap(floor, "更多 ›");
        Activity history = ContentScreens.open(home);
        settle(1500);
        assertNotNull(find(history.getWindow().getDecorView(), "儿歌大全 第1集"));
    }

    @Test
    public void theSubscriptionFloorOpensAnAlbumAndItsMoreListsThemAll() throws Exception {
        ContentServer content = ContentScreens.content();
        SignedIn.signIn();
        String uid = ContentToken.uidOf(SignedIn.TOKEN);
        for (long album : new long[] {102, 103, 106, 101}) {
            post(content, "/subscribe/add_or_delete?uid=" + uid + "&album_id=" + album + "&operation_type=1");
        }
        Activity home = SignedIn.launch();
        settle(1500);
        View floor = row(recommendList(home), "我的订阅");
        assertNull(find(floor, "儿歌大全"));
        tap(floor, "英语磨耳朵");
        Activity album = ContentScreens.open(home);
        settle(1000);
        assertNotNull(find(album.getWindow().getDecorView(), "英语磨耳朵 第1集"));
        tap(floor, "更多 ›");
        Activity all = ContentScreens.open(home);
        settle(1500);
        ListView subscribed = all.findViewById(R.id.list);
        subscribed.setSelection(3);
        settle(50);
        assertNotNull(VipJobTest.titled(subscribed, "儿歌大全"));
    }

    @Test
    public void theDiscountFloorsMoreListsTheActivitysAlbums() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        View floor = row(recommendList(home), "会员折扣");
        assertNotNull(find(floor, "相声名段精选"));
        assertNotNull(find(floor, "会员8折"));
        floor.findViewById(R.id.img_more).performClick();
        Activity whole = ContentScreens.open(home);
        settle(1500);
        ListView list = whole.findViewById(R.id.list);
        list.setSelection(2);
        settle(50);
        assertNotNull(VipJobTest.titled(list, "每天听本书"));
    }

    @Test
    public void theHomeRecommendListPagesOnAtItsEnd() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        RecyclerView list = recommendList(home);
        int shown = list.getAdapter().getItemCount();
        // the user scrolls to the end: the list asks for the next recommendations and adds them before its footer
        toTheEnd(list);
        assertTrue(list.getAdapter().getItemCount() > shown);
        assertNotNull(row(list, "每天听本书").findViewById(R.id.cl_parent));
        // on to the end until nothing is left to recommend: the footer says so
        for (int i = 0; i < 5 && find(list, "别拉啦！已经到底啦~") == null; i++) toTheEnd(list);
        assertNotNull(find(list, "别拉啦！已经到底啦~"));
    }

    /** The 推荐 channel's floors, the first channel's page. */
    private static RecyclerView recommendList(Activity home) {
        ViewPager channels = home.findViewById(R.id.main_content);
        return ContentScreens.shownPage(channels).findViewById(R.id.content_recycle_view);
    }

    /** Scrolls the list to its last row as a finger does, and waits for what that asks. */
    private static void toTheEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(1500);
    }

    private static void post(ContentServer content, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(content.url() + path).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }
}
