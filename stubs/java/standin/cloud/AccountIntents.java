package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in: the signed-in user's speakers (speaker list, by access token) and the app
 * client secrets the cloud hands out per client id.
 */
public final class AccountIntents {

    /** access token -> the user's speakers, in binding order. */
    private static final Map<String, List<Map<String, Object>>> SPEAKERS = new ConcurrentHashMap<>();
    /** client id -> secret, as configured on the cloud. */
    private static final Map<String, String> SECRETS = new ConcurrentHashMap<>();

    private AccountIntents() {
    }

    /** Binds a speaker to the user with this access token (what the setup flow does). */
    public static void bind(String accessToken, String sn, String name, String productId, String model) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("sn", sn);
        s.put("name", name);
        // The cloud's speaker ids are numbers (the device list reads them as long ids).
        s.put("speaker_id", String.valueOf(sn.hashCode() & 0x7fffffffL));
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
    }

    /** Drops one speaker from the user's list (unbinding); false when it was not bound. */
    static boolean unbind(String accessToken, String sn) {
        List<Map<String, Object>> list = SPEAKERS.getOrDefault(accessToken, new ArrayList<>());
        synchronized (list) {
            return list.removeIf(o -> sn.equals(o.get("sn")));
        }
    }

    /** Renames one of the user's speakers; false when it is not bound. */
    static boolean rename(String accessToken, String sn, String name) {
        List<Map<String, Object>> list = SPEAKERS.getOrDefault(accessToken, new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> o : list) {
                if (sn.equals(o.get("sn"))) {
                    o.put("name", name);
                    return true;
                }
            }
            return false;
        }
    }

    /** Sets a field of the user's speaker as the list answers it (e.g. speaker_version, or ability: {showChildMode: 1}). */
    public static void attr(String accessToken, String sn, String key, Object value) {
        List<Map<String, Object>> list = SPEAKERS.getOrDefault(accessToken, new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> o : list) if (sn.equals(o.get("sn"))) o.put(key, value);
        }
    }

    /** The name the user's speaker has in the cloud, null when it is not bound. */
    public static String name(String accessToken, String sn) {
        for (Map<String, Object> o : speakers(accessToken)) if (sn.equals(o.get("sn"))) return (String) o.get("name");
        return null;
    }
}
