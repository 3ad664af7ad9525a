package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in: the signed-in user's speakers (speaker list, by access token), the app
 * client secrets the cloud hands out per client id, and the sign-in with a content-platform
 * account (POST /xm/app/login: thirdUid, thirdAccessToken, ssoToken -> the user's OS tokens);
 * the user's accounts of third-party skills (children's account): status and profile
 * (Ucenter/thirdProfile), the H5 login page (GET /xm/skill/login) and logout (Ucenter/skillLogout).
 */
public final class AccountIntents {

    /** access token -> the user's speakers, in binding order. */
    private static final Map<String, List<Map<String, Object>>> SPEAKERS = new ConcurrentHashMap<>();
    /** client id -> secret, as configured on the cloud. */
    private static final Map<String, String> SECRETS = new ConcurrentHashMap<>();
    /** content-platform uid -> the OS access token the cloud gave that user. */
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();
    /** access token -> the skills whose third-party account the user has logged in. */
    private static final Map<String, java.util.Set<String>> SKILL_LOGINS = new ConcurrentHashMap<>();
    /** access token -> the user's content-platform profile (mobile, babySize). */
    private static final Map<String, Map<String, Object>> PROFILES = new ConcurrentHashMap<>();
    /** speaker sn -> its ability flags. */
    private static final Map<String, Map<String, Object>> ABILITIES = new ConcurrentHashMap<>();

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
        s.put("speaker_version", "2.1.0"); // the cloud lists each speaker's software versions
        s.put("rom_version", "2.1.0");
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
        return USERS.computeIfAbsent(thirdUid, k -> {
            String token = "os-" + java.util.UUID.randomUUID().toString().replace("-", "");
            // Setting standin.cloud.speaker=<sn>:<name>[:<ability>,...[:<model>[:<version>]]] gives each new user a
            // speaker set up before (model "speaker", version 2.1.0 unless given).
            String[] speaker = System.getProperty("standin.cloud.speaker", "").split(":", 5);
            if (speaker.length >= 2) bind(token, speaker[0], speaker[1], "prod-1", speaker.length > 3 ? speaker[3] : "speaker");
            for (String a : speaker.length > 2 ? speaker[2].split(",") : new String[0]) if (!a.isBlank()) ability(speaker[0], a.trim(), 1);
            if (speaker.length > 4) {
                attr(token, speaker[0], "speaker_version", speaker[4]);
                attr(token, speaker[0], "rom_version", speaker[4]);
            }
            // standin.cloud.gift=<what was given>[:<name>]: that speaker is freshly bound with a VIP gift granted;
            // standin.cloud.qq=<QQ open id>: its QQ-music account is bound.
            String[] gift = System.getProperty("standin.cloud.gift", "").split(":", 2);
            if (speaker.length >= 2 && !gift[0].isEmpty()) MeIntents.vipGift(CloudServer.start().speaker(speaker[0]), 1, gift[0], gift.length > 1 ? gift[1] : "");
            String qq = System.getProperty("standin.cloud.qq", "");
            if (speaker.length >= 2 && !qq.isEmpty()) XiaoWeiIntents.link(CloudServer.start().speaker(speaker[0]), "qq-" + qq, qq);
            return token;
        });
    }

    /** Sets one ability flag (e.g. showParentChildHima) of a speaker, as its model's features. */
    public static void ability(String sn, String key, int value) {
        ABILITIES.computeIfAbsent(sn, k -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** The user's content-platform account as the platform reports it. */
    public static void thirdProfile(String accessToken, String mobile, int babySize) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("mobile", mobile);
        profile.put("babySize", babySize);
        PROFILES.put(accessToken, profile);
    }

    /** Whether the user has logged in the third-party account of this skill. */
    public static boolean skillLoggedIn(String accessToken, String skillId) {
        return SKILL_LOGINS.getOrDefault(accessToken, java.util.Collections.emptySet()).contains(skillId);
    }

    public static void secret(String clientId, String secret) {
        SECRETS.put(clientId, secret);
    }

    static void install(CloudServer server) {
        server.register("BizUser", "speakerList", call -> {
            List<Map<String, Object>> list = SPEAKERS.getOrDefault(CloudServer.str(call.params, "osAccessToken"), new ArrayList<>());
            List<Map<String, Object>> answer = new ArrayList<>();
            synchronized (list) {
                for (Map<String, Object> speaker : list) {
                    Map<String, Object> copy = new LinkedHashMap<>(speaker);
                    if (ABILITIES.containsKey(String.valueOf(speaker.get("sn")))) {
                        copy.put("ability", ABILITIES.get(String.valueOf(speaker.get("sn"))));
                    }
                    answer.add(copy);
                }
            }
            return java.util.Collections.singletonMap("speaker_list", answer);
        });
        server.register("Ucenter", "appClientSecret", call -> new LinkedHashMap<>(SECRETS));
        server.register("Ucenter", "thirdProfile", call -> {
            String token = CloudServer.str(call.params, "osAccessToken");
            String skill = call.need("skillId");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", skillLoggedIn(token, skill) ? 1 : 0);
            answer.put("skillPtfId", skill);
            answer.put("thirdProfile", PROFILES.getOrDefault(token, new LinkedHashMap<>()));
            answer.put("h5", java.util.Collections.singletonMap("loginPage", server.baseUrl() + "/xm/skill/login?skillId="
                    + skill + "&osAccessToken=" + token));
            return answer;
        });
        server.register("Ucenter", "skillLogout", call -> {
            SKILL_LOGINS.getOrDefault(CloudServer.str(call.params, "osAccessToken"), new java.util.HashSet<>()).remove(call.need("skillId"));
            return java.util.Collections.singletonMap("status", 0);
        });
        server.context("/xm/skill/login", exchange -> {
            Map<String, String> query = CloudServer.parseForm(exchange.getRequestURI().getRawQuery());
            String token = query.getOrDefault("osAccessToken", "");
            boolean known = SPEAKERS.containsKey(token) || USERS.containsValue(token);
            if (known) {
                SKILL_LOGINS.computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet()).add(query.getOrDefault("skillId", ""));
            }
            byte[] body = server.gson().toJson(known ? java.util.Collections.singletonMap("response",
                    java.util.Collections.singletonMap("data", java.util.Collections.singletonMap("status", 1)))
                    : java.util.Collections.singletonMap("error", "not signed in")).getBytes("UTF-8");
            exchange.sendResponseHeaders(known ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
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
