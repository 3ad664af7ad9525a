/*
 * Starts a local HTTP collector and points the upload code at it through the xlog.upload.url
 * system property. It then uploads one small log file with LogUploadHandler and waits for the
 * multipart parts. The test checks the file part's name and bytes, then undoes the g part's
 * encoding to read the global info as JSON: first XOR with the app key, then gunzip. tearDown
 * stops the collector and clears the property so that later tests do not send to it.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import standin.logcollector.LogCollectorStandIn;

/** Log upload: written log files go to the collector with the global info gzipped and XOR-coded with the app key. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    /**
     * Receives the multipart request and collects its parts in parts. It is started in the test
     * and stopped in tearDown.
     */
    private final LogCollectorStandIn collector = new LogCollectorStandIn();

    @After
    public void tearDown() {
        collector.stop();
        System.clearProperty("xlog.upload.url");
    }

    @Test
    public void uploadsFilesAndEncodedGlobal() throws Exception {
        collector.start();
        // Set before the upload starts, so the request goes to this collector's URL.
        System.setProperty("xlog.upload.url", collector.url());
        Application app = RuntimeEnvironment.getApplication();
        XmAppHelper.init(app);
        final Global global = new Global();
        global.setAppId(7);
        global.setDeviceId("72cf5e38-9076-3835-9570-62255ced47fe");
        global.setVersion("3.1.0.beta");
        global.setChannel("test");
        LogConfig config = new LogConfig() {
            // The config supplies no HTTP client, and the test still expects the upload to reach
            // the collector.
            public OkHttpClient getHttpClient() { return null; }
            public Global getGlobal() { return global; }
            public boolean isDebug() { return false; }
            public String getAppKey() { return "k3y"; }
        };
        File log = new File(app.getFilesDir(), "a.xlog");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("hello log".getBytes(StandardCharsets.UTF_8));
        }

        new LogUploadHandler(app, config).uploadFileList(Collections.singletonList(log));
        // The upload finishes on another thread, so the test polls every 50 ms for up to 20
        // seconds until at least three parts have arrived.
        long end = System.currentTimeMillis() + 20000;
        while (collector.parts.size() < 3 && System.currentTimeMillis() < end) Thread.sleep(50);

        LogCollectorStandIn.Part file = null, g = null;
        for (LogCollectorStandIn.Part p : collector.parts) {
            if ("file".equals(p.name)) file = p;
            if ("g".equals(p.name)) g = p;
        }
        assertNotNull(file);
        assertEquals("a.xlog", file.fileName);
        assertEquals("hello log", new String(file.data, StandardCharsets.UTF_8));
        assertNotNull(g);
        // XOR with the same key undoes itself, so encoding again decodes. The clone leaves the
        // received bytes untouched if xorEncode works in place.
        byte[] plain = XorUtil.xorEncode(g.data.clone(), "k3y");
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        // The decoded bytes are a gzip stream that holds the global info as UTF-8 JSON.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(plain))) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) json.write(buf, 0, n);
        }
        String text = json.toString("UTF-8");
        assertTrue(text, text.contains("72cf5e38-9076-3835-9570-62255ced47fe"));
        // checkVersion keeps only the numeric parts of the version
        assertTrue(text, text.contains("\"3.1.0\""));
    }
}
