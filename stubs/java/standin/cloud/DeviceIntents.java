package standin.cloud;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cloud stand-in: the phone's registration (ids of the phone and of the speaker it controls),
 * the smart-home page's banners, the speaker's upgrade progress and update notice and the daily AI check-in.
 */
public final class DeviceIntents {

    /** Banners of the smart-home page, as the operators publish them. */
    private static final List<Map<String, Object>> BANNERS = new CopyOnWriteArrayList<>();

    private DeviceIntents() {
    }

    static class Store {
        String upgradeMark = "";
        LocalDate lastCheckIn;
        LocalDate lastPopup;
        int continueDays;
    }

    static Store store(Speaker speaker) {
        return speaker.part("device", Store::new);
    }

    public static void banner(int id, String title, String pic, String link) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("banner_id", id);
        b.put("title", title);
        b.put("pic", pic);
        b.put("link", link);
        b.put("link_style", 1);
        BANNERS.add(b);
    }

    public static void clearBanners() {
        BANNERS.clear();
    }

    /** The speaker's upgrade runs: "downloading", "upgrading", or "" when done. */
    public static void upgradeMark(Speaker speaker, String mark) {
        store(speaker).upgradeMark = mark;
    }

    static void install(CloudServer server) {
        server.register("BizUser", "mobileRegister", call -> {
            String token = CloudServer.str(call.params, "osAccessToken");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("mobileId", "mobile-" + Integer.toHexString(token.hashCode()));
            answer.put("mobileDeviceId", call.str("mobile_device_id"));
            List<Map<String, Object>> speakers = AccountIntents.speakers(token);
            Map<String, Object> control = speakers.isEmpty() ? new LinkedHashMap<>() : speakers.get(0);
            answer.put("controlSpeakerId", String.valueOf(control.getOrDefault("speaker_id", "")));
            answer.put("controlSpeakerDeviceId", String.valueOf(control.getOrDefault("speakerDeviceId", "")));
            return answer;
        });
        server.register("BizApp", "bannerList", call -> new ArrayList<>(BANNERS));
        server.register("upgradeSpeaker", "getProgress", call ->
                java.util.Collections.singletonMap("mark", store(call.speaker).upgradeMark));
        server.register("BizApp", "aiAttendanceTips", call -> {
            Store s = store(call.speaker);
            LocalDate today = LocalDate.now();
            if (!today.equals(s.lastCheckIn)) {
                s.continueDays = today.minusDays(1).equals(s.lastCheckIn) ? s.continueDays % 7 + 1 : 1;
                s.lastCheckIn = today;
            }
            boolean popup = !today.equals(s.lastPopup);
            s.lastPopup = today;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("flagCompleted", "1");
            answer.put("flagPopup", popup ? "1" : "0");
            answer.put("continueDays", String.valueOf(s.continueDays));
            answer.put("curRewardCoin", String.valueOf(s.continueDays == 7 ? 50 : 10));
            answer.put("message", "");
            return answer;
        });
        installSetup(server);
        ScreenIntents.install(server);
        WakeWordIntents.install(server);
        installSettings(server);
        installUpdateNotice(server);
    }

    // Wi-Fi setup: the device code (the phone's setup port), the user's setup under its request key
    // (ssid + phone ip + port), and the speaker that joins under it.

    /** request key -> access token of the user who started that setup. */
    private static final Map<String, String> SETUPS = new java.util.concurrent.ConcurrentHashMap<>();
    /** request keys whose speaker has come online. */
    private static final java.util.Set<String> ONLINE = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** device code -> access token of the user it was issued to (a story machine binds under it). */
    static final Map<String, String> CODE_OWNERS = new java.util.concurrent.ConcurrentHashMap<>();
    /** Hears each device code issued (a speaker in setup mode tunes to it). */
    public static volatile java.util.function.IntConsumer setupListener;

    /** A speaker joined the network under this request key: it is bound to that setup's user; false if none. */
    public static boolean speakerOnline(String requestKey, String sn, String name) {
        String token = SETUPS.get(requestKey);
        if (token == null) return false;
        AccountIntents.bind(token, sn, name, "prod-1", "wifi");
        MeIntents.setUp(CloudServer.start().speaker(sn));
        ONLINE.add(requestKey);
        return true;
    }

    static void installSetup(CloudServer server) {
        server.context("/xm/device/code", exchange -> {
            int port;
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                port = free.getLocalPort();
            }
            java.util.function.IntConsumer l = setupListener;
            if (l != null) l.accept(port);
            String form = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            String params = CloudServer.parseForm(form).getOrDefault("params", "");
            if (params.startsWith("{")) {
                CODE_OWNERS.put(String.valueOf(port), CloudServer.str(com.google.gson.JsonParser.parseString(params).getAsJsonObject(), "osAccessToken"));
            }
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.addProperty("device_code", String.valueOf(port));
            data.addProperty("deviceCode", String.valueOf(port)); // the smart-device module's reader
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            com.google.gson.JsonObject response = new com.google.gson.JsonObject();
            response.add("data", data);
            body.addProperty("code", "200");
            body.add("response", response);
            body.add("data", data);
            byte[] bytes = server.gson().toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.register("BizWifi", "setInfo", call -> {
            SETUPS.put(call.need("wifi_key"), CloudServer.str(call.params, "osAccessToken"));
            return "ok";
        });
        server.register("BizApp", "speaker_connect_status", call ->
                java.util.Collections.singletonMap("connect_status", ONLINE.contains(call.need("wifi_key")) ? 1 : 0));
        server.register("BizWifi", "clearStatus", call -> {
            ONLINE.remove(call.need("wifi_key"));
            return java.util.Collections.singletonMap("connect_status", 0);
        });
    }

    /**
     * The speaker settings screens: unbind, rename, battery, microphone, and the firmware
     * check and upgrade command against the releases SpeakerOta holds.
     */
    static void installSettings(CloudServer server) {
        server.register("BizUser", "speakerDelete", call -> {
            if (!AccountIntents.unbind(CloudServer.str(call.params, "osAccessToken"), call.need("sn"))) {
                throw new CloudError(404002, "speaker not bound");
            }
            return java.util.Collections.singletonMap("is_done", true);
        });
        server.register("BizUser", "speakerUpdate", call -> {
            String name = call.need("name").trim();
            if (name.isEmpty() || name.length() > 32) throw new CloudError(400003, "bad name");
            if (!AccountIntents.rename(CloudServer.str(call.params, "osAccessToken"), call.need("sn"), name)) {
                throw new CloudError(404002, "speaker not bound");
            }
            return java.util.Collections.singletonMap("is_done", true);
        });
        server.register("BizApp", "get_battery_info", call -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("battery_capacity", "-1");
            b.put("battery_status", "-1");
            return b;
        });
        server.register("BizApp", "set_mic_status", call -> {
            PlayerIntents.player(call.speaker).mic = call.integer("micStatus", 1) == 1;
            return "ok";
        });
        server.register("BizUser", "updateDetect", call -> {
            SpeakerOta.Store s = SpeakerOta.store(call.speaker);
            boolean rom = SpeakerOta.newer(s.romRelease, s.romInstalled);
            boolean apk = SpeakerOta.newer(s.apkRelease, s.apkInstalled);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("os_version", rom ? s.romRelease : "");
            r.put("update_desc", rom ? s.romDesc : "");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("app_version", apk ? s.apkRelease : "");
            a.put("update_desc", apk ? s.apkDesc : "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rom", r);
            answer.put("apk", a);
            answer.put("progress", java.util.Collections.singletonMap("data",
                    java.util.Collections.singletonMap("mark", store(call.speaker).upgradeMark)));
            return answer;
        });
    }

    /**
     * The speaker's update notice (BizApp updateH5): with a newer ROM release, its notice (one id per
     * release version) linking to the release's page, served here; none when up to date.
     */
    static void installUpdateNotice(CloudServer server) {
        server.register("BizApp", "updateH5", call -> {
            SpeakerOta.Store s = SpeakerOta.store(call.speaker);
            if (!SpeakerOta.newer(s.romRelease, s.romInstalled)) return null;
            int id = 0;
            for (String part : s.romRelease.split("\\.")) id = id * 100 + Integer.parseInt(part);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", id);
            notice.put("title", "音箱系统有新版本" + s.romRelease);
            notice.put("h5_link", server.baseUrl() + "/h5/speaker-update?sn=" + call.speaker.sn);
            return notice;
        });
        server.context("/h5/speaker-update", exchange -> {
            SpeakerOta.Store s = SpeakerOta.store(server.speaker(CloudServer.parseForm(exchange.getRequestURI().getRawQuery()).get("sn")));
            String page = "<html><body><h3>" + s.romRelease + "</h3><p>" + s.romDesc + "</p></body></html>";
            CloudServer.reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    /** The speaker takes the upgrade command: with a newer release it starts downloading it. */
    static String upgrade(Speaker speaker) {
        SpeakerOta.Store s = SpeakerOta.store(speaker);
        if (!SpeakerOta.newer(s.romRelease, s.romInstalled) && !SpeakerOta.newer(s.apkRelease, s.apkInstalled)) {
            throw new CloudError(410004, "已是最新版本");
        }
        store(speaker).upgradeMark = "downloading";
        return "ok";
    }

    /** Whether the speaker's microphone is on. */
    public static boolean micOn(Speaker speaker) {
        return PlayerIntents.player(speaker).mic;
    }

    /** The hourly chime as the speaker keeps it: "8-22" when on, "off" otherwise. */
    public static String chime(Speaker speaker) {
        ScreenIntents.Settings s = ScreenIntents.settings(speaker);
        return s.hourOn ? s.hourStart + "-" + s.hourEnd : "off";
    }

    /** What the speaker's upgrade is doing: "downloading", "upgrading", or "" when idle. */
    public static String upgradeMark(Speaker speaker) {
        return store(speaker).upgradeMark;
    }
}
