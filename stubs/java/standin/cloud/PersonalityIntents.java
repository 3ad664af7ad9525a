package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: the speaker's personality (voice role). The catalog lists the roles (status "1"
 * online, "0" not yet; each with the speaker version it needs, its greetings and speed/pitch levels, the
 * current one's as last set); setting a role gives a request id, and its progress is 800 once the
 * speaker has switched, 806 when the speaker is offline.
 */
public final class PersonalityIntents {

    public static final int STATUS_SUCCESS = 800, STATUS_IN_PROGRESS = 801, STATUS_OFFLINE = 806;
    static final Object[][] ROLES = {{1, "小美", "温柔知性", "1"}, {2, "小萌", "活泼可爱", "1"}, {3, "大叔", "沉稳", "0"}};
    private static long nextRequest = 9000;

    static class State {
        int current = 1;
        int speed = 5, pit = 5;
        boolean online = true;
        final Map<Long, Integer> requests = new LinkedHashMap<>();
    }

    private PersonalityIntents() {
    }

    static State state(Speaker speaker) {
        return speaker.part("personality", State::new);
    }

    public static int current(Speaker speaker) {
        return state(speaker).current;
    }

    /** Whether the speaker is reachable for a role switch. */
    public static void setOnline(Speaker speaker, boolean online) {
        state(speaker).online = online;
    }

    private static Map<String, Object> role(Object[] r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r[0]);
        m.put("name", r[1]);
        m.put("desc", r[2]);
        m.put("status", r[3]);
        m.put("tts_per", "per" + r[0]);
        m.put("app_hi_txt", "你好，我是" + r[1]);
        m.put("app_hi_txt2", "听听我的声音");
        m.put("avatar_1", "http://127.0.0.1/avatar/" + r[0] + ".png");
        m.put("device_min_ver", "1.8.82");
        m.put("tts_speed", "5");
        m.put("tts_pit", "5");
        return m;
    }

    private static synchronized long newRequest() {
        return ++nextRequest;
    }

    static void install(CloudServer server) {
        server.register("Personality", "list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] r : ROLES) list.add(role(r));
            return java.util.Collections.singletonMap("list", list);
        });
        server.register("Personality", "getCurrConf", call -> {
            State s = state(call.speaker);
            Map<String, Object> result = new LinkedHashMap<>();
            for (Object[] r : ROLES) {
                if ((int) r[0] != s.current) continue;
                Map<String, Object> info = role(r);
                info.put("tts_speed", String.valueOf(s.speed));
                info.put("tts_pit", String.valueOf(s.pit));
                result.put("info", info);
            }
            boolean pending = s.requests.containsValue(STATUS_IN_PROGRESS);
            result.put("in_progress", pending);
            result.put("rst_code", 0);
            return result;
        });
        server.register("Personality", "set", call -> {
            State s = state(call.speaker);
            int id = call.integer("personality_id", -1);
            int speed = call.integer("tts_speed", 5), pit = call.integer("tts_pit", 5);
            if (speed < 0 || speed > 10 || pit < 0 || pit > 10) throw new CloudError(400003, "语速或音调超出范围");
            Object[] role = null;
            for (Object[] r : ROLES) if ((int) r[0] == id) role = r;
            if (role == null) throw new CloudError(404008, "没有这个角色");
            Map<String, Object> result = new LinkedHashMap<>();
            if (!"1".equals(role[3])) {
                result.put("rst_code", 778);
                result.put("rst_desc", "该角色暂未上线");
                return result;
            }
            long request = newRequest();
            if (s.online) {
                s.current = id;
                s.speed = speed;
                s.pit = pit;
                s.requests.put(request, STATUS_SUCCESS);
            } else {
                s.requests.put(request, STATUS_OFFLINE);
            }
            result.put("request_id", request);
            result.put("rst_code", 0);
            return result;
        });
        server.register("Personality", "progressStatus", call -> {
            Integer status = state(call.speaker).requests.get(call.number("request_id", -1));
            if (status == null) throw new CloudError(404009, "没有这个请求");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", status);
            result.put("user_msg", status == STATUS_SUCCESS ? "设置成功" : status == STATUS_OFFLINE ? "音箱不在线，请检查网络" : "设置中");
            return result;
        });
    }
}
