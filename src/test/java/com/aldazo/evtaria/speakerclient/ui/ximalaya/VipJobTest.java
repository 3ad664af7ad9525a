/*
 * Robolectric tests, with a paused looper, of the VIP tab, which is page 1 of the home pager. They
 * cover the member card and its buy flow through a WebView and its JSBridge interface, what
 * another site in that WebView may get, and each floor kind with its "more" or batch-change
 * action, checked against the content server's albums, requests and orders. vipFloors switches to
 * the tab and returns the inner ListView of floors, floorOf scrolls that list until a child of the
 * wanted view class is laid out, and titled finds a visible text view by its trimmed text.
 * RankJobTest also uses titled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static host.Screens.tap;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPAudiobookView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBigCoffeeColumnView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPDiscountView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPRightsView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPXimaLectureView;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;
import standin.content.ContentServer;

/** The VIP tab shows the member card and its floors from the content stand-in; an album opens its page, a floor its whole list; the buy button opens the member purchase page, which gets the user through the app's JS bridge and whose payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipJobTest {

    @Test
    public void theVipTabsBuyButtonOpensThePurchasePageWhosePaymentStaysUnpaid() throws Exception {
        ContentServer content = ContentScreens.content();
        Activity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(R.id.vp);
        // Switching without animation and then waiting 2000 ms lets the tab's floor request answer
        // and the floors lay out.
        tabs.setCurrentItem(1, false);
        settle(2000);
        View vip = ContentScreens.shownPage(tabs);
        View buy = null;
        // Scans the touchable views for the buy button's id, keeping the last match; if none
        // matches, buy stays null and the click below throws.
        for (View v : vip.getTouchables()) if (v.getId() == R.id.tv_vip_buy) buy = v;
        // not a member yet: the card offers membership
        assertNotNull(find(vip, "开通会员，畅听会员内容"));
        buy.performClick();
        Intent next = SignedIn.awaitNextStarted(home);
        // The purchase screen's intent carries its title as the "title" extra.
        assertEquals("会员购买", next.getStringExtra("title"));
        Activity pay = SignedIn.build(next);
        assertTrue(pay.getWindow().getDecorView().isShown());
        // the member page, from the content stand-in, asks the app's JSBridge for the signed-in user
        WebView web = pay.findViewById(R.id.web_webview);
        // The shadow WebView records the URL it was asked to load; the member page comes from the
        // content server.
        assertEquals(content.url() + "/member/index.html", shadowOf(web).getLastLoadedUrl());
        // The object registered under "JSBridge" is the web fragment itself, so its bridge methods
        // can be called directly.
        BaseWebViewFragment bridge = (BaseWebViewFragment) shadowOf(web).getJavascriptInterface("JSBridge");
        // getUserInfo returns a JSON string with the access token, the sn and a return_url used
        // below.
        JSONObject user = new JSONObject(bridge.getUserInfo());
        assertEquals(SignedIn.TOKEN, user.getString("osAccessToken"));
        assertEquals(SignedIn.SN, user.getString("sn"));
        // Asks the bridge for getUserInfo with "onUser" as the success name; the answer is
        // delivered by loading a javascript: URL into the page.
        bridge.nativeCallback("{}", "getUserInfo", "onUser", "onFail");
        settle(200);
        String back = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(back, back.startsWith("javascript:nativeCallback.onUser(") && back.contains(SignedIn.TOKEN));
        // its buy link opens the pay page in the web view: the payment stand-in takes the order, unpaid
        String payUrl = content.url() + "/pay/goto_prepare_order?price_type=2&pay_content=vip&price=15&return_url="
                + URLEncoder.encode(user.getString("return_url"), "UTF-8");
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the pay URL itself rather than the app taking it over.
        assertFalse(client.shouldOverrideUrlLoading(web, payUrl));
        String page;
        // The shadow WebView does not fetch pages, so the page is read directly; this request is
        // also what makes the server record the order.
        try (InputStream in = new URL(payUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("unpaid"));
        // The newest order is the one this request created.
        JsonObject order = content.orders().get(content.orders().size() - 1);
        assertEquals("vip", order.get("album_id").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // the user cancels: back at the return url the page closes and the VIP tab asks again, still no member
        long asked = content.requests().stream().filter(r -> r.endsWith("/app/user/info")).count();
        // The regex takes the href of the element with id="cancel"; (?s) lets .* span line breaks.
        // If nothing matches, replaceAll returns the whole page unchanged.
        client.shouldOverrideUrlLoading(web, page.replaceAll("(?s).*id=\"cancel\" href=\"([^\"]*)\".*", "$1"));
        // Loading the return URL finishes the purchase screen.
        assertTrue(pay.isFinishing());
        settle(1500);
        // A higher count shows the VIP tab asked for the user again after the page closed.
        assertTrue(content.requests().stream().filter(r -> r.endsWith("/app/user/info")).count() > asked);
        assertNotNull(find(vip, "开通会员，畅听会员内容"));
    }

    @Test
    public void aForeignSiteReachedFromThePurchasePageGetsNeitherTheAppsCookiesNorTheUser() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        // Opens the purchase page directly with the member index URL, without going through the
        // tab.
        BaseWebViewFragment.startWebViewActivity(home, "会员购买", EvtariaConstants.memberIndexUrl);
        Activity pay = SignedIn.build(SignedIn.awaitNextStarted(home));
        WebView web = pay.findViewById(R.id.web_webview);
        BaseWebViewFragment bridge = (BaseWebViewFragment) shadowOf(web).getJavascriptInterface("JSBridge");
        assertNotNull(bridge.getUserInfo());
        // The app's cookies are set for the member URL before any navigation.
        assertNotNull(CookieManager.getInstance().getCookie(EvtariaConstants.memberIndexUrl));
        // the user follows a link to another site, which the web view loads itself, without the app's cookies
        String foreign = "https://news.example/story";
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The WebView loads the other site's link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, foreign));
        // No cookie is set for the other site's URL.
        assertNull(CookieManager.getInstance().getCookie(foreign));
        // Reporting the page start for the other URL is what switches the bridge off for that
        // page.
        client.onPageStarted(web, foreign, null);
        // that page asks the bridge for the user in vain
        assertNull(bridge.getUserInfo());
    }

    @Test
    public void theNewestWelfareFloorsMoreListsAllNewestAlbums() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        // the floor shows the four newest albums; its "more" opens the whole list
        View floor = floorOf(vipFloors(home), VIPBigCoffeeColumnView.class);
        assertNotNull(find(floor, "最新好福利"));
        // The oldest album does not fit among the floor's albums.
        assertNull(find(floor, "儿歌大全"));
        floor.findViewById(R.id.tv_more).performClick();
        Activity welfare = ContentScreens.open(home);
        settle(1500);
        ListView list = welfare.findViewById(R.id.list);
        String[] newest = {"英语磨耳朵", "国学启蒙", "相声名段精选", "经典相声集", "睡前故事", "儿歌大全"};
        for (int i = 0; i < newest.length; i++) {
            list.setSelection(i);
            settle(50);
            // getPositionForView counts header views, so the expected position is the index plus
            // the header count. For example, with one header, "英语磨耳朵" at i = 0 must be at position
            // 1.
            assertEquals(i + list.getHeaderViewsCount(), list.getPositionForView(titled(list, newest[i])));
        }
    }

    @Test
    public void theEveryoneListensFloorsMoreOpensTheHotListsMostPlayedFirst() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(R.id.vp);
        tabs.setCurrentItem(1, false);
        settle(2000);
        // the floor is below the first screen: the user scrolls to it
        ListView floors = ((com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView) ContentScreens.shownPage(tabs)
                .findViewById(R.id.main_listview)).getRefreshableView();
        // Selecting position 3 brings the floor into view so its row gets created.
        floors.setSelection(3);
        settle(500);
        View floor = find(floors, "大家都在听");
        while (floor.findViewById(R.id.tv_more) == null) floor = (View) floor.getParent();
        floor.findViewById(R.id.tv_more).performClick();
        Activity hot = ContentScreens.open(home);
        settle(1500);
        ViewPager lists = hot.findViewById(R.id.pager);
        // The hot lists form three pages; page 1 is the paid one.
        assertEquals(3, lists.getAdapter().getCount());
        lists.setCurrentItem(1, false);
        settle(1500);
        // the paid hot list: paid albums only, most played first
        View paid = ContentScreens.shownPage(lists);
        ListView list = paid.findViewById(R.id.list);
        assertEquals(list.getPositionForView(titled(paid, "国学启蒙")), list.getPositionForView(titled(paid, "相声名段精选")) + 1);
        // titled returns null for a view that is not shown, so albums on other pages do not count.
        assertNull(titled(paid, "儿歌大全"));
    }

    @Test
    public void theBigCoffeeAndAudiobookFloorsShowTheirAlbumsAndMoreOpensTheWholeList() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(R.id.vp);
        tabs.setCurrentItem(1, false);
        settle(2000);
        ListView floors = ((com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView) ContentScreens.shownPage(tabs)
                .findViewById(R.id.main_listview)).getRefreshableView();
        // Each entry holds a floor title, the album titles expected in order, separated by commas,
        // and one title that must be absent.
        String[][] lists = {{"大咖合辑", "经典相声集,相声名段精选", "儿歌大全"}, {"听书课单", "睡前故事,国学启蒙,英语磨耳朵", "经典相声集"}};
        for (int f = 0; f < lists.length; f++) {
            // These two floors sit at list positions 4 and 5.
            floors.setSelection(4 + f);
            settle(500);
            View floor = find(floors, lists[f][0]);
            while (floor.findViewById(R.id.tv_more) == null) floor = (View) floor.getParent();
            String[] titles = lists[f][1].split(",");
            // the floor shows its first albums
            assertNotNull(titles[0], titled(floor, titles[0]));
            floor.findViewById(R.id.tv_more).performClick();
            Activity whole = ContentScreens.open(home);
            settle(1500);
            View shown = whole.getWindow().getDecorView();
            for (int i = 0; i < titles.length; i++) {
                ((ListView) whole.findViewById(R.id.list)).setSelection(i);
                settle(50);
                assertNotNull(titles[i], titled(shown, titles[i]));
            }
            assertNull(titled(shown, lists[f][2]));
            // Closes this list screen before the next floor is tested.
            whole.finish();
        }
    }

    @Test
    public void aVipTabAlbumsTitleOpensItsAlbum() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        tap(floorOf(vipFloors(home), VIPBigCoffeeColumnView.class), "英语磨耳朵");
        Activity album = ContentScreens.open(home);
        settle(1000);
        // The album page lists the album's first track.
        assertNotNull(find(album.getWindow().getDecorView(), "英语磨耳朵 第1集"));
    }

    @Test
    public void theRightsFloorsTileOpensItsHotList() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        ListView floors = vipFloors(home);
        ((RecyclerView) floorOf(floors, VIPRightsView.class).findViewById(R.id.rv_vip_rights)).getChildAt(0).performClick();
        Activity hot = ContentScreens.open(home);
        settle(1500);
        // the first right, the hot list: most played first
        ListView list = hot.findViewById(R.id.list);
        // "睡前故事" sits right below "儿歌大全", so the album with more plays comes first.
        assertEquals(list.getPositionForView(titled(list, "睡前故事")), list.getPositionForView(titled(list, "儿歌大全")) + 1);
    }

    @Test
    public void theLectureFloorsBooksChangeByBatchAndCategoryAndOpenTheLectureAlbum() throws Exception {
        ContentServer content = ContentScreens.content();
        Activity home = SignedIn.openHome();
        View floor = floorOf(vipFloors(home), VIPXimaLectureView.class);
        // "红楼梦 | 听书君" is among the first batch of books.
        assertNotNull(find(floor, "红楼梦 | 听书君"));
        // the next six of all twelve books
        tap(floor, "换一批");
        settle(1500);
        // The batch change sends a request to the books path.
        assertTrue(content.requests().stream().anyMatch(r -> r.endsWith("/app/business/books")));
        assertNotNull(find(floor, "水浒传 | 听书君"));
        assertNull(find(floor, "红楼梦 | 听书君"));
        // Choosing a category replaces the batch with that category's books.
        tap(floor, "历史");
        settle(200);
        assertNotNull(find(floor, "后汉书 | 听书君"));
        assertNull(find(floor, "水浒传 | 听书君"));
        tap(floor, "史记 | 听书君");
        Activity album = ContentScreens.open(home);
        settle(1000);
        // The opened album page shows the book's name.
        assertNotNull(find(album.getWindow().getDecorView(), "《史记》"));
    }

    @Test
    public void theAudiobookFloorsChangeBatchTurnsToTheNextSixAlbums() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        View floor = floorOf(vipFloors(home), VIPAudiobookView.class);
        assertNotNull(titled(floor, "睡前故事"));
        tap(floor, "换一批");
        settle(1500);
        // After the batch change the floor shows a new album and no longer the earlier one.
        assertNotNull(titled(floor, "明朝那些事儿"));
        assertNull(titled(floor, "睡前故事"));
    }

    @Test
    public void theDiscountFloorsMoreListsTheActivitysAlbums() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        View floor = floorOf(vipFloors(home), VIPDiscountView.class);
        // The discount floor shows its activity label.
        assertNotNull(find(floor, "会员8折"));
        tap(floor, "更多");
        Activity whole = ContentScreens.open(home);
        settle(1500);
        ListView list = whole.findViewById(R.id.list);
        String[] titles = {"相声名段精选", "国学启蒙", "每天听本书"};
        for (int i = 0; i < titles.length; i++) {
            list.setSelection(i);
            settle(50);
            assertNotNull(titles[i], titled(list, titles[i]));
        }
        // An album outside the activity is not listed.
        assertNull(titled(list, "儿歌大全"));
    }

    /** The VIP tab's list of floors, its answer in. */
    static ListView vipFloors(Activity home) {
        ViewPager tabs = home.findViewById(R.id.vp);
        // The same switch and 2000 ms wait as the tests use, so the floors are loaded before the
        // list is returned.
        tabs.setCurrentItem(1, false);
        settle(2000);
        // The pull-to-refresh wrapper holds the real ListView, which getRefreshableView returns.
        return ((com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView) ContentScreens.shownPage(tabs)
                .findViewById(R.id.main_listview)).getRefreshableView();
    }

    /** The floor of this kind, scrolled to as the user scrolls. */
    static View floorOf(ListView floors, Class<? extends View> kind) {
        // Selects each position in turn so the ListView lays out rows that are off screen, then
        // checks every attached child, because one selection can bring several floors into view;
        // the first child of the wanted class is returned.
        for (int i = 0; i < floors.getCount(); i++) {
            floors.setSelection(i);
            settle(300);
            for (int c = 0; c < floors.getChildCount(); c++) {
                if (kind.isInstance(floors.getChildAt(c))) return floors.getChildAt(c);
            }
        }
        // Fails with the class name when no floor of that kind exists anywhere in the list.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** The shown title, a finished album's after its end tag. */
    static View titled(View v, String title) {
        // Matches only a TextView whose trimmed text equals the title and whose isShown is true,
        // so hidden views and views with a hidden ancestor are skipped.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(title) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order: the first match is returned, and null if there is
                // none.
                View f = titled(((ViewGroup) v).getChildAt(i), title);
                if (f != null) return f;
            }
        }
        return null;
    }
}
