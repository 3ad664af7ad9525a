/*
 * Tests the trace SDK with a TraceBridge that records what it is handed. The first test starts
 * tracing, sends a click with two properties and waits for the bridge to receive it, then reads
 * metaId and props from its JSON. The second gives the downloader an HTTP client that answers
 * every request with a 5,000,000-byte body. It submits a config download, polls until statusCode
 * is set, and expects code 28 and no saved file.
 */
package com.ximalaya.ting.android.xmtrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Telemetry: a click event reaches the trace bridge (the app's log) with its properties; a config download over the size limit is not saved. */
@RunWith(RobolectricTestRunner.class)
public class TraceEventTest {

    /** Records what the trace SDK hands to the app's log. */
    static class Bridge implements TraceBridge {
        /**
         * A copy-on-write list, because entries are added from the SDK's threads while find
         * iterates the list on the test thread.
         */
        final List<String[]> traces = new CopyOnWriteArrayList<>();

        /**
         * logEvent and logTrace both record, so find sees the event whichever of the two the SDK
         * calls.
         */
        @Override
        public void logEvent(String category, String action, String valueJson) {
            traces.add(new String[]{category, action, valueJson});
        }

        @Override
        public void uploadEvent(String category, String action, String label, UploadEvent uploadEvent) {
        }

        @Override
        public void logEventWithParams(String category, String action, Map<String, Object> params) {
        }

        @Override
        public void logTrace(String category, String action, String valueJson) {
            traces.add(new String[]{category, action, valueJson});
        }

        @Override
        public void logMessage(String value) {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public Map<String, String> getConfig() {
            return null;
        }

        @Override
        public OkHttpClient getHttpClient(String from) {
            return null;
        }

        @Override
        public boolean open() {
            return true;
        }

        @Override
        public int getSdkVersion() {
            return 30;
        }

        @Override
        public void logDelay(long mills, String funcName) {
        }

        /**
         * Polls every 20 ms for up to 20 seconds and returns the first entry whose action matches,
         * or null on time-out. In each entry, [0] is the category, [1] the action and [2] the JSON
         * value.
         */
        String[] find(String action) throws InterruptedException {
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end) {
                for (String[] t : traces) {
                    if (action.equals(t[1])) return t;
                }
                Thread.sleep(20);
            }
            return null;
        }
    }

    @Test
    public void clickEventIsLoggedWithItsProperties() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bridge bridge = new Bridge();
        TraceConfig config = new TraceConfig.Builder(app, bridge).setAppId("dev-1").setTrackId("1005")
                .setDeviceId("42").setChannel("default").setUploadType(0).setServiceType(2).build();
        XMTraceApi.getInstance().startTraceWithConfig(app, config);
        // If tracing did not start, the test fails here instead of after find's 20-second wait.
        assertTrue(XMTraceApi.getInstance().checkTraceEnabled());

        // The click id is expected back as metaId, and each put value under props, as the asserts
        // below read them.
        new XMTraceApi.EventBuilder().click(38201).put("item", "alarm").put("currPage", "MeFragment").send();

        String[] trace = bridge.find("click");
        assertNotNull("the click never reached the log", trace);
        assertEquals("vtTrack", trace[0]);
        JSONObject json = new JSONObject(trace[2]);
        assertEquals(38201, json.getInt("metaId"));
        assertEquals("alarm", json.getJSONObject("props").getString("item"));
        assertEquals("MeFragment", json.getJSONObject("props").getString("currPage"));
    }

    @Test
    public void oversizedConfigIsNotSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bridge bridge = new Bridge() {
            @Override
            public OkHttpClient getHttpClient(String from) {
                // The interceptor answers every request itself, with no network, returning HTTP
                // 200 and a body of 5,000,000 zero bytes.
                return new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, new byte[5_000_000])).build()).build();
            }
        };
        // Assigned directly, so the downloader uses this bridge without tracing being started.
        XMTraceApi.getInstance().traceConfig = new TraceConfig.Builder(app, bridge).build();
        // Deletes a file left by an earlier run, so the exists check below reflects this download
        // only.
        new File(TraceConfig.configDir, "big.cfg").delete();
        ConfigDownloader.ConfigRequest request = new ConfigDownloader.ConfigRequest(new ConfigInfo.VersionInfo(), "http://config.test/big.cfg", "big.cfg", false);
        ConfigDownloader.submitDownload(request);
        // statusCode stays 0 until the download ends; the loop polls every 20 ms for at most 20
        // seconds.
        for (long end = System.currentTimeMillis() + 20_000; request.statusCode == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(28, request.statusCode);
        assertFalse(new File(TraceConfig.configDir, "big.cfg").exists());
    }
}
