package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in, the Me tab: the phone's sign-out (mobileDelete), the speaker the phone
 * controls (mobileControlSpeakerUpdate), the post-bind guide (VIP gift, interests), the help list and
 * the video-call minutes. State per access token / per speaker, in memory.
 */
public final class MeIntents {

    /** access token -> sn of the speaker the phone controls. */
    private static final Map<String, String> CONTROL = new ConcurrentHashMap<>();
    /** access tokens whose phone was signed out (mobileDelete). */
    private static final Map<String, String> SIGNED_OUT = new ConcurrentHashMap<>();

    /** A speaker's post-bind guide; a bound speaker has been through it unless set up here (setUp, vipGift). */
    static class Guide {
        boolean vipShowed = true;
        boolean interestShowed = true;
        Map<String, Object> vipInfo;
        Object interests;
        int callSeconds;
    }

    private MeIntents() {
    }

    static Guide guide(Speaker speaker) {
        return speaker.part("guide", Guide::new);
    }

    /** A speaker just bound through the setup: its interest guide is still to come (the VIP page only with a gift). */
    public static void setUp(Speaker speaker) {
        guide(speaker).interestShowed = false;
    }

    /**
     * A freshly bound speaker whose guide is still to come, with the VIP gift the cloud granted it
     * (speaker_vip_status 1 = granted, 2 = failed).
     */
    public static void vipGift(Speaker speaker, int speakerVipStatus, String vipMsg, String name) {
        guide(speaker).vipShowed = false;
        guide(speaker).interestShowed = false;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("vip_msg", vipMsg);
        info.put("name", name);
        info.put("speaker_vip_status", speakerVipStatus);
        info.put("user_vip_status", 0);
        info.put("vip_type", 4);
        guide(speaker).vipInfo = info;
    }

    public static boolean vipGuideShowed(Speaker speaker) {
        return guide(speaker).vipShowed;
    }

    /** The free video-call seconds left this month. */
    public static void callSeconds(Speaker speaker, int seconds) {
        guide(speaker).callSeconds = seconds;
    }

    /** The cloud lists an ability (e.g. showVideoCall) for one of the user's speakers. */
    @SuppressWarnings("unchecked")
    public static void ability(String accessToken, String sn, String ability) {
        for (Map<String, Object> s : AccountIntents.speakers(accessToken)) {
            if (sn.equals(s.get("sn"))) {
                ((Map<String, Object>) s.computeIfAbsent("ability", k -> new LinkedHashMap<>())).put(ability, 1);
            }
        }
    }

    public static String controlSpeaker(String accessToken) {
        return CONTROL.get(accessToken);
    }

    /** The mobile id the phone signed out with, or null while it is signed in. */
    public static String signedOut(String accessToken) {
        return SIGNED_OUT.get(accessToken);
    }

    static void install(CloudServer server) {
        server.register("BizUser", "mobileDelete", call -> {
            SIGNED_OUT.put(CloudServer.str(call.params, "osAccessToken"), call.str("mobile_id"));
            return java.util.Collections.singletonMap("is_done", true);
        });
        server.register("BizUser", "mobileControlSpeakerUpdate", call -> {
            String token = CloudServer.str(call.params, "osAccessToken");
            String sn = call.need("sn");
            for (Map<String, Object> s : AccountIntents.speakers(token)) {
                if (sn.equals(s.get("sn"))) {
                    CONTROL.put(token, sn);
                    return java.util.Collections.singletonMap("is_done", true);
                }
            }
            throw new CloudError(404002, "speaker " + sn + " is not bound to this user");
        });
        server.register("BizApp", "beginner_init", call -> {
            Guide g = guide(call.speaker);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vip_showed", g.vipShowed);
            m.put("interest_showed", g.interestShowed);
            if (g.vipInfo != null) m.put("vip_info", g.vipInfo);
            return m;
        });
        server.register("BizApp", "beginner_click_feedback", call -> {
            if (call.integer("click_btn", 0) == 1) guide(call.speaker).vipShowed = true;
            return java.util.Collections.singletonMap("is_done", true);
        });
        server.register("BizApp", "beginner_info_list", call -> beginnerInfo());
        server.register("BizApp", "beginner_info_set", call -> {
            Guide g = guide(call.speaker);
            g.interests = call.slots;
            g.interestShowed = true;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_interest_set", true);
            m.put("show_text", showText(call));
            return m;
        });
        server.register("BizApp", "usageHelper", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resource_type", 1);
            m.put("resource_url", "");
            m.put("target_url", "");
            List<Object> items = new ArrayList<>();
            for (String[] item : new String[][] {{"如何连接网络", "network"}, {"如何设置闹钟", "alarm"}, {"唤醒不灵敏怎么办", "wakeup"}}) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("name", item[0]);
                i.put("target", server.baseUrl() + "/help/" + item[1]);
                items.add(i);
            }
            m.put("list", items);
            return m;
        });
        server.register("call", "getCallServiceTime", call ->
                java.util.Collections.singletonMap("free_seconds", String.valueOf(guide(call.speaker).callSeconds)));
    }

    /** The guide's music styles (p_id 1, 2, ...), each with a few of its singers (c_id p_id * 100 + 1, 2, ...). */
    static final String[][] STYLES = {
            {"流行", "周杰伦", "林俊杰", "邓紫棋"},
            {"摇滚", "五月天", "汪峰", "崔健"},
            {"民谣", "赵雷", "朴树", "李健"},
            {"古典", "郎朗", "马友友", "李云迪"}};
    /** The guide's radio programmes in their groups (group name first; p_id 1, 2, ... across the groups). */
    static final String[][] PROGRAMMES = {
            {"资讯", "新闻", "财经", "历史"},
            {"曲艺", "相声", "评书", "小品"},
            {"有声书", "小说", "儿童故事", "情感"}};

    /** The guide's choices: music styles and their singers, radio, child ages (what the operators publish). */
    static Map<String, Object> beginnerInfo() {
        Map<String, Object> music = new LinkedHashMap<>();
        music.put("p_title", "你喜欢听什么音乐");
        music.put("p_sub_title", "我们会据此为你推荐");
        music.put("c_title", "你喜欢哪些歌手");
        music.put("c_sub_title", "我们会据此为你推荐歌曲");
        List<Object> styles = new ArrayList<>();
        for (int p = 0; p < STYLES.length; p++) {
            Map<String, Object> style = option(p + 1, STYLES[p][0]);
            List<Object> singers = new ArrayList<>();
            for (int c = 1; c < STYLES[p].length; c++) {
                Map<String, Object> singer = new LinkedHashMap<>();
                singer.put("c_id", (p + 1) * 100 + c);
                singer.put("name", STYLES[p][c]);
                singer.put("pic", "");
                singers.add(singer);
            }
            style.put("children", singers);
            styles.add(style);
        }
        music.put("list", styles);
        List<Object> groups = new ArrayList<>();
        for (int g = 0, pId = 1; g < PROGRAMMES.length; g++) {
            List<Object> programmes = new ArrayList<>();
            for (int i = 1; i < PROGRAMMES[g].length; i++) programmes.add(option(pId++, PROGRAMMES[g][i]));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("group_name", PROGRAMMES[g][0]);
            group.put("list", programmes);
            groups.add(group);
        }
        Map<String, Object> fm = new LinkedHashMap<>();
        fm.put("p_title", "你喜欢听什么节目");
        fm.put("p_sub_title", "我们会据此为你推荐");
        fm.put("groups", groups);
        List<Object> ages = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("age_id", i);
            a.put("text", new String[] {"0-3岁", "4-6岁", "7岁以上"}[i - 1]);
            ages.add(a);
        }
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("title", "孩子的年龄");
        child.put("sub_title", "为孩子推荐适合的内容");
        child.put("ages", ages);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("music", music);
        m.put("fm", fm);
        m.put("child", child);
        return m;
    }

    static Map<String, Object> option(int pId, String name) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("p_id", pId);
        o.put("name", name);
        o.put("pic", "");
        return o;
    }

    /**
     * What to say to the speaker, from the guide's choices the app sent: its first singer, else its first
     * music style, else its first radio programme; none chosen: empty (the app shows its own example).
     */
    static String showText(IntentCall call) {
        for (int c : ids(call.object("music"), "c_ids")) {
            int p = c / 100 - 1, i = c % 100;
            if (p >= 0 && p < STYLES.length && i >= 1 && i < STYLES[p].length) return "播放" + STYLES[p][i] + "的歌";
        }
        for (int p : ids(call.object("music"), "p_ids")) {
            if (p >= 1 && p <= STYLES.length) return "播放" + STYLES[p - 1][0] + "音乐";
        }
        for (int p : ids(call.object("fm"), "p_ids")) {
            int at = p; // its place in its group, counting on from group to group
            for (String[] group : PROGRAMMES) {
                if (at >= 1 && at < group.length) return "播放" + group[at];
                at -= group.length - 1;
            }
        }
        return "";
    }

    /** The ids of one list of the guide's choices (e.g. music's c_ids), as sent. */
    static List<Integer> ids(com.google.gson.JsonObject part, String key) {
        List<Integer> out = new ArrayList<>();
        if (part != null && part.get(key) != null && part.get(key).isJsonArray()) {
            for (com.google.gson.JsonElement e : part.getAsJsonArray(key)) out.add(e.getAsInt());
        }
        return out;
    }
}
