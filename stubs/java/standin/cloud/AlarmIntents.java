package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: the speaker's alarms: list (by time of day), detail, set, modify (the alarm
 * gets a new id) and delete. week holds the repeat days 1..7 (Monday..Sunday); none means once,
 * on the given date. Two alarms with the same time and days are one too many; a speaker holds at
 * most MAX alarms.
 */
public final class AlarmIntents {

    public static final int MAX = 30;
    private static long nextId = 100;

    private AlarmIntents() {
    }

    /** The speaker's alarms, as the cloud holds them. */
    public static List<Map<String, Object>> alarms(Speaker speaker) {
        return speaker.part("alarms", ArrayList::new);
    }

    private static synchronized long newId() {
        return ++nextId;
    }

    /** "每天 07:30", "工作日 07:30", "每周一三 07:30" or the time alone for once. */
    static String describe(List<Integer> week, String hhmm) {
        if (week.isEmpty()) return hhmm;
        if (week.size() == 7) return "每天 " + hhmm;
        if (week.size() == 5 && week.containsAll(java.util.Arrays.asList(1, 2, 3, 4, 5))) return "工作日 " + hhmm;
        if (week.size() == 2 && week.containsAll(java.util.Arrays.asList(6, 7))) return "周末 " + hhmm;
        StringBuilder sb = new StringBuilder("每周");
        String names = "一二三四五六日";
        for (int d : week) sb.append(names.charAt(d - 1));
        return sb.append(' ').append(hhmm).toString();
    }

    static Map<String, Object> find(Speaker speaker, long id) {
        for (Map<String, Object> a : alarms(speaker)) if (((Number) a.get("alarm_id")).longValue() == id) return a;
        return null;
    }

    /** Checks and builds an alarm from the set/modify slots. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> build(IntentCall call, long id, Map<String, Object> replacing) {
        JsonObject time = call.object("time");
        if (time == null) throw new CloudError(400002, "missing time");
        int hour = time.get("hour").getAsInt(), minute = time.get("minute").getAsInt();
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) throw new CloudError(422010, "时间不正确");
        List<Integer> week = new ArrayList<>();
        for (JsonElement d : call.array("week")) {
            int day = d.getAsInt();
            if (day == 0) continue;
            if (day < 1 || day > 7) throw new CloudError(422011, "重复日期不正确");
            if (!week.contains(day)) week.add(day);
        }
        week.sort(Comparator.naturalOrder());
        JsonObject date = call.object("date");
        if (week.isEmpty() && date == null) throw new CloudError(400002, "missing date");
        String hhmm = String.format("%02d:%02d", hour, minute);
        for (Map<String, Object> other : alarms(call.speaker)) {
            if (other != replacing && hhmm.equals(other.get("clock")) && week.equals(other.get("week"))) {
                throw new CloudError(409003, "已经有相同时间的闹钟了");
            }
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("alarm_id", id);
        a.put("type", call.integer("type", 1));
        a.put("sub_type", call.integer("sub_type", 0));
        a.put("alarm_type", call.integer("alarm_type", 0));
        a.put("legal_type", call.str("legal_type"));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("hour", hour);
        t.put("minute", minute);
        t.put("second", 0);
        a.put("time", t);
        a.put("clock", hhmm);
        if (date != null) a.put("date", call.server.gson().fromJson(date, Map.class));
        a.put("week", week);
        JsonObject extra = call.object("extra_info");
        if (extra != null) a.put("extra_info", call.server.gson().fromJson(extra, Map.class));
        // a custom ring's scene names the ring, as the alarm list shows it
        Map<String, Object> scene = extra != null && extra.has("scene_id")
                ? AlarmContentIntents.scene(call.speaker, extra.get("scene_id").getAsInt()) : null;
        if (scene != null) ((Map<String, Object>) a.get("extra_info")).put("ring_text", scene.get("title"));
        a.put("text", describe(week, hhmm));
        return a;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "alarm_list", call -> {
            List<Map<String, Object>> list = new ArrayList<>(alarms(call.speaker));
            list.sort(Comparator.comparing(a -> (String) a.get("clock")));
            return list;
        });
        server.register("BizApp", "alarm_detail", call -> {
            Map<String, Object> a = find(call.speaker, call.number("alarm_id", -1));
            if (a == null) throw new CloudError(404007, "闹钟不存在");
            return a;
        });
        server.register("BizApp", "set_alarm", call -> {
            if (alarms(call.speaker).size() >= MAX) throw new CloudError(422012, "最多只能设置" + MAX + "个闹钟");
            Map<String, Object> a = build(call, newId(), null);
            alarms(call.speaker).add(a);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("alarm_id", a.get("alarm_id"));
            result.put("is_set", true);
            result.put("msg", "闹钟设置成功，" + a.get("text"));
            return result;
        });
        server.register("BizApp", "modify_alarm", call -> {
            Map<String, Object> old = find(call.speaker, call.number("alarm_id", -1));
            if (old == null) throw new CloudError(404007, "闹钟不存在");
            Map<String, Object> a = build(call, newId(), old);
            List<Map<String, Object>> list = alarms(call.speaker);
            list.set(list.indexOf(old), a);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("is_modified", true);
            result.put("new_alarm_id", a.get("alarm_id"));
            result.put("msg", "闹钟已修改，" + a.get("text"));
            return result;
        });
        server.register("BizApp", "delete_alarm", call -> {
            Map<String, Object> a = find(call.speaker, call.number("alarm_id", -1));
            return java.util.Collections.singletonMap("is_deleted", a != null && alarms(call.speaker).remove(a));
        });
    }
}
