/*
 * Calls JsWebChromeClient.onJsPrompt with a null WebView and a JSON command, then parses the reply
 * that a recording JsPromptResult received. The router registered under oxm_device returns an
 * ability only for getDeviceInfo. The first call therefore gets ret 0 with that ability's data,
 * and a call for an unknown action gets ret -1.
 */
package com.ximalaya.ting.android.hybridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.hybridview.provider.AbilityRegistry;
import com.ximalaya.ting.android.hybridview.provider.AbilityRouter;
import com.ximalaya.ting.android.hybridview.provider.BaseAbility;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** A page's JS bridge call (window.prompt) reaches a native ability and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeCallTest {

    /**
     * Host that always reports itself alive and has no webview or fragment; the ability used here
     * never reads them.
     */
    static class Host implements HybridHost {
        public boolean isAlive() { return true; }
        public WebView getWebView() { return null; }
        public void addLifeCycleListener(LifeCycleListener listener) { }
        public Set<LifeCycleListener> getLifeCycleListeners() { return new HashSet<>(); }
        public Fragment getAttachFragment() { return null; }
    }

    /**
     * Keeps the string given to confirm(String); confirm() and cancel() leave text null.
     */
    static class Answer implements JsPromptResult {
        String text;
        public void confirm(String s) { text = s; }
        public void confirm() { }
        public void cancel() { }
    }

    @Test
    public void promptCallIsAnsweredByAbility() throws Exception {
        AbilityRegistry.getInstance().putAbility("oxm_device", new AbilityRouter() {
            @Override
            public BaseAbility findAbility(String actionName) {
                // Returning null for any other action name is what makes the second call come back
                // with ret -1.
                return !"getDeviceInfo".equals(actionName) ? null : new BaseAbility() {
                    @Override
                    public NativeResponse invokeLegacy(HybridHost h, JsCmdArgs args, String key) {
                        return NativeResponse.successWithData("speaker-1");
                    }
                };
            }
        });
        JsWebChromeClient client = new JsWebChromeClient(new Host());
        Answer answer = new Answer();
        // No WebView is passed, so the URL argument is the only page location the client gets.
        assertTrue(client.onJsPrompt(null, "http://h5.local/hub",
                "{\"service\":\"device\",\"action\":\"getDeviceInfo\",\"version\":\"oxm\"}", "{}", answer));
        JSONObject json = new JSONObject(answer.text);
        assertEquals(0, json.getInt("ret"));
        assertEquals("speaker-1", json.getString("data"));

        Answer missing = new Answer();
        client.onJsPrompt(null, "http://h5.local/hub",
                "{\"service\":\"device\",\"action\":\"nope\",\"version\":\"oxm\"}", "{}", missing);
        assertEquals(-1, new JSONObject(missing.text).getInt("ret"));
    }
}
