package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Cloud stand-in: the conversation history of a speaker (what was said and answered, with the card an
 * answer shows, and the messages pushed to the phone), paged newest first against a timeline snapshot,
 * and per-item feedback.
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
            long ts = CLOCK.incrementAndGet();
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
