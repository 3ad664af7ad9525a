package com.aldazo.evtaria.speakerclient.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.SignedIn;

/** The app's web page hands a login page's result to the login bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void aLoginPagesSuccessCallbackIsToldAndClosesThePage() {
        Activity home = SignedIn.openHome();
        WebViewFragment.startWebViewFragment(home, "登录", "https://login.example/douban", "login");
        Activity screen = SignedIn.build(SignedIn.awaitNextStarted(home));
        WebView web = screen.findViewById(R.id.web_webview);
        // the login page posts its result to the bridge as a JS prompt
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "https://login.example/douban",
                "JSBridge://bridge:0/douBanLoginCallback?{\"result\":\"success\"}", "", new JsPromptResult(r -> { }));
        SignedIn.idle();
        assertEquals("音乐账号登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
