package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: an alarm's custom ring and album content. check_simple_step checks one step (its
 * domain, step type and the words typed: each {n} of the step's text needs a word; FM/AM a frequency
 * in the band) and describes it; set_simple_scene keeps the steps as a scene of the speaker (the
 * alarm names its scene_id), simple_scene_detail gives it back. Under PATH (train.listen.url): the
 * album alarm's tabs (get_tab_list) and a tab's albums (get_tab_data).
 */
public final class AlarmContentIntents {

    public static final String PATH = "/app/train_listen";
    /** step type -> domain, what the speaker does. */
    private static final Map<Integer, String[]> STEPS = new LinkedHashMap<>();
    private static final String[][] TABS = {{"1", "英语启蒙"}, {"2", "国学经典"}};
    /** tab id, album id, title. */
    private static final String[][] ALBUMS = {{"1", "9001", "英文儿歌晨听"}, {"1", "9002", "自然拼读"},
            {"2", "9003", "三字经诵读"}, {"2", "9004", "唐诗三百首"}};

    static {
        String[] steps = {"101 weather 播报天气", "201 music 播放{0}的歌曲", "202 music 播放{0}",
                "203 music 播放{0}的{1}", "204 music 播放{0}音乐", "210 music 随便听听", "301 fm 播放{0}",
                "302 fm 播放{0}", "303 fm 播放{0}主播的{1}", "311 fm 播放{0}", "312 fm 播放FM{0}",
                "313 fm 播放AM{0}", "401 news 播放最新新闻", "402 news 播放{0}新闻"};
        for (String s : steps) STEPS.put(Integer.parseInt(s.substring(0, 3)), s.substring(4).split(" "));
    }

    private AlarmContentIntents() {
    }

    /** The scenes the speaker keeps, each with its scene_id, title and steps. */
    public static List<Map<String, Object>> scenes(Speaker speaker) {
        return speaker.part("alarmScenes", ArrayList::new);
    }

    /** The speaker's scene of that id, or null. */
    static Map<String, Object> scene(Speaker speaker, int sceneId) {
        for (Map<String, Object> s : scenes(speaker)) if (s.get("scene_id").equals(sceneId)) return s;
        return null;
    }

    /** What the step plays, or CloudError with what is wrong with it. */
    static String describe(JsonObject step) {
        int type = step.has("step_type") ? step.get("step_type").getAsInt() : 0;
        String[] rule = STEPS.get(type);
        if (rule == null || !rule[0].equals(CloudServer.str(step, "domain"))) throw new CloudError(422020, "不支持这种内容");
        String text = rule[1];
        JsonElement params = step.get("params");
        for (int i = 0; params != null && params.isJsonArray() && i < params.getAsJsonArray().size(); i++) {
            String word = params.getAsJsonArray().get(i).getAsString().trim();
            if (type == 312 || type == 313) {
                double f = word.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(word) : -1;
                if (type == 312 ? f < 87.5 || f > 108 : f < 531 || f > 1602) throw new CloudError(422021, "没有这个频率的电台");
            }
            if (!word.isEmpty()) text = text.replace("{" + i + "}", word);
        }
        if (text.contains("{")) throw new CloudError(422022, "请把内容填写完整");
        return text;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "check_simple_step", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                answer.put("desc", describe(call.slots));
                answer.put("is_valid", true);
            } catch (CloudError e) {
                answer.put("is_valid", false);
                answer.put("msg", e.getMessage());
            }
            return answer;
        });
        server.register("BizApp", "set_simple_scene", call -> {
            List<Map<String, Object>> steps = new ArrayList<>();
            List<String> descs = new ArrayList<>();
            for (JsonElement e : call.rawSlots != null && call.rawSlots.isJsonArray() ? call.rawSlots.getAsJsonArray() : new com.google.gson.JsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> step = call.server.gson().fromJson(e, Map.class);
                descs.add(describe(e.getAsJsonObject()));
                step.put("desc", descs.get(descs.size() - 1));
                step.put("seq", steps.size() + 1);
                steps.add(step);
            }
            if (steps.isEmpty()) throw new CloudError(400002, "missing steps");
            Map<String, Object> scene = new LinkedHashMap<>();
            scene.put("scene_id", 11 + scenes(call.speaker).size());
            scene.put("title", String.join("，", descs));
            scene.put("steps", steps);
            scenes(call.speaker).add(scene);
            return scene;
        });
        server.register("BizApp", "simple_scene_detail", call -> {
            Map<String, Object> scene = scene(call.speaker, call.integer("scene_id", -1));
            if (scene == null) throw new CloudError(404008, "场景不存在");
            return scene;
        });
        server.context(PATH, exchange -> {
            Map<String, String> q = CloudServer.form(exchange);
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            if (exchange.getRequestURI().getPath().endsWith("/get_tab_list")) {
                answer.put("tab_index", Integer.parseInt(TABS[0][0]));
                for (String[] t : TABS) {
                    if (t[0].equals(q.get("tab_id"))) answer.put("tab_index", Integer.parseInt(t[0]));
                    list.add(Map.of("tab_id", Integer.parseInt(t[0]), "tab_title", t[1], "tab_type", 1));
                }
                answer.put("tabs", list);
                answer.put("total", list.size());
            } else {
                for (String[] a : ALBUMS) {
                    if (a[0].equals(q.get("tab_id"))) list.add(Map.of("album_id", a[1], "album_title", a[2]));
                }
                int size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "20")));
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
                answer.put("current_page", page);
                answer.put("total_count", list.size());
                answer.put("total_page", (list.size() + size - 1) / size);
                answer.put("list", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
            }
            CloudServer.reply(exchange, 200, server.gson().toJson(answer));
        });
    }
}
