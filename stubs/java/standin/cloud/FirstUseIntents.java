package standin.cloud;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cloud stand-in: a speaker's first-use education (BizUser firstBootEdu: whether the first-boot guide
 * is still to show, until the app reports it complete) and the greeting's recommendations (BizUser
 * hiRecommand: the albums the speaker played, its music then its children's songs, newest first, each
 * with the words that play it). The
 * stand-in has no guide or help video: the video entries are empty.
 */
public final class FirstUseIntents {

    static class Edu {
        boolean complete;
    }

    private FirstUseIntents() {
    }

    /** Whether the speaker's first-boot education was completed. */
    public static boolean eduComplete(Speaker speaker) {
        return speaker.part("firstBootEdu", Edu::new).complete;
    }

    static void install(CloudServer server) {
        server.register("BizUser", "firstBootEdu", call -> {
            // the app's request sends its slots as a one-element list
            JsonElement slots = call.rawSlots != null && call.rawSlots.isJsonArray() && call.rawSlots.getAsJsonArray().size() > 0
                    ? call.rawSlots.getAsJsonArray().get(0) : call.slots;
            if ("yes".equals(CloudServer.str(slots.getAsJsonObject(), "edu_complete"))) call.speaker.part("firstBootEdu", Edu::new).complete = true;
            boolean show = !eduComplete(call.speaker);
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("pic_url", "");
            video.put("vedio_url", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_show", show);
            data.put("need_show_with_coldstart", show);
            data.put("vedio_file", video);
            data.put("xmly_page", "");
            return data;
        });
        server.register("BizUser", "hiRecommand", call -> {
            Set<String> albums = new LinkedHashSet<>();
            for (String domain : new String[] {"BizMusic", "BizChildrenSong"}) {
                for (Map<String, Object> item : MusicHistoryIntents.items(call.speaker, domain)) albums.add((String) item.get("album"));
            }
            List<Map<String, Object>> recommand = new ArrayList<>();
            for (String album : albums) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("albums_title", album);
                r.put("order_text", "播放" + album);
                r.put("cover_url_large", "");
                recommand.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recommand", recommand);
            data.put("vedio_file", new ArrayList<>());
            return data;
        });
    }
}
