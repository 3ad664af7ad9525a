/*
 * create ignores its mode, context and holder. speak copies the URL and query, minus server and
 * secret, under the lock, then fetches on a new thread. Only the thread most recently started and
 * not cancelled reports to the listener, so cancel or a later speak silences an earlier request.
 */
package tts.core;

import android.content.Context;

import app.tts.error.SpeechError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the TTS synthesis engine (not in the tree): speak(text) asks the "server" URL
 * (or the system property tts.url) for the text's opus audio with the parameters set, and hands
 * the body to the listener as one last chunk (index -1). A failed request is error 3001.
 */
public class SpeechSynthesizer {
    private final SynthesizerListener listener;
    private final Map<String, String> params = new LinkedHashMap<>();
    private volatile Thread current;

    private SpeechSynthesizer(SynthesizerListener listener) {
        this.listener = listener;
    }

    public static SpeechSynthesizer create(int mode, Context context, String holder, SynthesizerListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public void speak(final String text) {
        final String server;
        final StringBuilder query = new StringBuilder();
        synchronized (this) {
            server = System.getProperty("tts.url", params.get("server"));
            try {
                query.append("tex=").append(URLEncoder.encode(text, "UTF-8"));
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!"server".equals(e.getKey()) && !"secret".equals(e.getKey()) && e.getValue() != null) {
                        query.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                }
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
        }
        Thread t = new Thread(() -> {
            byte[] audio;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server + (server.contains("?") ? "&" : "?") + query).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                if (c.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + c.getResponseCode());
                }
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    audio = out.toByteArray();
                }
            } catch (Exception e) {
                if (current == Thread.currentThread()) {
                    listener.onError(new SpeechError(3001, String.valueOf(e.getMessage())));
                }
                return;
            }
            if (current == Thread.currentThread()) {
                listener.onStart();
                listener.onData(audio, -1);
                listener.onFinish();
            }
        }, "tts-standin");
        current = t;
        t.start();
    }

    public void cancel() {
        if (current != null) {
            current = null;
            listener.onCancel();
        }
    }
}
