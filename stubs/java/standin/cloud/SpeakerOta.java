package standin.cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the speaker OTA API (orionotaapi/check/...): each speaker's installed ROM and app
 * versions and the releases published for it. getRomVersion / getApkVersion answer the newer
 * release (empty version when up to date), getUpdateInfo its description, getMinVersion the
 * lowest versions the app supports. Answers carry code 200 at the top, like the real API.
 */
public final class SpeakerOta {
    static final String PATH = "/orionotaapi";

    private SpeakerOta() {
    }

    static class Store {
        String romInstalled = "1.0.0";
        String apkInstalled = "1.0.0";
        String romRelease;
        String romDesc = "";
        String apkRelease;
        String apkDesc = "";
    }

    static Store store(Speaker speaker) {
        return speaker.part("ota", Store::new);
    }

    /** Publishes a ROM ("rom") or app ("apk") release for this speaker. */
    public static void release(Speaker speaker, String kind, String version, String desc) {
        Store s = store(speaker);
        if ("rom".equals(kind)) {
            s.romRelease = version;
            s.romDesc = desc;
        } else {
            s.apkRelease = version;
            s.apkDesc = desc;
        }
    }

    static void install(CloudServer server) {
        server.context(PATH + "/check/", exchange -> answer(server, exchange));
    }

    private static void answer(CloudServer server, HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = CloudServer.parseForm(query);
        String check = exchange.getRequestURI().getPath().substring((PATH + "/check/").length());
        Speaker speaker = server.speaker(form.get("sn"));
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("desc", "ok");
        synchronized (speaker) {
            Store s = store(speaker);
            switch (check) {
                case "getRomVersion":
                    body.addProperty("os_version", newer(s.romRelease, s.romInstalled) ? s.romRelease : "");
                    body.addProperty("update_desc", newer(s.romRelease, s.romInstalled) ? s.romDesc : "");
                    break;
                case "getApkVersion":
                    body.addProperty("app_version", newer(s.apkRelease, s.apkInstalled) ? s.apkRelease : "");
                    body.addProperty("update_desc", newer(s.apkRelease, s.apkInstalled) ? s.apkDesc : "");
                    break;
                case "getUpdateInfo":
                    boolean rom = "2".equals(form.get("type"));
                    body.addProperty("update_desc", rom ? s.romDesc : s.apkDesc);
                    body.addProperty(rom ? "os_version" : "app_version", rom ? s.romInstalled : s.apkInstalled);
                    break;
                case "getMinVersion":
                    body.addProperty("min_version_rom", "1.0.0");
                    body.addProperty("min_version_apk", "1.0.0");
                    break;
                default:
                    body.addProperty("code", 404);
                    body.addProperty("desc", "unknown check " + check);
            }
        }
        byte[] bytes = server.gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static boolean newer(String release, String installed) {
        if (release == null) return false;
        String[] a = release.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
