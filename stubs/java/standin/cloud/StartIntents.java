package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cloud stand-in: the app's start configuration (BizApp/onstart): the settings the operators
 * configure (see set) and the start popups they publish (newest first, as the app shows only the first).
 */
public final class StartIntents {

    private static final List<Map<String, Object>> POPUPS = new CopyOnWriteArrayList<>();
    private static final Map<String, Object> SETTINGS = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        Map<String, Object> guide = new LinkedHashMap<>();
        guide.put("guide_image_url", "");
        guide.put("guide_image_jump_url", "");
        SETTINGS.put("top_query_history", guide);
        SETTINGS.put("bbs_url", "");
        SETTINGS.put("vip_link", "");
        SETTINGS.put("power_alert_status", "0");
    }

    /** Sets one field of the start configuration (e.g. "vip_link", "logEnable"). */
    public static void set(String key, Object value) {
        SETTINGS.put(key, value);
    }

    private StartIntents() {
    }

    /** Publishes a start popup: its picture and the link a tap opens. */
    public static void popup(int id, String title, String imageUrl, String link) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("title", title);
        p.put("image_url", imageUrl);
        p.put("link_url", link);
        p.put("link_type", 1);
        POPUPS.add(0, p);
    }

    public static void clearPopups() {
        POPUPS.clear();
    }

    static void install(CloudServer server) {
        server.register("BizApp", "onstart", call -> {
            Map<String, Object> answer = new LinkedHashMap<>(SETTINGS);
            answer.put("popups", new ArrayList<>(POPUPS));
            return answer;
        });
    }
}
