/*
 * Exercises the SDK web page through its start helpers. Each test starts a page from a plain
 * activity, builds ContainsFragmentActivity from the started intent, and idles the main looper so
 * the fragment has loaded its URL. The first test installs a HostJumpListener and feeds URLs to
 * the page's WebViewClient to see which ones reach the listener. The other two call the JSBridge
 * object registered on the web view directly. They compare a page on URLS.COMMAND_HELP with one on
 * another site for stored values, user info and login cookies.
 */
package com.sdk.orion.ui.baselibrary.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A help page opens in the SDK web page; its ovs:// links go to the app's router, web links stay in the page; only the SDK's own pages read the values pages stored, get the user info and the login cookies. */
@RunWith(RobolectricTestRunner.class)
public class HelpPageRoutingTest {

    @Test
    public void helpPageLoadsAndRoutesAppLinks() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init(app, false);
        final List<String> routed = new ArrayList<>();
        BaseApp.getInstance().setHostJumpListener(new BaseApp.HostJumpListener() {
            @Override
            public boolean onClick(String url) {
                // The method returns the result of List.add, which is always true, so the listener
                // claims every URL it is given and records it.
                return routed.add(url);
            }

            @Override
            public boolean onWeChatReq(int type, String params) {
                // Not reached in these tests.
                return false;
            }

            // Left empty; no order is placed in these tests.
            @Override
            public void onOrder(android.app.Activity aty, com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean.OrderBean order,
                                WebOrderCallback callback) {
            }
        });

        String help = "https://help.example/usage";
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();   // the Me tab's screen
        OrionWebViewPage.startWebViewActivity(me, "使用帮助", help);
        // The web page was started from the Me activity, so its intent is read from that
        // activity's shadow.
        Intent started = shadowOf(me).getNextStartedActivity();
        assertEquals(ContainsFragmentActivity.class.getName(), started.getComponent().getClassName());
        ContainsFragmentActivity host = Robolectric.buildActivity(ContainsFragmentActivity.class, started).setup().get();
        // Lets the fragment load its URL before the web view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = host.findViewById(R.id.webView);
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        // An ovs link is overridden (true) and handed to the listener.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ovs://mine/alarm"));
        assertEquals("ovs://mine/alarm", routed.get(0));
        assertEquals(1, routed.size());
        // The return value for a web link is not checked; the count staying at 1 shows that the
        // link was not routed.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.example/usage/2");
        assertEquals(1, routed.size());
    }

    @Test
    public void storedValuesAreReadOnlyByTheSdksOwnPagesAndKeptFromOthers() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init(app, false);
        // Stored before any page opens, as a value some page saved earlier.
        SpUtils.saveString("city", "北京");
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the command help page, on the SDK's own site, reads what a page stored before
        WebView help = helpPage(me, URLS.COMMAND_HELP);
        ((HelpWebView) shadowOf(help).getJavascriptInterface("JSBridge")).getValuesFromNativeByKeys("init,city");
        // The bridge's answer is posted to the main looper, so it is delivered here.
        shadowOf(Looper.getMainLooper()).idle();
        // The answer is loaded into the web view, so "北京" in the last loaded URL shows the stored
        // value was read.
        assertTrue(shadowOf(help).getLastLoadedUrl().contains("北京"));
        // a help page on another site neither reads nor overwrites it
        String other = "https://news.example/story";
        // Uses the same HelpWebView start as above, but on another site.
        WebView news = helpPage(me, other);
        HelpWebView bridge = (HelpWebView) shadowOf(news).getJavascriptInterface("JSBridge");
        bridge.getValuesFromNativeByKeys("init,city");
        // Tries to save city as "上海" under the init intention.
        bridge.saveDataToNative("{\"intention\":\"init\",\"city\":\"上海\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was loaded after the page itself, so no stored value went to this site.
        assertEquals(other, shadowOf(news).getLastLoadedUrl());
        // The stored city is unchanged after the other site's save.
        assertEquals("北京", SpUtils.getString("city"));
    }

    @Test
    public void userInfoAndLoginCookiesGoOnlyToTheSdksOwnPages() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init(app, false);
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the command help page, on the SDK's own site
        WebView help = sdkPage(me, URLS.COMMAND_HELP);
        // The SDK's own page receives a user-info object from the bridge.
        assertNotNull(((OrionJSBridge) shadowOf(help).getJavascriptInterface("JSBridge")).getUserInfo());
        // Login cookies are present for the SDK's URL.
        assertNotNull(CookieManager.getInstance().getCookie(URLS.COMMAND_HELP));
        // a skill maker's own site, as the skill page opens it
        String company = "https://company.example/about";
        WebView other = sdkPage(me, company);
        // The other site's page still loads; only the bridge and the cookies are withheld.
        assertEquals(company, shadowOf(other).getLastLoadedUrl());
        assertNull(((OrionJSBridge) shadowOf(other).getJavascriptInterface("JSBridge")).getUserInfo());
        assertNull(CookieManager.getInstance().getCookie(company));
    }

    /**
     * Opens through OrionWebViewPage, whose web view has the id webView.
     */
    private static WebView sdkPage(android.app.Activity from, String url) {
        OrionWebViewPage.startWebViewActivity(from, "", url);
        Intent started = shadowOf(from).getNextStartedActivity();
        ContainsFragmentActivity host = Robolectric.buildActivity(ContainsFragmentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(R.id.webView);
    }

    /**
     * Opens through HelpWebView, whose web view has the id web_webview; apart from that it matches
     * sdkPage.
     */
    private static WebView helpPage(android.app.Activity from, String url) {
        HelpWebView.startWebViewActivity(from, "", url);
        Intent started = shadowOf(from).getNextStartedActivity();
        ContainsFragmentActivity host = Robolectric.buildActivity(ContainsFragmentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(R.id.web_webview);
    }
}
