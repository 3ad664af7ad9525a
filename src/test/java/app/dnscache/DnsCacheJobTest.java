package app.dnscache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldazo.evtaria.xmhybrid.HybridInitializer;
import com.aldazo.evtaria.xmhybrid.R;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.sylador.ting.android.framework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * DNS cache: its one caller is the smart-device pages' resource loader. A hub page (plain http, so its
 * loads may go through the cache) opens in SmartDeviceWebActivity; as the WebView loads it, it asks the
 * page's client chain (HybridView -> NativeHybridWebViewClient -> SonicWebResourceLoader) on its loading
 * thread, and the loader asks DnsCacheManager. Nothing in the tree starts the cache (it has no start
 * method; its context, stores, HTTP DNS client and 'active' flag are never set), so it holds no address
 * and the page is left to the WebView's own load (null).
 */
@RunWith(RobolectricTestRunner.class)
public class DnsCacheJobTest {

    @Test
    public void hubPageLoadAsksTheCacheAndLoadsItselfWhileTheCacheIsUnstarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getInstance().init(app);
        HybridInitializer.getInstance().init(app);
        String url = "http://static.example/h5/smart-device/last/build/?_default_share=0#/";
        SmartDeviceWebActivity activity = Robolectric.buildActivity(SmartDeviceWebActivity.class,
                new Intent(app, SmartDeviceWebActivity.class).putExtra("extra_url", url)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NativeHybridFragment page = (NativeHybridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_manage_layout);
        WebView web = (WebView) page.getWebView2().getView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceRequest get = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        assertTrue(page.isSonicEnabled());
        assertNull(Executors.newSingleThreadExecutor().submit(() -> client.shouldInterceptRequest(web, get)).get());
        assertTrue(DnsCacheManager.getInstance().getDomainInfo(url).domainInfos.isEmpty());
    }

    @Test
    public void cachedAddressesCarryTheAddressAndThePageUrlPointedAtIt() {
        List<ResolvedIp> infos = ResolvedIp.fromDomains(Arrays.asList("10.0.0.7"),
                "http://static.example/h5/index.html", "static.example", "idc.static.example");
        assertEquals("10.0.0.7", infos.get(0).ip);
        assertEquals("http://10.0.0.7/h5/index.html", infos.get(0).url);
        assertEquals("10.0.0.7", infos.get(0).domain);
        assertEquals("idc.static.example", infos.get(0).groupDomain);
    }
}
