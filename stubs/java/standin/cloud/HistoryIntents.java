package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Cloud stand-in: the conversation history of a speaker (what was said and answered, with the card an
 * answer shows, and the messages pushed to the phone), paged newest first against a timeline snapshot,
 * and per-item feedback; a music answer carries the reasons a user may give against it (music_feedback
 * keeps those chosen with it). The home screen's card and the Content tab's line read the newest exchange.
 */
public final class HistoryIntents {

    /** createTs in seconds, as the app reads it: when the exchange happens, and after the last one. */
    private static final AtomicLong CLOCK = new AtomicLong();
    static final String[] FEEDBACK = {"like", "dislike"};
    /** The reasons a user may give against a music answer: id, text. */
    static final Object[][] MUSIC_REASONS = {{1, "歌曲错了"}, {2, "版本错了"}, {52, "音质不好"}, {51, "就是不喜欢"}};

    private HistoryIntents() {
    }

    /** Items oldest first. */
    static List<Map<String, Object>> items(Speaker speaker) {
        return speaker.part("history", ArrayList::new);
    }

    /** One exchange goes into the history; returns its id. */
    public static String record(Speaker speaker, String text, String answer) {
        return record(speaker, text, answer, null);
    }

    /**
     * One exchange whose answer shows a card: the card as the cloud sends it (its "ui" entries, each a
     * type with its attr/custom/bg/skillIcon values), null for a text card; the card's text is the answer.
     */
    public static String record(Speaker speaker, String text, String answer, Map<String, Object> card) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("text", text);
        request.put("domain", "chat");
        request.put("intent", "chat");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("text", answer);
        Map<String, Object> shown = new LinkedHashMap<>();
        if (card != null) shown.putAll(card);
        shown.put("text", answer); // what the app shows
        response.put("card", shown);
        return add(speaker, request, response);
    }

    /**
     * A music request ("播放…"): the answer shows what plays (an ImageText card titled with it) and
     * carries the reasons the user may give against it.
     */
    public static String music(Speaker speaker, String text, String answer, String what) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("text", text);
        request.put("domain", "music");
        request.put("intent", "play");
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("title", what);
        attr.put("image", "");
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("type", "ImageText");
        ui.put("attr", attr);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("ui", java.util.Collections.singletonList(ui));
        card.put("text", answer);
        List<Map<String, Object>> options = new ArrayList<>();
        for (Object[] r : MUSIC_REASONS) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("rid", r[0]);
            option.put("rstr", r[1]);
            options.add(option);
        }
        Map<String, Object> feedbackOption = new LinkedHashMap<>();
        feedbackOption.put("title", "请选择原因");
        feedbackOption.put("options", options);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("text", answer);
        response.put("card", card);
        response.put("feedbackOption", feedbackOption);
        return add(speaker, request, response);
    }

    /**
     * A message the cloud pushed to the phone (domain BizPush, no one spoke): its text and its data
     * entry (imageUrl, linkUrl, appContent, minAndroidVersion; with "0" there the app shows it as a plain row).
     */
    public static String push(Speaker speaker, String text, Map<String, Object> data) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("text", "");
        request.put("domain", "BizPush");
        request.put("intent", "push");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("text", text);
        response.put("data", java.util.Collections.singletonList(data));
        return add(speaker, request, response);
    }

    private static String add(Speaker speaker, Map<String, Object> request, Map<String, Object> response) {
        synchronized (speaker) {
            long ts = CLOCK.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() / 1000));
            Map<String, Object> item = new LinkedHashMap<>();
            String id = String.valueOf(ts); // numeric: the app sorts the items by their id
            item.put("historyId", id);
            item.put("sid", id);
            item.put("createTs", ts);
            item.put("request", request);
            item.put("response", response);
            items(speaker).add(item);
            return id;
        }
    }

    /** The newest exchange (null if none). */
    public static Map<String, Object> latest(Speaker speaker) {
        List<Map<String, Object>> all = items(speaker);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public static Map<String, Object> find(Speaker speaker, String historyId) {
        for (Map<String, Object> item : items(speaker)) if (historyId.equals(item.get("historyId"))) return item;
        return null;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "queryHistory", call -> {
            int offset = call.integer("offset", 0);
            int num = call.integer("num", 10);
            if (offset < 0 || num < 1) throw new CloudError(400003, "bad page " + offset + "/" + num);
            long timeLine = call.number("timeLine", 0);
            List<Map<String, Object>> all = items(call.speaker);
            long snapshot = timeLine > 0 ? timeLine : all.isEmpty() ? CLOCK.get() : (long) all.get(all.size() - 1).get("createTs");
            List<Map<String, Object>> visible = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                if ((long) all.get(i).get("createTs") <= snapshot) visible.add(all.get(i));
            }
            int from = Math.min(offset, visible.size());
            int to = Math.min(from + num, visible.size());
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("hasMore", to < visible.size());
            pageInfo.put("timeline", snapshot);
            pageInfo.put("count", to - from);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", new ArrayList<>(visible.subList(from, to)));
            result.put("pageInfo", pageInfo);
            return result;
        });
        server.register("BizApp", "feedbackHistory", call -> {
            Map<String, Object> item = find(call.speaker, call.need("history_id"));
            if (item == null) throw new CloudError(404004, "没有这条记录");
            String type = call.need("type");
            Map<String, Object> response = (Map<String, Object>) item.get("response");
            response.put("feedback", type);
            String text = call.str("feedback");
            if (!text.isEmpty()) response.put("feedbackText", text);
            return null;
        });
        // the reasons chosen against a music answer, kept with it; its feedback names them (the row reads it as given)
        server.register("BizApp", "music_feedback", call -> {
            Map<String, Object> item = find(call.speaker, call.need("history_id"));
            if (item == null) throw new CloudError(404004, "没有这条记录");
            Map<String, Object> response = (Map<String, Object>) item.get("response");
            if (response.get("feedbackOption") == null) throw new CloudError(400021, "这条回答不能反馈");
            List<String> chosen = new ArrayList<>();
            for (com.google.gson.JsonElement id : call.array("reason_id_arr")) {
                Object reason = null;
                for (Object[] r : MUSIC_REASONS) if ((int) r[0] == id.getAsInt()) reason = r[1];
                if (reason == null) throw new CloudError(400022, "没有这个原因 " + id);
                chosen.add((String) reason);
            }
            if (chosen.isEmpty()) throw new CloudError(400002, "missing reason_id_arr");
            response.put("feedback", String.join("|", chosen));
            return java.util.Collections.singletonMap("is_feedback", true);
        });
        // one exchange by its id (the day book's and a pushed order's buy read its order from it)
        server.register("BizApp", "queryHistoryItem", call -> {
            Map<String, Object> item = find(call.speaker, call.need("history_id"));
            if (item == null) throw new CloudError(404004, "没有这条记录");
            return item;
        });
        // the home screen's card of the newest exchange (none yet: an error, which its caller only logs)
        server.register("BizApp", "home_cover_history", call -> {
            Map<String, Object> latest = latest(call.speaker);
            if (latest == null) throw new CloudError(404005, "还没有对话");
            return java.util.Collections.singletonMap("list", java.util.Collections.singletonList(latest));
        });
        // the Content tab's line: the newest answer and when it came (none yet: empty, which the callers replace)
        server.register("BizApp", "home_query_info", call -> {
            Map<String, Object> latest = latest(call.speaker);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("latestCreateDt", latest == null ? 0L : latest.get("createTs"));
            info.put("latestTTS", latest == null ? "" : ((Map<String, Object>) latest.get("response")).get("text"));
            return info;
        });
    }
}
