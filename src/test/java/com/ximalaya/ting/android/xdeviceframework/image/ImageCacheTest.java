/*
 * Serves an 8×8 PNG from a local HttpServer that counts requests, fetches it through
 * ImageManager2, clears the memory cache and fetches it again. The count staying at one shows the
 * second bitmap came from the disk cache. fetch turns the callback-based fetch3 into a blocking
 * call by waiting on a done flag.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import host.Screens;

/** Image cache: a picture is downloaded once; after the memory cache is cleared it comes from disk. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    private static Bitmap fetch(ImageManager2 images, String url) throws InterruptedException {
        final Bitmap[] got = new Bitmap[1];
        // Arrays let the callback hand its bitmap and completion back to the waiting method.
        final boolean[] done = new boolean[1];
        images.fetch3(url, (u, bitmap) -> {
            got[0] = bitmap;
            done[0] = true;
        }, true);
        // Picasso hands results to the main thread in delayed batches
        Screens.await(() -> done[0], 50);
        return got[0];
    }

    @Test
    public void secondLoadComesFromTheDiskCache() throws Exception {
        // Encoded once as PNG, and the same bytes answer every request.
        Bitmap src = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", ex -> {
            hits.incrementAndGet();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            // max-age allows an HTTP disk cache to reuse the response for an hour without asking
            // the server again.
            ex.getResponseHeaders().set("Cache-Control", "max-age=3600");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Called before ImageManager2.getInstance creates the manager.
            DownloadPathManager.initialize(app);
            ImageManager2 images = ImageManager2.getInstance(app);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";

            Bitmap first = fetch(images, url);
            assertEquals(1, hits.get());
            assertNotNull(first);

            // Only the memory cache is cleared; the copy on disk from the first load remains.
            images.clearMemoryCache2();
            assertNotNull(fetch(images, url));
            assertEquals("the second load went to the network", 1, hits.get());
        } finally {
            server.stop(0);
        }
    }
}
