package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: morning/evening greetings ("wake-up" sounds). Each speaker starts with the
 * cloud's greeting catalog; setting one gives it a time (once, or repeating on weekdays) and an
 * alarm id, the switch turns a set greeting off or on again. Each greeting's sound is served under SOUNDS: its
 * text, spoken by the speech synthesis stand-in.
 */
public final class WakeUpIntents {

    /** The catalog: id, title, text, default time. */
    static final String[][] CATALOG = {{"1", "早安", "早上好，新的一天开始了", "07:00"}, {"2", "晚安", "晚安，祝你好梦", "22:00"}};
    private static long nextAlarmId = 5000;
    static final String SOUNDS = "/sound/";
    private static String soundUrl = "";

    private WakeUpIntents() {
    }

    static List<Map<String, Object>> list(Speaker speaker) {
        return speaker.part("wakeup", () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CATALOG) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", Integer.parseInt(c[0]));
                g.put("track_title", c[1]);
                g.put("track_content", c[2]);
                g.put("text", c[1]);
                g.put("time", c[3]);
                g.put("track_url", soundUrl + c[0] + ".wav");
                g.put("is_set", 1); // the app's is_set: 0 set (shows its time), 1 not set, 3 withdrawn
                g.put("alarm_id", 0L);
                list.add(g);
            }
            return list;
        });
    }

    static Map<String, Object> byId(Speaker speaker, String id) {
        for (Map<String, Object> g : list(speaker)) if (String.valueOf(g.get("id")).equals(id)) return g;
        return null;
    }

    private static synchronized long newAlarmId() {
        return ++nextAlarmId;
    }

    static void install(CloudServer server) {
        soundUrl = server.baseUrl() + SOUNDS;
        server.context(SOUNDS, exchange -> {
            for (String[] c : CATALOG) {
                if (!exchange.getRequestURI().getPath().equals(SOUNDS + c[0] + ".wav")) continue;
                CloudServer.reply(exchange, 200, "audio/wav", standin.tts.TtsServer.wav(c[2]));
                return;
            }
            CloudServer.reply(exchange, 404, "");
        });
        server.register("BizApp", "soundnoteGetAll", call -> new ArrayList<>(list(call.speaker)));
        server.register("BizApp", "setBigMaster", call -> {
            JsonObject sound = call.object("sound_info");
            if (sound == null) throw new CloudError(400002, "missing sound_info");
            Map<String, Object> g = byId(call.speaker, CloudServer.str(sound, "sound_id"));
            if (g == null) throw new CloudError(404006, "没有这个问候");
            JsonArray times = call.array("time");
            if (times.size() == 0) throw new CloudError(400002, "missing time");
            JsonObject value = times.get(0).getAsJsonObject().getAsJsonObject("value");
            JsonObject time;
            List<Integer> week = new ArrayList<>();
            int type = value.get("type").getAsInt();
            if (type == 1) {
                time = value.getAsJsonObject("begin").getAsJsonObject("time");
            } else {
                JsonArray loop = value.getAsJsonArray("loop_value");
                if (loop == null || loop.size() == 0) throw new CloudError(400002, "missing loop_value");
                JsonObject first = loop.get(0).getAsJsonObject();
                time = first.getAsJsonObject("time");
                if (first.has("workday") && first.get("workday").getAsBoolean()) {
                    for (int d = 1; d <= 5; d++) week.add(d);
                } else if (time.has("week")) {
                    // the app numbers the days 0 (Sunday) to 6 (Saturday)
                    for (JsonElement d : time.getAsJsonArray("week")) week.add(d.getAsInt() == 0 ? 7 : d.getAsInt());
                    week.sort(null);
                }
                if (week.isEmpty()) throw new CloudError(422009, "请选择重复的日子");
            }
            int hour = time.get("hour").getAsInt(), minute = time.get("minute").getAsInt();
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) throw new CloudError(422010, "时间不正确");
            String hhmm = String.format("%02d:%02d", hour, minute);
            long alarmId = newAlarmId();
            g.put("time", hhmm);
            g.put("desc", AlarmIntents.describe(week, hhmm));
            g.put("is_set", 0);
            g.put("alarm_id", alarmId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("alarmId", java.util.Collections.singletonList(alarmId));
            result.put("info", g.get("desc"));
            result.put("soundsUrl", g.get("track_url"));
            return result;
        });
        server.register("BizApp", "soundToggle", call -> {
            JsonObject sound = call.object("sound_info");
            if (sound == null) throw new CloudError(400002, "missing sound_info");
            Map<String, Object> g = byId(call.speaker, CloudServer.str(sound, "sound_id"));
            if (g == null) throw new CloudError(404006, "没有这个问候");
            int status = sound.has("sound_status") ? sound.get("sound_status").getAsInt() : 0;
            // the detail screen's close sends 1; 0 turns a greeting with a time back on
            if (status == 0 && ((Number) g.get("alarm_id")).longValue() == 0) throw new CloudError(412002, "请先设置时间");
            g.put("is_set", status);
            return status == 0 ? "on" : "off";
        });
    }
}
