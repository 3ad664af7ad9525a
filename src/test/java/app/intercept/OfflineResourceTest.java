package app.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.bundle.api.BundleLookup;
import app.bundle.api.ConnectionFactory;
import app.bundle.api.PathChecker;
import app.bundle.manager.BundleManager;
import app.cache.download.ResourceCacheManager;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.cache.model.ResourceStream;
import app.offline.OfflineManager;

import com.sun.net.httpserver.HttpServer;
import com.ximalaya.android.resource.offline.utils.ENV;
import com.ximalaya.ting.android.xmutil.MD5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Offline H5 resources (job 40): a page's request for a known resource whose file is missing
 * misses, fetches the file from its url, checks its MD5, and is then served from disk to the
 * WebView's interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineResourceTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void missingResourceIsDownloadedCheckedAndServed() throws Exception {
        final byte[] body = "console.log('offline');".getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/h5/app.js", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/h5/app.js";

        // the host app's settings (OfflineManager has no setter: the integrating app fills it)
        set("application", RuntimeEnvironment.getApplication());
        set("env", ENV.TEST);
        set("logger", (PathChecker) text -> true);
        set("store", (ConnectionFactory) (fileUrl, existing) -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(fileUrl).openConnection();
                if (existing > 0) {
                    c.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                return c;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        ResourceItem bundle = new ResourceItem(1, "home", "home_pkg", "1.0", "http://127.0.0.1/home.zip", "k", 0, 0);
        BundleManager.SingletonHolder.getInstance().memoryStore.addBundle(bundle);
        ResourceFile file = new ResourceFile("js/app.js", MD5.md5(body), "application/javascript", url, bundle);
        ResourceCacheManager.InstanceHolder.getInstance().saveItems(Collections.singletonList(file));

        assertNull(BundleLookup.getBundleInfo(url));
        ResourceStream served = null;
        for (int i = 0; i < 200 && served == null; i++) {
            Thread.sleep(100);
            served = BundleLookup.getBundleInfo(url);
        }
        assertNotNull(served);
        assertEquals("application/javascript", served.getName());
        try (InputStream in = served.getStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            assertEquals("console.log('offline');", out.toString("UTF-8"));
        }
    }

    private static void set(String name, Object value) throws Exception {
        Field field = OfflineManager.class.getDeclaredField(name);
        field.setAccessible(true);
        java.lang.reflect.Method m = OfflineManager.class.getDeclaredMethod("getInstance");
        m.setAccessible(true);
        field.set(m.invoke(null), value);
    }
}
