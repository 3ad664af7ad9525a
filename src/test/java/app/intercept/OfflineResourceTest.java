/*
 * Tests the offline resource path end to end against a local HTTP server. register fills the
 * OfflineManager singleton's private fields by reflection and records one resource file under a
 * bundle, then BundleLookup.getBundleInfo is polled. The first lookup misses and starts a
 * background download, so each test waits in a bounded loop; one test expects the matching file to
 * be served, the other expects a file with the wrong MD5 to leave nothing behind.
 */
package app.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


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
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Offline H5 resources: a page's request for a known resource whose file is missing
 * misses, fetches the file from its url, checks its MD5, and is then served from disk to the
 * WebView's interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineResourceTest {
    private HttpServer server;
    /**
     * Incremented on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile int hits;

    @After
    public void tearDown() {
        if (server != null) {
            // Stopping with a zero delay frees the port at once; a test that failed before serve
            // leaves server null.
            server.stop(0);
        }
    }

    @Test
    public void missingResourceIsDownloadedCheckedAndServed() throws Exception {
        byte[] body = "console.log('offline');".getBytes(StandardCharsets.UTF_8);
        String url = serve("/h5/app.js", body);
        register(url, "js/app.js", MD5.md5(body));

        // The file is not on disk yet, so the first lookup misses.
        assertNull(BundleLookup.getBundleInfo(url));
        ResourceStream served = null;
        // Up to 200 polls of 100 ms, about 20 seconds, for the download to finish before the null
        // check fails.
        for (int i = 0; i < 200 && served == null; i++) {
            Thread.sleep(100);
            served = BundleLookup.getBundleInfo(url);
        }
        assertNotNull(served);
        assertEquals("application/javascript", served.getName());
        try (InputStream in = served.getStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            assertEquals("console.log('offline');", out.toString("UTF-8"));
        }
    }

    /** A download whose MD5 doesn't match the resource's is dropped, never served. */
    @Test
    public void tamperedDownloadIsNeverServed() throws Exception {
        String url = serve("/h5/bad.js", "evil()".getBytes(StandardCharsets.UTF_8));
        ResourceFile file = register(url, "js/bad.js", MD5.md5("good()".getBytes(StandardCharsets.UTF_8)));

        assertNull(BundleLookup.getBundleInfo(url));
        File tmp = new File(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "off_tmp"),
                MD5.md5(url.getBytes(StandardCharsets.UTF_8)));
        // Waits until the server has been hit and the temporary file named by the URL's MD5 is
        // gone, again for at most about 20 seconds.
        for (int i = 0; i < 200 && (hits == 0 || tmp.exists()); i++) {
            Thread.sleep(100);
        }
        // Exactly one request means the mismatching download was not fetched again within the
        // wait.
        assertEquals(1, hits);
        assertFalse(tmp.exists());
        assertFalse(new File(file.getFilePath()).exists());
    }

    private String serve(String path, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            hits++;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The host app's settings (OfflineManager has no setter: the integrating app fills it) and a known resource. */
    private static ResourceFile register(String url, String path, String md5) throws Exception {
        set("application", RuntimeEnvironment.getApplication());
        set("env", ENV.TEST);
        set("logger", (PathChecker) text -> true);
        set("store", (ConnectionFactory) (fileUrl, existing) -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(fileUrl).openConnection();
                // A positive existing length asks only for the rest of the file, so 100 bytes
                // already on disk sends "bytes=100-".
                if (existing > 0) {
                    c.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                return c;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so failures are wrapped.
                throw new RuntimeException(e);
            }
        });
        ResourceItem bundle = new ResourceItem(1, "home", "home_pkg", "1.0", "http://127.0.0.1/home.zip", "k", 0, 0);
        BundleManager.SingletonHolder.getInstance().memoryStore.addBundle(bundle);
        ResourceFile file = new ResourceFile(path, md5, "application/javascript", url, bundle);
        ResourceCacheManager.InstanceHolder.getInstance().saveItems(Collections.singletonList(file));
        return file;
    }

    private static void set(String name, Object value) throws Exception {
        Field field = OfflineManager.class.getDeclaredField(name);
        field.setAccessible(true);
        // getInstance is looked up by reflection and invoked with a null target, so it must be
        // static; the field is then set on the instance it returns.
        java.lang.reflect.Method m = OfflineManager.class.getDeclaredMethod("getInstance");
        m.setAccessible(true);
        field.set(m.invoke(null), value);
    }
}
