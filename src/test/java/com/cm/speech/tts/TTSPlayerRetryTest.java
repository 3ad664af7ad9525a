/*
 * Runs the real TTSPlayer against a JDK HttpServer on a free local port, whose /text2audio handler
 * answers every request with 503 and no body. The player is pointed at it through the tts.url
 * system property. tearDown clears that property and stops the server, so one test's endpoint
 * cannot reach the next. Listener callbacks and received query strings go into
 * CopyOnWriteArrayLists, because the player's and the server's threads write them while the test
 * thread polls.
 */
package com.cm.speech.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** TTS player: a failing synthesis server (error 3001, no audio yet) is retried twice, then the listener gets the error. */
@RunWith(RobolectricTestRunner.class)
public class TTSPlayerRetryTest {
    /**
     * Listener callbacks in arrival order, such as "start" or "error 3001"; the first test
     * compares the whole list through toString.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * One query string per request the server received, so its size counts the attempts.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("tts.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void failingServerIsRetriedTwiceThenReported() throws Exception {
        // Port 0 lets the system pick a free port; it is read back with getAddress().getPort() to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text2audio", ex -> {
            requests.add(ex.getRequestURI().getQuery());
            // A length of -1 sends the headers with no body, so the attempt yields no audio.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        // Set before the player is built and asked to speak.
        System.setProperty("tts.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/text2audio");

        TTSPlayer player = new TTSPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        boolean started = player.startSpeaking2("hello", new SpeakListener() {
            @Override public void onSpeakBegin() { events.add("begin"); }
            @Override public void onStart() { events.add("start"); }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onStop() { events.add("stop"); }
            @Override public void onCompleted() { events.add("completed"); }
            @Override public void onError(SpeechException e) { events.add("error " + e.getErrorCode()); }
        });
        assertTrue(started);
        // Poll for up to 20 seconds, because the retries run on other threads; the loop ends as
        // soon as the error arrives.
        long end = System.currentTimeMillis() + 20000;
        while (!events.contains("error 3001") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Only start comes before the error: a round that produced no audio reports no begin, stop
        // or completed.
        assertEquals("[start, error 3001]", events.toString());
        // Three requests are the first attempt plus two retries, and the last one still starts
        // with tex=hello.
        assertEquals(3, requests.size());
        assertTrue(requests.get(2), requests.get(2).startsWith("tex=hello&"));
        // After reporting the failure the player is left in ConfigurableTtsPlayer.ERROR.
        assertEquals(ConfigurableTtsPlayer.ERROR, player.getState());
    }

    @Test
    public void playerReleasedWhileSynthesizingStillReportsTheError() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text2audio", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        System.setProperty("tts.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/text2audio");

        TTSPlayer player = new TTSPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        assertTrue(player.startSpeaking2("hello", new SpeakListener() {
            @Override public void onSpeakBegin() { }
            @Override public void onStart() { }
            @Override public void onCancel() { }
            @Override public void onStop() { }
            @Override public void onCompleted() { }
            @Override public void onError(SpeechException e) { events.add("error " + e.getErrorCode()); }
        }));
        // the screen goes away while the text is still being synthesized
        player.release();
        long end = System.currentTimeMillis() + 20000;
        while (!events.contains("error 3001") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The error still reaches the listener after release. It is the only entry because this
        // listener records nothing else.
        assertEquals("[error 3001]", events.toString());
    }

    @Test
    public void aVolumeSetIsSentAsTheVolumeAndLeavesTheSpeed() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text2audio", ex -> {
            requests.add(ex.getRequestURI().getQuery());
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        System.setProperty("tts.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/text2audio");

        TTSPlayer player = new TTSPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        // Volume 8 must show up as vol=8 in the query, while the speed stays at spd=5.
        player.setVolume(8);
        assertTrue(player.startSpeaking2("hello", new SpeakListener() {
            @Override public void onSpeakBegin() { }
            @Override public void onStart() { }
            @Override public void onCancel() { }
            @Override public void onStop() { }
            @Override public void onCompleted() { }
            @Override public void onError(SpeechException e) { events.add("error " + e.getErrorCode()); }
        }));
        long end = System.currentTimeMillis() + 20000;
        // Only the first request is needed, so the wait ends once one arrives instead of waiting
        // for the error.
        while (requests.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The & on both sides make vol and spd whole parameters, not the tail or head of others.
        assertTrue(requests.get(0), requests.get(0).contains("&vol=8&spd=5&"));
    }
}
