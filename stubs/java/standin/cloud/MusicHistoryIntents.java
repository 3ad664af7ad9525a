package standin.cloud;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: what a speaker played from its music and children's-song sources (newest first),
 * listed and trimmed by the app's history tabs (BizMusic / BizChildrenSong historyPlaylist,
 * dropFromHistoryPlaylist).
 */
public final class MusicHistoryIntents {
    private MusicHistoryIntents() {
    }

    /** domain -> items, newest first. */
    public static List<Map<String, Object>> items(Speaker speaker, String domain) {
        Map<String, List<Map<String, Object>>> all = speaker.part("musicHistory", LinkedHashMap::new);
        return all.computeIfAbsent(domain, k -> new ArrayList<>());
    }

    /** The speaker played a track (the speaker side); a track played before moves to the top. */
    public static void played(Speaker speaker, String domain, String trackId, String title, String artist, String album) {
        synchronized (speaker) {
            List<Map<String, Object>> list = items(speaker, domain);
            list.removeIf(i -> trackId.equals(i.get("track_id")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("track_id", trackId);
            item.put("title", title);
            item.put("artist", artist);
            item.put("album", album);
            item.put("album_id", "album-" + album);
            item.put("source", "1");
            item.put("image", "");
            list.add(0, item);
        }
    }

    static void install(CloudServer server) {
        for (String domain : new String[] {"BizMusic", "BizChildrenSong"}) {
            server.register(domain, "historyPlaylist", call -> {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("list", new ArrayList<>(items(call.speaker, domain)));
                return result;
            });
            server.register(domain, "dropFromHistoryPlaylist", call -> {
                JsonElement list = call.slots.get("list");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new CloudError(400002, "missing list");
                int removed = 0;
                for (JsonElement e : list.getAsJsonArray()) {
                    String trackId = CloudServer.str(e.getAsJsonObject(), "track_id");
                    removed += items(call.speaker, domain).removeIf(i -> trackId.equals(i.get("track_id"))) ? 1 : 0;
                }
                if (removed == 0) throw new CloudError(404003, "没有这条记录");
                return java.util.Collections.singletonMap("message", "success");
            });
        }
    }
}
