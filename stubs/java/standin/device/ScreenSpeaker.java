package standin.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import standin.cloud.ScreenIntents;

/**
 * Stand-in for a speaker with a screen on the LAN (not the real device): it shows a sign-in QR code (its own LAN
 * address and a key from the cloud stand-in) and answers the phone that scanned it at that address. The address
 * is this machine's: the system property speaker.lan.host (default 127.0.0.1) and a free port.
 */
public final class ScreenSpeaker {

    public final String sn;
    private final HttpServer server;
    private final String host = System.getProperty("speaker.lan.host", "127.0.0.1");
    private volatile String key;

    public ScreenSpeaker(String sn) throws IOException {
        this.sn = sn;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), 0), 0);
        server.createContext("/scauth", this::scanned);
        server.start();
    }

    /** Shows a fresh sign-in QR code and answers its text. */
    public String qr() {
        key = ScreenIntents.loginKey(sn);
        return "http://" + host + ":" + server.getAddress().getPort() + "/scauth?key=" + key;
    }

    public String key() {
        return key;
    }

    public void stop() {
        server.stop(0);
    }

    private void scanned(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) body.write(b, 0, n);
        }
        String k = "";
        for (String pair : body.toString("UTF-8").split("&")) {
            if (pair.startsWith("k=")) k = URLDecoder.decode(pair.substring(2), "UTF-8");
        }
        String msg = k.equals(key) ? "success" : "二维码已失效，请刷新";
        byte[] bytes = ("{\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
