package standin.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: the user's custom voice commands: a command word and what the speaker does
 * (say a text, play music/radio/program), kept as the JSON text of the action. Words are unique per speaker, 2 to 20 characters, and a
 * speaker holds at most MAX commands. The command market (BizApp command_market_*) is a small catalogue of public
 * commands held here; collecting one adds it to the speaker's own commands as "create" does.
 */
public final class CommandIntents {

    public static final int MAX = 20;

    /** The market's public commands: their word and action; the id is the place in the list plus one. */
    static final String[][] MARKET = {
            {"我出门了", "{\"domain\":\"sound_player\",\"intent\":\"play\",\"text\":\"路上注意安全\",\"slots\":{\"answer_text\":\"路上注意安全\"}}"},
            {"我回来了", "{\"domain\":\"sound_player\",\"intent\":\"play\",\"text\":\"欢迎回家\",\"slots\":{\"answer_text\":\"欢迎回家\"}}"},
            {"放松一下", "{\"domain\":\"music\",\"intent\":\"play\",\"text\":\"轻音乐\",\"slots\":{\"keyword\":\"轻音乐\"}}"},
    };

    static class Store {
        final List<Map<String, Object>> commands = new ArrayList<>();
        int nextId = 1;
    }

    private CommandIntents() {
    }

    static Store store(Speaker speaker) {
        return speaker.part("commands", Store::new);
    }

    static Map<String, Object> byWord(Speaker speaker, String word) {
        for (Map<String, Object> c : store(speaker).commands) if (word.equals(c.get("command_text"))) return c;
        return null;
    }

    static Map<String, Object> byId(Speaker speaker, int id) {
        for (Map<String, Object> c : store(speaker).commands) if (((Number) c.get("command_id")).intValue() == id) return c;
        return null;
    }

    /**
     * What the speaker answers when the words are a command word: for a "say" command
     * (sound_player) its answer_text, else what it starts to play.
     */
    static String reply(Speaker speaker, String words) {
        Map<String, Object> c = byWord(speaker, words);
        if (c == null) return null;
        Map<String, Object> action = new com.google.gson.Gson().fromJson((String) c.get("action"), Map.class);
        Map<String, Object> slots = (Map<String, Object>) action.get("slots");
        if ("sound_player".equals(action.get("domain")) && slots != null && slots.get("answer_text") != null) {
            return String.valueOf(slots.get("answer_text"));
        }
        Object what = slots == null || slots.isEmpty() ? action.get("text") : slots.values().iterator().next();
        return "好的，为你播放" + what;
    }

    private static String checkWord(String word) {
        if (word.length() < 2) return "指令太短了，至少2个字";
        if (word.length() > 20) return "指令太长了，最多20个字";
        return null;
    }

    static void install(CloudServer server) {
        server.register("BizAiCommand", "wordCheck", call -> {
            String word = call.need("command_text").trim();
            String problem = checkWord(word);
            if (problem == null && byWord(call.speaker, word) != null) problem = "该指令已存在";
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", problem == null);
            result.put("text", problem == null ? "" : problem);
            return result;
        });
        // What the command does must name something to say or play: a domain and one filled slot.
        server.register("BizAiCommand", "resourceCheck", call -> {
            JsonObject action = call.object("action");
            String problem = null;
            if (action == null || CloudServer.str(action, "domain").isEmpty()) {
                problem = "请选择指令要做的事";
            } else {
                boolean filled = false;
                JsonObject slots = action.has("slots") && action.get("slots").isJsonObject() ? action.getAsJsonObject("slots") : new JsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> e : slots.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().trim().isEmpty()) filled = true;
                }
                if (!filled) problem = "请填写要说的话或要播放的内容";
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", problem == null);
            result.put("text", problem == null ? "" : problem);
            return result;
        });
        server.register("BizAiCommand", "create", call -> {
            String word = call.need("command_text").trim();
            String problem = checkWord(word);
            if (problem != null) throw new CloudError(422001, problem);
            if (byWord(call.speaker, word) != null) throw new CloudError(409002, "该指令已存在");
            Store s = store(call.speaker);
            if (s.commands.size() >= MAX) throw new CloudError(422002, "最多只能创建" + MAX + "条指令");
            Map<String, Object> c = command(call, s.nextId++, word);
            s.commands.add(c);
            return answer(c, true, false);
        });
        server.register("BizAiCommand", "update", call -> {
            int id = call.integer("command_id", -1);
            Map<String, Object> old = byId(call.speaker, id);
            if (old == null) throw new CloudError(404005, "指令不存在");
            String word = call.need("command_text").trim();
            String problem = checkWord(word);
            if (problem != null) throw new CloudError(422001, problem);
            Map<String, Object> other = byWord(call.speaker, word);
            if (other != null && other != old) throw new CloudError(409002, "该指令已存在");
            Map<String, Object> c = command(call, id, word);
            List<Map<String, Object>> list = store(call.speaker).commands;
            list.set(list.indexOf(old), c);
            return answer(c, false, true);
        });
        server.register("BizAiCommand", "delete", call -> {
            Map<String, Object> c = byId(call.speaker, call.integer("command_id", -1));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("is_delete", c != null && store(call.speaker).commands.remove(c));
            result.put("msg", c == null ? "指令不存在" : "删除成功");
            return result;
        });
        server.register("BizAiCommand", "lists", call ->
                java.util.Collections.singletonMap("data", new ArrayList<>(store(call.speaker).commands)));
        server.register("BizApp", "command_market_list", call -> {
            List<Map<String, Object>> details = new ArrayList<>();
            for (int i = 1; i <= MARKET.length; i++) details.add(market(call.speaker, i));
            return java.util.Collections.singletonMap("details", details);
        });
        server.register("BizApp", "command_market_detail", call -> {
            int id = call.integer("market_command_id", -1);
            boolean known = id >= 1 && id <= MARKET.length;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("res", known);
            result.put("msg", known ? "" : "口令不存在");
            if (known) result.put("detail", market(call.speaker, id));
            return result;
        });
        server.register("BizApp", "command_market_collect", call -> {
            int id = call.integer("market_command_id", -1);
            if (id < 1 || id > MARKET.length) throw new CloudError(404005, "口令不存在");
            Store s = store(call.speaker);
            String problem = byWord(call.speaker, MARKET[id - 1][0]) != null ? "该指令已存在"
                    : s.commands.size() >= MAX ? "最多只能创建" + MAX + "条指令" : null;
            if (problem == null) s.commands.add(command(s.nextId++, MARKET[id - 1][0],
                    com.google.gson.JsonParser.parseString(MARKET[id - 1][1]).getAsJsonObject(), 0));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("is_collect", problem == null);
            result.put("desc", problem == null ? "领取成功" : problem);
            return result;
        });
    }

    /** A market entry as the list and the detail read it; collected when the speaker has a command of its word. */
    private static Map<String, Object> market(Speaker speaker, int id) {
        Map<String, Object> c = command(id, MARKET[id - 1][0], com.google.gson.JsonParser.parseString(MARKET[id - 1][1]).getAsJsonObject(), 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("market_command_id", id);
        for (String k : new String[]{"command_text", "domain", "intent", "text", "display_info"}) m.put(k, c.get(k));
        m.put("is_collect", byWord(speaker, MARKET[id - 1][0]) != null);
        return m;
    }

    private static Map<String, Object> command(IntentCall call, int id, String word) {
        JsonObject action = call.object("action");
        if (action == null || CloudServer.str(action, "domain").isEmpty()) throw new CloudError(400002, "missing action");
        return command(id, word, action, call.integer("is_example", 0));
    }

    private static Map<String, Object> command(int id, String word, JsonObject action, int isExample) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("command_id", id);
        c.put("command_text", word);
        c.put("is_example", isExample);
        c.put("action", action.toString());
        c.put("domain", CloudServer.str(action, "domain"));
        c.put("intent", CloudServer.str(action, "intent"));
        c.put("text", CloudServer.str(action, "text"));
        // how the lists show it: what the user says, what the speaker answers (its sentence, or what it plays)
        JsonObject slots = action.has("slots") && action.get("slots").isJsonObject() ? action.getAsJsonObject("slots") : new JsonObject();
        JsonObject display = new JsonObject(), request = new JsonObject(), response = new JsonObject();
        request.addProperty("text", word);
        response.addProperty("text", slots.has("answer_text") ? CloudServer.str(slots, "answer_text") : CloudServer.str(action, "text"));
        display.add("request_info", request);
        display.add("response_info", response);
        c.put("display_info", display.toString());
        return c;
    }

    private static Map<String, Object> answer(Map<String, Object> c, boolean created, boolean updated) {
        Map<String, Object> r = new LinkedHashMap<>(c);
        r.remove("action");
        r.put("create_res", created);
        r.put("update_res", updated);
        r.put("msg", created ? "创建成功" : "修改成功");
        return r;
    }
}
