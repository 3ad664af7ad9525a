package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in (part D): the speaker's custom wake words. Each speaker starts with its built-in
 * word (type "0", enabled); add() gives it a custom one, pending creation ("3").
 */
public final class WakeWordIntents {
    private static int nextId = 100;

    private WakeWordIntents() {
    }

    static List<Map<String, Object>> words(Speaker speaker) {
        return speaker.part("wake_words", () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(word(1, "0", "1", "小明同学", "xiao3 ming2 tong2 xue2"));
            return list;
        });
    }

    private static Map<String, Object> word(int id, String type, String status, String text, String spelling) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", id);
        w.put("type", type);
        w.put("status", status);
        w.put("wake_word", text);
        w.put("wake_word_speaker", "");
        w.put("wake_word_spelling", spelling);
        return w;
    }

    /** A custom word of the speaker, pending creation; returns its id. */
    public static synchronized int add(Speaker speaker, String text, String spelling) {
        int id = ++nextId;
        words(speaker).add(word(id, "1", "3", text, spelling));
        return id;
    }

    public static void install(CloudServer server) {
        server.register("BizApp", "wake_word_list", call -> new ArrayList<>(words(call.speaker)));
    }
}
