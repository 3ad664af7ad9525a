// Stand-in for the speech synthesis server that the TTS engine asks (tts.url; the engine stand-in tts.core sends
// GET .../text2audio?tex=<text>&per=..&spd=..&pit=..&vol=..&aue=2&..): a loopback HTTP server that makes the text's
// audio itself. It is no voice: each letter or character is a short tone (its pitch from the character, the
// speaker role per and pit, its length from spd, its loudness from vol), any other mark a pause; 16 kHz mono. The
// answer is the engine's audio packet as the Codec stand-in (stubs/native/Codec.c) decodes it, one byte a sample;
// an empty text is refused as the server's errors are (JSON err_no/err_msg). wav() gives the same audio as a WAV
// file (the cloud stand-in serves its greetings' sounds with it).
package standin.tts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TtsServer {
    public static final String PROPERTY = "tts.url";
    public static final int RATE = 16000;
    private static HttpServer server;

    /** Starts the server (once); answers its synthesis URL, http://127.0.0.1:port/text2audio */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/text2audio", TtsServer::synthesize);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/text2audio";
    }

    private static void synthesize(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        String text = q.getOrDefault("tex", "");
        byte[] body;
        if (text.trim().isEmpty()) {
            body = "{\"err_no\":501,\"err_msg\":\"text is empty\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(400, body.length);
        } else {
            body = speak(text, q.getOrDefault("per", "0"), level(q.get("spd")), level(q.get("pit")), level(q.get("vol")));
            exchange.getResponseHeaders().set("Content-Type", "audio/opus");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 0..9 level as sent (5 when absent). */
    private static int level(String value) {
        try {
            return value == null ? 5 : Math.max(0, Math.min(9, Integer.parseInt(value.trim())));
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    /** The text's audio, one signed byte a sample at RATE. */
    static byte[] speak(String text, String role, int spd, int pit, int vol) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = (int) (RATE * 0.24 * (1.5 - spd / 10.0));
        double base = (160 + Math.floorMod(role.hashCode(), 80)) * (0.8 + pit * 0.04);
        int amp = Math.min(120, 30 + vol * 10);
        double phase = 0;
        for (int cp : text.codePoints().toArray()) {
            if (!Character.isLetterOrDigit(cp)) {
                out.write(new byte[n * 3 / 5], 0, n * 3 / 5);
                continue;
            }
            // a syllable: its own pitch, level, rising or falling through it, faded in and out
            double f0 = base * (1 + (cp % 7) * 0.06), slope = ((cp / 7) % 3 - 1) * 0.3;
            for (int i = 0; i < n; i++) {
                double t = (double) i / n;
                phase += 2 * Math.PI * f0 * (1 + slope * (t - 0.5)) / RATE;
                out.write((int) Math.round(amp * Math.sin(Math.PI * t) * Math.sin(phase)));
            }
        }
        return out.toByteArray();
    }

    /** The text's audio in the default voice as a WAV file (16-bit PCM, mono, RATE). */
    public static byte[] wav(String text) {
        byte[] samples = speak(text, "0", 5, 5, 5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, 36 + samples.length * 2, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        le(out, 16, 4);
        le(out, 1, 2); // PCM
        le(out, 1, 2); // mono
        le(out, RATE, 4);
        le(out, RATE * 2, 4); // bytes a second
        le(out, 2, 2);
        le(out, 16, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, samples.length * 2, 4);
        for (byte b : samples) le(out, b * 256, 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }
}
