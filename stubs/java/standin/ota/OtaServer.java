// Stand-in for the app-update (OTA) API the app checks at start (otaapi check/updateApp): a loopback HTTP
// server. It holds the releases published to it (release()) and answers a check with the newest release
// above the client's app_version, or code 204 when there is none; it serves each release's package under
// /apk/ with its MD5 as hash_code.
package standin.ota;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class OtaServer {
    public static final String PROPERTY = "speaker.ota.url";
    private static OtaServer instance;

    private final HttpServer server;
    /** version code -> release */
    private final TreeMap<Integer, Release> releases = new TreeMap<>();
    private int checks;

    static final class Release {
        final int versionCode;
        final String showVersion;
        final String desc;
        final boolean forced;
        final byte[] apk;

        Release(int versionCode, String showVersion, String desc, boolean forced, byte[] apk) {
            this.versionCode = versionCode;
            this.showVersion = showVersion;
            this.desc = desc;
            this.forced = forced;
            this.apk = apk;
        }
    }

    /** Starts the server (once); answers its base URL, http://127.0.0.1:port/otaapi/ */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new OtaServer();
        }
        return base();
    }

    public static synchronized OtaServer get() throws IOException {
        start();
        return instance;
    }

    private static String base() {
        return "http://127.0.0.1:" + instance.server.getAddress().getPort() + "/otaapi/";
    }

    private OtaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/otaapi/check/updateApp", this::check);
        server.createContext("/otaapi/apk/", this::apk);
        server.start();
    }

    /** Publishes a release (versionCode as the app's version code). */
    public synchronized void release(int versionCode, String showVersion, String desc, boolean forced, byte[] apk) {
        releases.put(versionCode, new Release(versionCode, showVersion, desc, forced, apk));
    }

    public synchronized void clear() {
        releases.clear();
        checks = 0;
    }

    /** Number of update checks answered. */
    public synchronized int checks() {
        return checks;
    }

    private void check(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String json;
        synchronized (this) {
            checks++;
            Integer clientCode = versionCode(q.get("app_version"));
            // Only the presence of sign and client_id is checked. The sign value is never compared
            // with anything, so any non-null string passes.
            if (clientCode == null || q.get("sign") == null || q.get("client_id") == null) {
                json = "{\"code\":\"400\",\"msg\":\"bad request\"}";
            } else {
                Map.Entry<Integer, Release> newest = releases.lastEntry();
                if (newest == null || newest.getKey() <= clientCode) {
                    json = "{\"code\":\"204\",\"msg\":\"no update\"}";
                } else {
                    Release r = newest.getValue();
                    json = "{\"code\":\"200\",\"update_desc\":\"" + r.desc.replace("\"", "\\\"")
                            + "\",\"url\":\"" + base() + "apk/" + r.versionCode + ".apk\",\"app_version\":\""
                            + r.versionCode + ".0.0\",\"showVersion\":\"" + r.showVersion + "\",\"hash_code\":\""
                            + md5(r.apk) + "\",\"forced_update\":" + r.forced + "}";
                }
            }
        }
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void apk(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst(".*/", "").replace(".apk", "");
        Release r;
        synchronized (this) {
            Integer code = versionCode(name);
            r = code == null ? null : releases.get(code);
        }
        if (r == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, r.apk, "application/vnd.android.package-archive");
        }
    }

    private static Integer versionCode(String version) {
        if (version == null) {
            return null;
        }
        try {
            return Integer.parseInt(version.split("\\.")[0]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
