package app.dnscache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.aldazo.evtaria.xmhybrid.externalapp.SonicWebResourceLoader;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * DNS cache: its one caller is the smart-device pages' loader (NativeHybridWebViewClient hands it a page's
 * plain-http GETs on the WebView's loading thread). Nothing in the tree starts DnsCacheManager (it has no start
 * method; its context, stores and 'active' flag are never set), so it holds no address for any host and the
 * loader leaves each resource to the WebView's own load (null) instead of fetching it through the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsCacheJobTest {

    @Test
    public void unstartedCacheLeavesThePageLoadToTheWebView() throws Exception {
        String url = "http://hub.device.example/page/index.html";
        WebResourceRequest get = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceResponse answer = Executors.newSingleThreadExecutor()
                .submit(() -> new SonicWebResourceLoader().loadSonicResponse(get)).get();
        assertNull(answer);
        assertTrue(DnsCacheManager.getInstance().getDomainInfo(url).domainInfos.isEmpty());
    }
}
