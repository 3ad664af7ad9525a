package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Cloud stand-in: the conversation history of a speaker (what was said and answered), paged newest
 * first against a timeline snapshot, and per-item feedback.
 */
public final class HistoryIntents {

    /** createTs in seconds, as the app reads it; each exchange one second after the last. */
    private static final AtomicLong CLOCK = new AtomicLong(System.currentTimeMillis() / 1000 - 86400);
    static final String[] FEEDBACK = {"like", "dislike"};

    private HistoryIntents() {
    }

    /** Items oldest first. */
    static List<Map<String, Object>> items(Speaker speaker) {
        return speaker.part("history", ArrayList::new);
    }

    /** One exchange goes into the history; returns its id. */
    public static String record(Speaker speaker, String text, String answer) {
        synchronized (speaker) {
            long ts = CLOCK.incrementAndGet();
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("text", text);
            request.put("domain", "chat");
            request.put("intent", "chat");
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("text", answer);
            response.put("card", java.util.Collections.singletonMap("text", answer)); // what the app shows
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
    }
}
