package standin.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: what the speaker plays and the remote control of it (mini player): media info,
 * speaker status, play/pause/next/previous/volume/play mode, sleep timer and play speed.
 */
public final class PlayerIntents {

    /** A playable item. */
    public static class Track {
        public String track_id, track, artist, album, album_id, image, source = "1", sub_source = "", item_type;

        public Track(String trackId, String title, String artist, String album, String category) {
            this.track_id = trackId;
            this.track = title;
            this.artist = artist;
            this.album = album;
            this.album_id = "album-" + album;
            this.item_type = category;
        }
    }

    static class Player {
        final List<Track> queue = new ArrayList<>();
        int index = -1;
        boolean playing;
        int volume = 50;
        boolean mic = true;
        String playMode = "order";
        String speed = "1.0";
        int powerOffRid;
        long powerOffEnd;
        boolean online = true;
    }

    /** Sleep timer choices: rid, text, minutes. */
    static final Object[][] POWER_OFF = {{0, "不开启", 0}, {1, "15分钟", 15}, {2, "30分钟", 30}, {3, "60分钟", 60}, {4, "90分钟", 90}};
    static final String[] SPEEDS = {"0.5", "0.75", "1.0", "1.25", "1.5", "2.0"};

    private PlayerIntents() {
    }

    static Player player(Speaker speaker) {
        return speaker.part("player", Player::new);
    }

    /** The speaker starts playing these tracks (what a voice request would do). */
    public static void play(Speaker speaker, Track... tracks) {
        synchronized (speaker) {
            Player p = player(speaker);
            p.queue.clear();
            for (Track t : tracks) p.queue.add(t);
            p.index = tracks.length == 0 ? -1 : 0;
            p.playing = tracks.length > 0;
        }
    }

    public static Track current(Speaker speaker) {
        Player p = player(speaker);
        return p.index < 0 ? null : p.queue.get(p.index);
    }

    public static boolean isPlaying(Speaker speaker) {
        return player(speaker).playing;
    }

    public static int volume(Speaker speaker) {
        return player(speaker).volume;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "getMediaPlayerInfo", call -> {
            Player p = player(call.speaker);
            Map<String, Object> result = new LinkedHashMap<>();
            Track t = current(call.speaker);
            if (t == null) {
                result.put("code", 1);
                return result;
            }
            Map<String, Object> item = new LinkedHashMap<>(call.server.gson().fromJson(call.server.gson().toJson(t), Map.class));
            item.put("is_collected", FavouriteIntents.isCollected(call.speaker, t.item_type, t.track_id));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("play_item", item);
            info.put("player", java.util.Collections.singletonMap("play_mode", p.playMode));
            info.put("speed_number", p.speed);
            result.put("code", 0);
            result.put("info", info);
            return result;
        });
        server.register("BizUser", "getStatus", call -> {
            Player p = player(call.speaker);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("onlineStatus", p.online ? 1 : 0);
            status.put("networkStatus", 1);
            status.put("volumeStatus", p.volume == 0 ? 0 : 1);
            status.put("micStatus", p.mic ? 1 : 0);
            status.put("volume", p.volume);
            Track t = current(call.speaker);
            status.put("action", t == null ? "stop" : p.playing ? "1" : "0");
            if (t != null) {
                Map<String, Object> vod = new LinkedHashMap<>();
                vod.put("domain", t.item_type);
                vod.put("album_id", t.album_id);
                vod.put("album_title", t.album);
                vod.put("track_id", t.track_id);
                vod.put("track", t.track);
                vod.put("artist", t.artist);
                vod.put("source", t.source);
                vod.put("sub_source", t.sub_source);
                status.put("action_vod", vod);
            }
            return status;
        });
        server.register("BizPush", "inverseControl", call -> {
            JsonObject args = call.object("args");
            return control(call.speaker, call.need("cmd"), CloudServer.str(args, "volume"), CloudServer.str(args, "play_mode"));
        });
        server.register("BizInverseControl", "inverseControlAction", call -> {
            JsonObject value = call.object("value");
            // 13: a text the user typed, which the speaker takes as if it were said to it
            if ("13".equals(call.str("action"))) return call.speaker.say(CloudServer.str(value, "text"));
            // the controls (pause, volume...) name the playing track too: only the other actions play the one named
            if (!ACTIONS.containsKey(call.str("action")) && !CloudServer.str(value, "track_id").isEmpty()) return playItem(call.speaker, value);
            String cmd = ACTIONS.get(call.need("action"));
            if (cmd == null) throw new CloudError(400004, "unsupported action " + call.str("action"));
            JsonObject slots = value == null ? null : value.getAsJsonObject("slots");
            return control(call.speaker, cmd, CloudServer.str(value, "volume"), CloudServer.str(slots, "play_mode"));
        });
        server.register("BizApp", "getPowerOff", call -> powerOff(player(call.speaker)));
        server.register("BizApp", "setPowerOff", call -> {
            Player p = player(call.speaker);
            int rid = call.integer("rid", -1);
            Object[] choice = null;
            for (Object[] c : POWER_OFF) if ((int) c[0] == rid) choice = c;
            if (choice == null) throw new CloudError(400003, "bad rid " + rid);
            p.powerOffRid = rid;
            p.powerOffEnd = rid == 0 ? 0 : System.currentTimeMillis() / 1000 + 60L * (int) choice[2];
            return powerOff(p);
        });
        server.register("BizApp", "get_speed_number_list", call -> {
            Player p = player(call.speaker);
            List<Map<String, Object>> radios = new ArrayList<>();
            for (int i = 0; i < SPEEDS.length; i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("rid", i);
                r.put("num", i);
                r.put("text", SPEEDS[i] + "X");
                r.put("is_choose", SPEEDS[i].equals(p.speed));
                radios.add(r);
            }
            return java.util.Collections.singletonMap("radios", radios);
        });
        server.register("BizApp", "set_speed_number", call -> {
            String speed = call.need("rid");
            if (!java.util.Arrays.asList(SPEEDS).contains(speed)) throw new CloudError(400003, "bad speed " + speed);
            player(call.speaker).speed = speed;
            return java.util.Collections.singletonMap("speed_number", speed);
        });
    }

    /** Action codes of the app's remote control and the command each stands for. */
    static final Map<String, String> ACTIONS = new LinkedHashMap<>();

    static {
        String[][] pairs = {{"0", "app_key_pause"}, {"1", "app_key_continue_play"}, {"2", "app_key_set_volume"},
                {"4", "app_key_next"}, {"5", "app_key_previous"}, {"6", "app_key_mic_on"}, {"7", "app_key_mic_off"},
                {"8", "app_key_set_play_mode"}, {"9", "app_key_set_play_mode"}, {"10", "app_key_set_play_mode"},
                {"20", "app_key_play"}, {"19", "app_key_update"}};
        for (String[] p : pairs) ACTIONS.put(p[0], p[1]);
    }

    /** Applies one remote-control command to the speaker's player. */
    static String control(Speaker speaker, String cmd, String volumeText, String playMode) {
        Player p = player(speaker);
        switch (cmd) {
            case "app_key_pause":
                if (current(speaker) == null) throw new CloudError(410001, "当前没有播放内容");
                p.playing = false;
                break;
            case "app_key_continue_play":
            case "app_key_play":
                if (current(speaker) == null) throw new CloudError(410001, "当前没有播放内容");
                p.playing = true;
                break;
            case "app_key_next":
                if (p.index + 1 >= p.queue.size()) throw new CloudError(410002, "已经是最后一首了");
                p.index++;
                p.playing = true;
                break;
            case "app_key_previous":
                if (p.index <= 0) throw new CloudError(410003, "已经是第一首了");
                p.index--;
                p.playing = true;
                break;
            case "app_key_set_volume": {
                int volume;
                try {
                    volume = Integer.parseInt(volumeText);
                } catch (NumberFormatException e) {
                    throw new CloudError(400003, "bad volume");
                }
                if (volume < 0 || volume > 100) throw new CloudError(400003, "bad volume " + volume);
                p.volume = volume;
                break;
            }
            case "app_key_set_play_mode":
                if (!java.util.Arrays.asList("single", "order", "random").contains(playMode)) {
                    throw new CloudError(400003, "bad play mode " + playMode);
                }
                p.playMode = playMode;
                break;
            case "app_key_mic_on":
            case "app_key_mic_off":
                p.mic = cmd.endsWith("on");
                break;
            case "app_key_update":
                return DeviceIntents.upgrade(speaker);
            default:
                throw new CloudError(400004, "unsupported cmd " + cmd);
        }
        return "ok";
    }

    private static Map<String, Object> powerOff(Player p) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> radios = new ArrayList<>();
        for (Object[] c : POWER_OFF) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("rid", c[0]);
            r.put("text", c[1]);
            r.put("duration", (int) c[2] * 60);
            r.put("end_ts", (int) c[0] == p.powerOffRid ? p.powerOffEnd : 0);
            r.put("is_choose", (int) c[0] == p.powerOffRid);
            radios.add(r);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("now_ts", now);
        result.put("radios", radios);
        return result;
    }

    /** The speaker is switched off or loses its network (or comes back). */
    public static void setOnline(Speaker speaker, boolean online) {
        player(speaker).online = online;
    }

    /** The app asks the speaker to play one album track (value: album_id, album_title, track_id, track). */
    static String playItem(Speaker speaker, JsonObject value) {
        if (!player(speaker).online) throw new CloudError(410004, "音箱不在线");
        Track t = new Track(CloudServer.str(value, "track_id"), CloudServer.str(value, "track"), "",
                CloudServer.str(value, "album_title"), CloudServer.str(value, "domain"));
        t.album_id = CloudServer.str(value, "album_id");
        play(speaker, t);
        return "ok";
    }

    /** The speaker's own volume keys set its volume (0..10 on the speakers without a screen, as the app's player counts). */
    public static void setVolume(Speaker speaker, int volume) {
        player(speaker).volume = volume;
    }
}
