package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: the user's favourites (music, radio/FM, children's songs, children's stories):
 * paged lists newest first, add, delete one, delete several, counts per kind.
 */
public final class FavouriteIntents {

    public static final String MUSIC = "music", FM = "fm", CHILDREN_SONG = "children_song", CHILDREN_STORY = "children_story";
    private static final String[][] NAMES = {{MUSIC, "音乐", "BizMusic"}, {FM, "电台", "BizFm"},
            {CHILDREN_SONG, "儿歌", "BizChildrenSong"}, {CHILDREN_STORY, "故事", "BizFm"}};

    private FavouriteIntents() {
    }

    /** kind -> items, newest first. */
    static Map<String, List<Map<String, Object>>> store(Speaker speaker) {
        return speaker.part("favourites", () -> {
            Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
            for (String[] n : NAMES) m.put(n[0], new ArrayList<>());
            return m;
        });
    }

    public static boolean isCollected(Speaker speaker, String kind, String trackId) {
        List<Map<String, Object>> list = store(speaker).get(kind);
        if (list == null) return false;
        for (Map<String, Object> item : list) if (trackId != null && trackId.equals(item.get("track_id"))) return true;
        return false;
    }

    public static int count(Speaker speaker, String kind) {
        return store(speaker).get(kind).size();
    }

    /** Adds an item (the speaker side, e.g. "收藏这首歌"); an item already there is not added twice. */
    public static void add(Speaker speaker, String kind, String trackId, String title, String artist, String album) {
        synchronized (speaker) {
            if (isCollected(speaker, kind, trackId)) return;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("track_id", trackId);
            item.put("title", title);
            item.put("artist", artist);
            item.put("album", album);
            item.put("album_id", "album-" + album);
            item.put("source", "1");
            item.put("sub_source", "");
            item.put("category", kind);
            store(speaker).get(kind).add(0, item);
        }
    }

    /** The content has no copyright for this item (the list carries it with copyright 0). */
    public static void withoutCopyright(Speaker speaker, String kind, String trackId) {
        for (Map<String, Object> item : store(speaker).get(kind)) if (trackId.equals(item.get("track_id"))) item.put("copyright", 0);
    }

    static void install(CloudServer server) {
        list(server, "BizMusic", "collection", MUSIC);
        list(server, "BizFm", "collection", FM);
        list(server, "BizChildrenSong", "collection", CHILDREN_SONG);
        list(server, "BizFm", "childrenStoryCollection", CHILDREN_STORY);
        collect(server, "BizMusic", "collect", MUSIC);
        collect(server, "BizFm", "collect", FM);
        collect(server, "BizChildrenSong", "collect", CHILDREN_SONG);
        collect(server, "BizFm", "collectChildrenStory", CHILDREN_STORY);
        deleteOne(server, "BizMusic", "delCollection", MUSIC);
        deleteOne(server, "BizFm", "delCollection", FM);
        deleteMany(server, "BizMusic", "batchDelCollection", MUSIC);
        deleteMany(server, "BizFm", "delCollectionBatch", FM);
        deleteMany(server, "BizChildrenSong", "batchDeletion", CHILDREN_SONG);
        deleteMany(server, "BizFm", "batchChildrenStory", CHILDREN_STORY);
        server.register("BizCollection", "statistic", call -> {
            List<Map<String, Object>> stats = new ArrayList<>();
            for (String[] n : NAMES) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("domain", n[0]);
                s.put("name", n[1]);
                s.put("count", count(call.speaker, n[0]));
                stats.add(s);
            }
            return java.util.Collections.singletonMap("statistic", stats);
        });
    }

    private static void list(CloudServer server, String domain, String intent, String kind) {
        server.register(domain, intent, call -> {
            int page = call.integer("page", 1);
            int size = call.integer("pageSize", 10);
            if (page < 1 || size < 1) throw new CloudError(400003, "bad page " + page + "/" + size);
            List<Map<String, Object>> all = store(call.speaker).get(kind);
            int from = Math.min((page - 1) * size, all.size());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", all.size());
            result.put("is_login", true);
            result.put("list", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
            return result;
        });
    }

    private static void collect(CloudServer server, String domain, String intent, String kind) {
        server.register(domain, intent, call -> {
            String trackId = call.need("track_id");
            if (isCollected(call.speaker, kind, trackId)) throw new CloudError(409001, "已经收藏过了");
            String title = call.str("title");
            if (title.isEmpty()) {
                PlayerIntents.Track t = PlayerIntents.current(call.speaker);
                if (t == null || !trackId.equals(t.track_id)) throw new CloudError(404002, "找不到这首内容");
                add(call.speaker, kind, trackId, t.track, t.artist, t.album);
            } else {
                add(call.speaker, kind, trackId, title, call.str("artist"), call.str("album"));
            }
            return java.util.Collections.singletonMap("message", "收藏成功");
        });
    }

    private static void deleteOne(CloudServer server, String domain, String intent, String kind) {
        server.register(domain, intent, call -> {
            if (!remove(call.speaker, kind, call.need("track_id"))) throw new CloudError(404003, "没有这条收藏");
            return java.util.Collections.singletonMap("message", "取消收藏成功");
        });
    }

    private static void deleteMany(CloudServer server, String domain, String intent, String kind) {
        server.register(domain, intent, call -> {
            int removed = 0;
            JsonElement list = call.slots.get("list");
            if (list == null && call.rawSlots != null && call.rawSlots.isJsonArray()) list = call.rawSlots;
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new CloudError(400002, "missing list");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (remove(call.speaker, kind, CloudServer.str(o, "track_id"))) removed++;
            }
            // the favourites screen takes exactly "success" as done (HammerMessageBean.isSuccess); none removed is no success
            return java.util.Collections.singletonMap("message", removed > 0 ? "success" : "已删除0条");
        });
    }

    private static boolean remove(Speaker speaker, String kind, String trackId) {
        return store(speaker).get(kind).removeIf(item -> trackId.equals(item.get("track_id")));
    }
}
