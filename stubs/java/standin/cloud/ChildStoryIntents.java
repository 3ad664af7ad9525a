package standin.cloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the speaker cloud's children's-story-machine accounts (Ucenter xxm_baby_list,
 * create_xxm_baby): the children each user created, kept in memory per access token.
 */
public final class ChildStoryIntents {

    private static final Map<String, List<Map<String, Object>>> BABIES = new ConcurrentHashMap<>();
    private static long nextId = 501;

    private ChildStoryIntents() {
    }

    /** The children this token's user has created (copies). */
    public static List<Map<String, Object>> babies(String token) {
        List<Map<String, Object>> list = BABIES.getOrDefault(token, Collections.emptyList());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static void install(CloudServer server) {
        server.register("Ucenter", "xxm_baby_list", call ->
                Collections.singletonMap("babyList", babies(CloudServer.str(call.params, "osAccessToken"))));
        server.register("Ucenter", "create_xxm_baby", call -> {
            Map<String, Object> baby = new LinkedHashMap<>();
            synchronized (BABIES) {
                baby.put("id", nextId++);
            }
            baby.put("nickName", call.need("nickName"));
            baby.put("sex", call.integer("sex", 1));
            baby.put("birthday", call.need("birthday"));
            baby.put("ageGroupId", call.integer("ageGroupId", -1));
            List<Map<String, Object>> list = BABIES.computeIfAbsent(CloudServer.str(call.params, "osAccessToken"),
                    t -> Collections.synchronizedList(new ArrayList<>()));
            list.add(baby);
            return Collections.singletonMap("babyId", baby.get("id"));
        });
    }

    /**
     * A story machine on the user's Wi-Fi reports in with the device code the phone sent it over BLE: it is bound
     * to the user that code was issued to, for that user's child babyId; false if the code or child is unknown.
     */
    public static boolean machineOnline(String deviceCode, String sn, long babyId) {
        String token = DeviceIntents.CODE_OWNERS.get(deviceCode);
        if (token == null) return false;
        for (Map<String, Object> baby : babies(token)) {
            if (((Number) baby.get("id")).longValue() == babyId) {
                baby.put("sn", sn);
                AccountIntents.bind(token, sn, String.valueOf(baby.get("nickName")), "prod-child", "story");
                return true;
            }
        }
        return false;
    }
}
