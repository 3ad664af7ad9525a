package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in: the signed-in user's speakers (speaker list, by access token), the app
 * client secrets the cloud hands out per client id, and the sign-in with a content-platform
 * account (POST /xm/app/login: thirdUid, thirdAccessToken, ssoToken -> the user's OS tokens).
 */
public final class AccountIntents {

    /** access token -> the user's speakers, in binding order. */
    private static final Map<String, List<Map<String, Object>>> SPEAKERS = new ConcurrentHashMap<>();
    /** client id -> secret, as configured on the cloud. */
    private static final Map<String, String> SECRETS = new ConcurrentHashMap<>();
    /** content-platform uid -> the OS access token the cloud gave that user. */
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();

    private AccountIntents() {
    }

    /** Binds a speaker to the user with this access token (what the setup flow does). */
    public static void bind(String accessToken, String sn, String name, String productId, String model) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("sn", sn);
        s.put("name", name);
        s.put("speaker_id", "speaker-" + sn);
        s.put("speakerDeviceId", "dev-" + sn);
        s.put("product_id", productId);
        s.put("client_id", "os.client.000001");
        s.put("model", model);
        s.put("status", 1);
        List<Map<String, Object>> list = SPEAKERS.computeIfAbsent(accessToken, k -> new ArrayList<>());
        synchronized (list) {
            list.removeIf(o -> sn.equals(o.get("sn")));
            list.add(s);
        }
    }

    public static void unbindAll(String accessToken) {
        SPEAKERS.remove(accessToken);
    }

    /** The user's speakers (a copy), in binding order. */
    static List<Map<String, Object>> speakers(String accessToken) {
        List<Map<String, Object>> list = SPEAKERS.getOrDefault(accessToken, new ArrayList<>());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The OS access token of the user with this content-platform uid (given at its first sign-in). */
    public static String accessToken(String thirdUid) {
        return USERS.computeIfAbsent(thirdUid, k -> "os-" + java.util.UUID.randomUUID().toString().replace("-", ""));
    }

    public static void secret(String clientId, String secret) {
        SECRETS.put(clientId, secret);
    }

    static void install(CloudServer server) {
        server.register("BizUser", "speakerList", call -> {
            List<Map<String, Object>> list = SPEAKERS.getOrDefault(CloudServer.str(call.params, "osAccessToken"), new ArrayList<>());
            synchronized (list) {
                return java.util.Collections.singletonMap("speaker_list", new ArrayList<>(list));
            }
        });
        server.register("Ucenter", "appClientSecret", call -> new LinkedHashMap<>(SECRETS));
        server.context("/xm/app/login", exchange -> {
            Map<String, String> form = CloudServer.parseForm(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            String uid = form.getOrDefault("thirdUid", "");
            boolean signed = !uid.isEmpty() && !form.getOrDefault("thirdAccessToken", "").isEmpty()
                    && !form.getOrDefault("ssoToken", "").isEmpty();
            Map<String, Object> data = new LinkedHashMap<>();
            if (signed) {
                data.put("osAccessToken", accessToken(uid));
                data.put("osRefreshToken", "refresh-" + uid);
                data.put("osExpiresIn", 7200);
            }
            byte[] body = server.gson().toJson(signed ? java.util.Collections.singletonMap("response",
                    java.util.Collections.singletonMap("data", data))
                    : java.util.Collections.singletonMap("error", "not signed in")).getBytes("UTF-8");
            exchange.sendResponseHeaders(signed ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
