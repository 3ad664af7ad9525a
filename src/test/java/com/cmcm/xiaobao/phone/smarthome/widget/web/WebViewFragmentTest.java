/*
 * Tests how WebViewFragment reports a result handed back by a web page. Each test opens the
 * signed-in home, starts the web screen with startWebViewActivity, builds the started activity and
 * finds its WebView. The first test calls the "simpleJS" bridge's getIframeSrc from a separate
 * thread with a URL whose data parameter is URL-encoded JSON carrying code 500. It then expects a
 * failure toast and a reload of the start URL. The second test feeds a JSBridge prompt to the
 * WebChromeClient and expects a success toast and the screen finishing.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.cmcm.xiaobao.phone.smarthome.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import host.SignedIn;

/** The platform binding web page tells the user how the binding the page reports went. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void aFailedBindingIsToldAndThePageLoadsAgain() throws Exception {
        Activity home = SignedIn.openHome();
        WebViewFragment.startWebViewActivity(home, "绑定", "https://www.bind-callback.example/start");
        Activity screen = SignedIn.build(SignedIn.awaitNextStarted(home));
        WebView web = screen.findViewById(ViewIds.web_webview);
        // The shadow returns the object registered under "simpleJS", so it is cast to the
        // fragment's bridge type.
        WebViewFragment.SimpleJsInterface bridge = (WebViewFragment.SimpleJsInterface) shadowOf(web).getJavascriptInterface("simpleJS");
        String src = "https://www.bind-callback.example/done?data="
                + URLEncoder.encode("{\"code\":500,\"data\":{\"bind\":0}}", "UTF-8");
        // the page's iframe reports a failed binding; the WebView calls the bridge on a thread of its own
        Thread javaBridge = new Thread(() -> bridge.getIframeSrc(src), "JavaBridge");
        // Joining guarantees the bridge call has returned before the main looper is idled;
        // whatever it posts to the main thread runs in idle().
        javaBridge.start();
        javaBridge.join();
        // Runs the toast and reload that the bridge posted to the main thread.
        SignedIn.idle();
        assertEquals("绑定失败！", ShadowToast.getTextOfLatestToast());
        // After a failure the last load is the start URL again, not the callback URL.
        assertEquals("https://www.bind-callback.example/start", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLoginPagesSuccessCallbackIsToldAndClosesThePage() {
        Activity home = SignedIn.openHome();
        WebViewFragment.startWebViewActivity(home, "登录", "https://login.example/smartmi");
        Activity screen = SignedIn.build(SignedIn.awaitNextStarted(home));
        WebView web = screen.findViewById(ViewIds.web_webview);
        // the login page posts its result to the bridge as a JS prompt
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "https://login.example/smartmi",
                "JSBridge://bridge:0/smartMiLoginCallback?{\"result\":\"success\"}", "", new JsPromptResult(r -> { }));
        // Lets the main-thread work triggered by the prompt run before the toast and finishing
        // state are read.
        SignedIn.idle();
        assertEquals("音乐账号登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login callback ends the web screen.
        assertTrue(screen.isFinishing());
    }
}
