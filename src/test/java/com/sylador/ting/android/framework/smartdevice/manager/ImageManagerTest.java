/*
 * Serves an 8×8 PNG from a local HttpServer and lets ImageManager download it and display it into
 * a 4×4 center-crop ImageView. A cache lookup with the same view, URL and size must then return
 * the exact bitmap given to the display callback. StorageUtils is initialised before
 * ImageManager.from is called. The server is stopped in finally, so a failed assertion does not
 * leave its port open.
 */
package com.sylador.ting.android.framework.smartdevice.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.sylador.ting.android.framework.smartdevice.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    @Test
    public void cachedImageIsFoundByViewSizeAndUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // For PNG, a lossless format, the quality value is ignored.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back when the URL is built; a
        // backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            // The image is marked cacheable for an hour.
            ex.getResponseHeaders().set("Cache-Control", "max-age=3600");
            // The response sends a fixed length equal to the PNG's byte count.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            StorageUtils.init(app);
            ImageManager images = ImageManager.from(app);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
            ImageView view = new ImageView(app);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Bitmap[] shown = new Bitmap[1];
            // The callback stores the bitmap it receives; 4 and 4 are the size that the cache
            // lookup repeats.
            images.displayImage(view, url, -1, 4, 4, false, (u, bitmap) -> shown[0] = bitmap);
            // The supplier stays null until the callback has run.
            Screens.await(() -> shown[0], 50);
            assertNotNull(shown[0]);

            // The lookup uses the same view, URL and 4×4 size as the display call; assertSame
            // requires the identical object, not an equal copy.
            assertSame(shown[0], images.getFromCacheAndDisk(view, url, 4, 4));
        } finally {
            server.stop(0);
        }
    }
}
