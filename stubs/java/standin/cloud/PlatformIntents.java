package standin.cloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in: the user centre's links of a user's content-platform accounts (not the real
 * service). A skill page of a content platform (the content platform 33, Qingting 37) asks whether
 * the user has linked that platform's account (/ucenter/platform/info, its bind state) and
 * unlinks it (/ucenter/platform/remove); the links are kept per access token and platform id.
 * The platform's own login page (/ucenter/platform/login, in a browser) is not served.
 */
public final class PlatformIntents {

    /** access token -> the platform ids whose account the user has linked. */
    private static final Map<String, Set<String>> LINKS = new ConcurrentHashMap<>();

    private PlatformIntents() {
    }

    /** The user has linked this platform's account (as its login page does). */
    public static void link(String accessToken, String platformId) {
        LINKS.computeIfAbsent(accessToken, k -> ConcurrentHashMap.newKeySet()).add(platformId);
    }

    public static boolean linked(String accessToken, String platformId) {
        return LINKS.getOrDefault(accessToken, java.util.Collections.emptySet()).contains(platformId);
    }

    static void install(CloudServer server) {
        server.context("/ucenter/platform/info", exchange -> {
            Map<String, String> form = CloudServer.form(exchange);
            String token = form.getOrDefault("access_token", ""), platform = form.getOrDefault("platform_id", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bind", linked(token, platform) ? 1 : 0);
            if (linked(token, platform)) {
                data.put("type", platform);
                data.put("third_uid", "uid-" + Math.abs(token.hashCode()));
            }
            reply(server, exchange, token, 200, "ok", data);
        });
        server.context("/ucenter/platform/remove", exchange -> {
            Map<String, String> form = CloudServer.form(exchange);
            String token = form.getOrDefault("access_token", "");
            boolean removed = LINKS.getOrDefault(token, java.util.Collections.emptySet()).remove(form.getOrDefault("platform_id", ""));
            reply(server, exchange, token, removed ? 200 : 501, removed ? "ok" : "账号未绑定", null);
        });
    }

    /** {"code","desc","data"} as the user centre answers; a request without a user is refused (401). */
    private static void reply(CloudServer server, com.sun.net.httpserver.HttpExchange exchange, String token,
                              int code, String desc, Object data) throws java.io.IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        if (token.isEmpty()) {
            body.put("error_code", 401001);
            body.put("error", "not signed in");
        } else {
            body.put("code", code);
            body.put("desc", desc);
            body.put("data", data);
        }
        CloudServer.reply(exchange, token.isEmpty() ? 401 : 200, server.gson().toJson(body));
    }
}
