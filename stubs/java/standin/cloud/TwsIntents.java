package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in (not the real service): the TWS earbuds' listening-mode page, from each headset's
 * state (keyed by its two serial numbers; a new pair has scene mode off and nothing chosen).
 * Not installed with the others: a test calls install(server).
 */
public final class TwsIntents {

    /** The listening modes the cloud offers: id, name, the data the headset is sent. */
    private static final String[][] MODES = {{"1", "标准", "00"}, {"2", "人声增强", "01"}, {"3", "低音增强", "02"}};

    public static final class Headset {
        public int sceneMode;
        public int sceneStatus;
    }

    private static final Map<String, Headset> HEADSETS = new ConcurrentHashMap<>();

    private TwsIntents() {
    }

    public static void install(CloudServer server) {
        server.register("BizSpeaker", "getScenePage", TwsIntents::scenePage);
    }

    /** The headset known under these serial numbers (left|right), made on first use. */
    public static Headset headset(String left, String right) {
        return HEADSETS.computeIfAbsent(left + "|" + right, k -> new Headset());
    }

    private static JsonObject slot(IntentCall call) {
        JsonElement raw = call.rawSlots;
        if (raw != null && raw.isJsonArray() && raw.getAsJsonArray().size() > 0) {
            return raw.getAsJsonArray().get(0).getAsJsonObject();
        }
        return call.slots;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Object scenePage(IntentCall call) {
        JsonObject s = slot(call);
        Headset h = headset(str(s, "snLeft"), str(s, "snRight"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] m : MODES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Integer.parseInt(m[0]));
            item.put("title", m[1]);
            item.put("data", m[2]);
            item.put("use", h.sceneStatus == 1 && h.sceneMode == Integer.parseInt(m[0]));
            list.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("sceneStatus", h.sceneStatus);
        page.put("sceneMode", h.sceneMode);
        page.put("sceneDefaultData", MODES[0][2]);
        page.put("list", list);
        return page;
    }
}
