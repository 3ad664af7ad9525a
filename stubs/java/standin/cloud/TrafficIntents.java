package standin.cloud;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Cloud stand-in: commute traffic addresses (home, company, mode of travel) of a speaker. A set
 * needs both places with their coordinates and mode 1 (drive) or 2 (bus).
 */
public final class TrafficIntents {

    private TrafficIntents() {
    }

    static Map<String, Object> stored(Speaker speaker) {
        return speaker.part("traffic", java.util.LinkedHashMap::new);
    }

    static void install(CloudServer server) {
        server.register("BizApp", "getAddress", call -> {
            Map<String, Object> info = stored(call.speaker);
            return info.isEmpty() ? null : info;
        });
        server.register("BizApp", "setAddress", call -> {
            JsonObject info = call.object("traffic_info");
            if (info == null) throw new CloudError(400002, "missing traffic_info");
            for (String place : new String[]{"home", "company"}) {
                if (CloudServer.str(info, place + "_address").isEmpty()) throw new CloudError(422006, "请设置" + (place.equals("home") ? "家" : "公司") + "的地址");
                double lat = info.get(place + "_lat").getAsDouble(), lon = info.get(place + "_lon").getAsDouble();
                if (lat < -90 || lat > 90 || lon < -180 || lon > 180 || (lat == 0 && lon == 0)) {
                    throw new CloudError(422007, "地址坐标无效");
                }
            }
            int mode = info.has("mode") ? info.get("mode").getAsInt() : 0;
            if (mode != 1 && mode != 2) throw new CloudError(422008, "请选择出行方式");
            Map<String, Object> stored = stored(call.speaker);
            stored.clear();
            stored.putAll(call.server.gson().fromJson(info, Map.class));
            return null;
        });
    }

    /** The addresses the speaker holds (empty when none were set). */
    public static Map<String, Object> held(Speaker speaker) {
        return stored(speaker);
    }
}
