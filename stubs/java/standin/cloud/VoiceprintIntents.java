package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: voiceprints of a speaker's users (for paying by voice). Registering starts a
 * pending voiceprint (step 1, the user reads to the speaker); once the speaker has recorded it
 * (speakerRecorded) it is step 2 and in the list. Nicknames are 1 to 10 characters and unique;
 * at most MAX voiceprints. No payment contract is ever signed here (enable stays false until a
 * test sets withholding).
 */
public final class VoiceprintIntents {

    public static final int MAX = 10;
    private static int nextId = 300;

    static class Store {
        final List<Map<String, Object>> done = new ArrayList<>();
        final Map<Integer, Map<String, Object>> pending = new LinkedHashMap<>();
    }

    private VoiceprintIntents() {
    }

    static Store store(Speaker speaker) {
        return speaker.part("voiceprint", Store::new);
    }

    private static synchronized int newId() {
        return ++nextId;
    }

    /** The speaker has recorded the user's reading: the voiceprint is registered. */
    public static void speakerRecorded(Speaker speaker, int id) {
        synchronized (speaker) {
            Map<String, Object> v = store(speaker).pending.remove(id);
            if (v != null) store(speaker).done.add(v);
        }
    }

    static Map<String, Object> find(Speaker speaker, int id) {
        for (Map<String, Object> v : store(speaker).done) if (((Number) v.get("id")).intValue() == id) return v;
        return null;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rst_code", 0);
        r.put("user_msg", "");
        return r;
    }

    private static Map<String, Object> refused(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rst_code", code);
        r.put("user_msg", msg);
        return r;
    }

    private static boolean nameTaken(Store s, String name, Object exceptId) {
        List<Map<String, Object>> all = new ArrayList<>(s.done);
        all.addAll(s.pending.values());
        for (Map<String, Object> v : all) if (name.equals(v.get("nick_name")) && !v.get("id").equals(exceptId)) return true;
        return false;
    }

    static void install(CloudServer server) {
        server.register("Voiceprint", "accountList", call -> {
            Map<String, Object> r = ok();
            r.put("voiceprint_list", new ArrayList<>(store(call.speaker).done));
            return r;
        });
        server.register("Voiceprint", "accountAdd", call -> {
            Store s = store(call.speaker);
            String name = call.str("nickname").trim();
            if (name.isEmpty() || name.length() > 10) return refused(1001, "昵称需为1到10个字");
            if (nameTaken(s, name, null)) return refused(1002, "昵称已被使用");
            if (s.done.size() + s.pending.size() >= MAX) return refused(1003, "最多注册" + MAX + "个声纹");
            Map<String, Object> v = new LinkedHashMap<>();
            int id = newId();
            v.put("id", id);
            v.put("nick_name", name);
            v.put("sex", call.str("sex"));
            v.put("age_bracket", call.str("age_bracket"));
            v.put("withholding", false);
            s.pending.put(id, v);
            Map<String, Object> r = ok();
            r.put("id", id);
            r.put("step", 1);
            return r;
        });
        server.register("Voiceprint", "registerStatus", call -> {
            int id = call.integer("voiceprint_id", -1);
            Store s = store(call.speaker);
            Map<String, Object> r = ok();
            if (s.pending.containsKey(id)) r.put("step", 1);
            else if (find(call.speaker, id) != null) r.put("step", 2);
            else return refused(1004, "声纹不存在");
            return r;
        });
        server.register("Voiceprint", "accountAddAbort", call -> {
            return store(call.speaker).pending.remove(call.integer("voiceprint_id", -1)) == null
                    ? refused(1004, "声纹不存在") : ok();
        });
        server.register("Voiceprint", "accountDel", call -> {
            Map<String, Object> v = find(call.speaker, call.integer("voiceprint_id", -1));
            if (v == null) return refused(1004, "声纹不存在");
            store(call.speaker).done.remove(v);
            return ok();
        });
        server.register("Voiceprint", "accountUpdate", call -> {
            Map<String, Object> v = find(call.speaker, call.integer("voiceprint_id", -1));
            if (v == null) return refused(1004, "声纹不存在");
            String name = call.str("nickname").trim();
            if (name.isEmpty() || name.length() > 10) return refused(1001, "昵称需为1到10个字");
            if (nameTaken(store(call.speaker), name, v.get("id"))) return refused(1002, "昵称已被使用");
            v.put("nick_name", name);
            return ok();
        });
        server.register("Voiceprint", "accountInfo", call -> {
            Map<String, Object> v = find(call.speaker, call.integer("voiceprint_id", -1));
            if (v == null) return refused(1004, "声纹不存在");
            Map<String, Object> r = ok();
            r.put("info", v);
            return r;
        });
        IntentHandler relation = call -> {
            Map<String, Object> v = find(call.speaker, call.integer("voiceprint_id", -1));
            if (v == null) return refused(1004, "声纹不存在");
            Map<String, Object> r = ok();
            r.put("enable", Boolean.TRUE.equals(v.get("withholding")));
            return r;
        };
        server.register("Voiceprint", "speakerRel", relation);
        server.register("Voiceprint", "wechatContractInfo", relation);
        server.register("Voiceprint", "delSpeakerRel", call -> {
            Map<String, Object> v = find(call.speaker, call.integer("voiceprint_id", -1));
            if (v == null) return refused(1004, "声纹不存在");
            v.put("withholding", false);
            return ok();
        });
        server.register("Voiceprint", "authorizationAbort", call -> ok());
        server.register("BizApp", "voicepayAdPic", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pic_url", "http://127.0.0.1/voicepay.png");
            r.put("link", "");
            return r;
        });
    }
}
