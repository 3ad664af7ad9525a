package standin.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in, app screens: wake-free mode, hourly chime, child mode, microphone, and the
 * feedback box with its replies. Install with install(CloudServer.start()).
 */
public final class ScreenIntents {

    static class Settings {
        String askFree = "0";
        boolean hourOn;
        int hourStart = 7;
        int hourEnd = 22;
        int childMode;
        boolean micOn = true;
    }

    /** One feedback the user sent, with the replies the support desk gave. */
    static class Suggestion {
        int id;
        String content;
        long created;
        List<String> replies = new ArrayList<>();
        boolean read = true;
    }

    static class Feedback {
        final List<Suggestion> suggestions = new ArrayList<>();
        int nextId = 1;
    }

    static final List<String> TEMPLATES = Arrays.asList("唤醒不灵敏", "识别不准确", "联网失败", "播放内容有问题");

    private ScreenIntents() {
    }

    static Settings settings(Speaker speaker) {
        return speaker.part("screens", Settings::new);
    }

    static Feedback feedback(Speaker speaker) {
        return speaker.part("feedback", Feedback::new);
    }

    /** The support desk answers a feedback: it becomes unread until the app marks it read. */
    public static void reply(Speaker speaker, int suggestId, String text) {
        for (Suggestion s : feedback(speaker).suggestions) {
            if (s.id == suggestId) {
                s.replies.add(text);
                s.read = false;
                return;
            }
        }
        throw new IllegalArgumentException("no feedback " + suggestId);
    }

    /** What the user has sent, newest last. */
    public static List<String> sentFeedback(Speaker speaker) {
        List<String> out = new ArrayList<>();
        for (Suggestion s : feedback(speaker).suggestions) out.add(s.content);
        return out;
    }

    public static String askFree(Speaker speaker) {
        return settings(speaker).askFree;
    }

    public static int childMode(Speaker speaker) {
        return settings(speaker).childMode;
    }

    public static void install(CloudServer server) {
        server.register("BizUser", "askFreeStatus", call -> status(settings(call.speaker).askFree));
        server.register("BizUser", "askFreeSwitch", call -> {
            String status = call.need("status");
            if (!"0".equals(status) && !"1".equals(status)) throw new CloudError(400003, "bad status: " + status);
            settings(call.speaker).askFree = status;
            return status(status);
        });
        server.register("BizClock", "getAppSet", call -> hourSet(settings(call.speaker)));
        server.register("BizClock", "setStartEnd", call -> {
            int start = call.integer("start_hour", -1);
            int end = call.integer("end_hour", -1);
            if (start < 0 || start > 23 || end < 0 || end > 23) throw new CloudError(400003, "hours out of range");
            Settings s = settings(call.speaker);
            s.hourStart = start;
            s.hourEnd = end;
            s.hourOn = "true".equals(call.str("is_on"));
            return hourSet(s);
        });
        server.register("BizApp", "get_child_mode", call -> childModeAnswer(settings(call.speaker)));
        server.register("BizApp", "set_child_mode", call -> {
            int mode = call.integer("child_mode", -1);
            if (mode != 0 && mode != 1) throw new CloudError(400003, "bad child_mode");
            settings(call.speaker).childMode = mode;
            return childModeAnswer(settings(call.speaker));
        });
        server.register("BizApp", "set_mic_status", call -> {
            settings(call.speaker).micOn = !"false".equals(call.str("status")) && !"0".equals(call.str("status"));
            return "ok";
        });
        server.register("BizApp", "feedbackSuggest", call -> {
            String text = call.need("suggest");
            Feedback f = feedback(call.speaker);
            Suggestion s = new Suggestion();
            s.id = f.nextId++;
            s.content = text;
            s.created = System.currentTimeMillis() / 1000;
            f.suggestions.add(s);
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("is_done", true);
            return done;
        });
        server.register("BizApp", "suggest_template", call -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("template", TEMPLATES);
            return t;
        });
        server.register("BizApp", "suggest_unread_num", call -> {
            int unread = 0;
            for (Suggestion s : feedback(call.speaker).suggestions) if (!s.read) unread++;
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("unread_num", unread);
            return n;
        });
        server.register("BizApp", "suggest_read", call -> {
            int id = call.integer("suggest_id", -1);
            for (Suggestion s : feedback(call.speaker).suggestions) {
                if (s.id == id) {
                    s.read = true;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("is_read", true);
                    return r;
                }
            }
            throw new CloudError(404001, "no feedback " + id);
        });
        server.register("BizApp", "suggest_list", call -> suggestPage(feedback(call.speaker),
                call.integer("last_cursor", 0), call.integer("page_size", 5)));
        installScreenLogin(server);
    }

    // Screen speaker sign-in by QR code: the key a screen speaker shows, the user's answer, the binding.

    /** key -> {speaker sn, answer: "1" allowed, "0" declined, null not yet}. */
    private static final Map<String, String[]> SCREEN_LOGINS = new java.util.concurrent.ConcurrentHashMap<>();

    /** A screen speaker asks for a sign-in key to show in its QR code. */
    public static String loginKey(String sn) {
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        SCREEN_LOGINS.put(key, new String[]{sn, null});
        return key;
    }

    /** The user's answer for this key: "1" allowed, "0" declined, null none yet. */
    public static String loginAnswer(String key) {
        String[] login = SCREEN_LOGINS.get(key);
        return login == null ? null : login[1];
    }

    static void installScreenLogin(CloudServer server) {
        server.register("biz_scauth", "set_bind_info", call -> {
            String[] login = SCREEN_LOGINS.get(call.need("k"));
            if (login == null) throw new CloudError(404001, "unknown key");
            login[1] = call.integer("authorized", 0) == 1 ? "1" : "0";
            if ("1".equals(login[1])) {
                AccountIntents.bind(CloudServer.str(call.params, "osAccessToken"), login[0], "屏幕音箱", "prod-4", "screen");
            }
            return "ok";
        });
        server.register("biz_scauth", "get_bind_progress", call -> {
            String[] login = SCREEN_LOGINS.get(call.need("k"));
            if (login == null) throw new CloudError(404001, "unknown key");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("progress", "1".equals(login[1]) ? 100 : 0);
            m.put("msg", "0".equals(login[1]) ? "已拒绝登录" : "");
            return m;
        });
    }

    static Map<String, Object> status(String status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("rst_code", "0");
        return m;
    }

    static Map<String, Object> hourSet(Settings s) {
        Map<String, Object> startEnd = new LinkedHashMap<>();
        startEnd.put("start_hour", s.hourStart);
        startEnd.put("end_hour", s.hourEnd);
        startEnd.put("is_on", s.hourOn);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("start_end", startEnd);
        return m;
    }

    static Map<String, Object> childModeAnswer(Settings s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("child_mode", s.childMode);
        return m;
    }

    /**
     * Newest first; a page starts after the suggestion with id lastCursor (0 = from the newest).
     */
    static Map<String, Object> suggestPage(Feedback f, int lastCursor, int pageSize) {
        if (pageSize <= 0) throw new CloudError(400003, "bad page_size");
        List<Suggestion> newest = new ArrayList<>(f.suggestions);
        java.util.Collections.reverse(newest);
        int from = 0;
        if (lastCursor > 0) {
            while (from < newest.size() && newest.get(from).id != lastCursor) from++;
            from++;
        }
        List<Object> page = new ArrayList<>();
        for (int i = from; i < newest.size() && page.size() < pageSize; i++) {
            Suggestion s = newest.get(i);
            Map<String, Object> suggest = new LinkedHashMap<>();
            suggest.put("suggest_id", s.id);
            suggest.put("suggest_content", s.content);
            suggest.put("create_dt", s.created);
            suggest.put("reply_status", s.replies.isEmpty() ? 0 : (s.read ? 2 : 1));
            List<Object> replies = new ArrayList<>();
            for (String r : s.replies) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("reply_content", r);
                reply.put("create_dt", s.created);
                replies.add(reply);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("suggests", java.util.Collections.singletonList(suggest));
            info.put("replys", replies);
            page.add(info);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("page_size", pageSize);
        pageInfo.put("total", newest.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("suggest_list", page);
        m.put("page_info", pageInfo);
        return m;
    }
}
