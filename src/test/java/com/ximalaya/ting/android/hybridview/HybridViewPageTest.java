/*
 * Builds a HybridView in a Robolectric activity, loads a file URL, and calls its chrome client's
 * onJsPrompt through the shadow WebView, as the page's JS call would. The ability registered under
 * oxm_device answers with the URL of the host's webview, so a ret 0 reply shows the call reached
 * the ability through the attached host. Host gives no-op answers that a test can override; the
 * second test uses this to see how setJsReadyState reaches the host.
 */
package com.ximalaya.ting.android.hybridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.HybridInitializer;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.hybridview.provider.AbilityRegistry;
import com.ximalaya.ting.android.hybridview.provider.AbilityRouter;
import com.ximalaya.ting.android.hybridview.provider.BaseAbility;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashSet;
import java.util.Set;

/**
 * The hybrid page container: a page loaded in a HybridView placed in a fragment asks the JS SDK (window.prompt)
 * and the answer is handed back to the page; before the view is attached to a live page the call is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridViewPageTest {

    /** The page's fragment as the container sees it. */
    static class Host implements FragmentHelper.ViewHost {
        /**
         * Listeners added through the host are kept so getLifeCycleListeners returns them; every
         * other method gives a fixed answer.
         */
        final Set<LifeCycleListener> listeners = new HashSet<>();
        public boolean handleBackPressed(boolean ignoreHistory) { return false; }
        public NativeResponse resolveIntent(Intent intent) { return NativeResponse.fail(); }
        public void close() { }
        public View getContentView() { return null; }
        public void setTitleVisible(boolean visible) { }
        public void addLifeCycleListener(LifeCycleListener listener) { listeners.add(listener); }
        public void removeLifeCycleListener(LifeCycleListener listener) { listeners.remove(listener); }
        public TitleBar2 getTitleView() { return null; }
        public Set<LifeCycleListener> getLifeCycleListeners() { return listeners; }
    }

    /**
     * Sends a device getDeviceInfo command through the view's chrome client and returns the string
     * the JsPromptResult received; the one-element array lets the anonymous receiver pass that
     * string out, and it stays null if the result is never completed.
     */
    private static String prompt(ShadowWebView web, android.webkit.WebView view, String url) {
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        // onJsPrompt must return true, meaning the client handled the prompt instead of leaving it
        // to the default dialog.
        assertTrue(web.getWebChromeClient().onJsPrompt(view, url,
                "{\"service\":\"device\",\"action\":\"getDeviceInfo\",\"version\":\"oxm\"}", "{}", result));
        return answer[0];
    }

    @Test
    public void pageCallIsAnsweredOnceTheViewIsAttached() throws Exception {
        // Initialises the hybrid framework with the application before any HybridView is created.
        HybridInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        // The router gives an ability for any action name, and that ability replies with the URL
        // of the webview on whichever host it is invoked with.
        AbilityRegistry.getInstance().putAbility("oxm_device", new AbilityRouter() {
            @Override
            public BaseAbility findAbility(String actionName) {
                return new BaseAbility() {
                    @Override
                    public NativeResponse invokeLegacy(HybridHost h, JsCmdArgs args, String key) {
                        return NativeResponse.successWithData(h.getWebView().getUrl());
                    }
                };
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow runs the transaction at once, so the fragment is already added when attach is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        HybridView view = new HybridView(activity);
        // The platform WebView is needed so Robolectric's ShadowWebView can expose the chrome
        // client and the last loaded URL.
        android.webkit.WebView web = (android.webkit.WebView) view.getWebView().getView();
        ShadowWebView shadow = shadowOf(web);
        String url = "file:///android_asset/device/hub.html";

        view.loadUrl(url);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(url, view.getLoadUrl());
        // Before attach, the same call comes back with ret -1, not with the ability's answer.
        assertEquals(-1, new JSONObject(prompt(shadow, web, url)).getInt("ret"));

        // Once attached to the added fragment and a host, the view answers the identical prompt
        // with ret 0 and the loaded URL as data.
        view.attach(page, new Host());
        JSONObject answer = new JSONObject(prompt(shadow, web, url));
        assertEquals(0, answer.getInt("ret"));
        assertEquals(url, answer.getString("data"));
    }

    @Test
    public void jsReadyStateReachesTheHostAsNoBackPress() {
        // Single-element arrays let the overridden host methods record what they were called with.
        boolean[] back = {false}, visible = {false};
        HybridView view = new HybridView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        view.attach(new Fragment(), new Host() {
            public boolean handleBackPressed(boolean ignoreHistory) { back[0] = true; return false; }
            public void setTitleVisible(boolean v) { visible[0] = v; }
        });
        // Setting the ready state must make the title visible without calling the host's back
        // handler.
        view.setJsReadyState(true);
        assertFalse(back[0]);
        assertTrue(visible[0]);
    }
}
