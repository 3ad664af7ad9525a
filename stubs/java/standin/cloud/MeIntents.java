package standin.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in, the Me tab (part M): the phone's sign-out (mobileDelete), the speaker the phone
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
            m.put("show_text", "已为你定制内容");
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

    /** The guide's choices: music styles, radio, child ages (what the operators publish). */
    static Map<String, Object> beginnerInfo() {
        Map<String, Object> music = new LinkedHashMap<>();
        music.put("p_title", "你喜欢听什么音乐");
        music.put("list", options("流行", "摇滚", "民谣", "古典"));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("group_name", "电台");
        group.put("list", options("新闻", "相声", "有声书"));
        Map<String, Object> fm = new LinkedHashMap<>();
        fm.put("p_title", "你喜欢听什么节目");
        fm.put("groups", Arrays.asList(group));
        List<Object> ages = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("age_id", i);
            a.put("text", new String[] {"0-3岁", "4-6岁", "7岁以上"}[i - 1]);
            ages.add(a);
        }
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("title", "孩子的年龄");
        child.put("ages", ages);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("music", music);
        m.put("fm", fm);
        m.put("child", child);
        return m;
    }

    static List<Object> options(String... names) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("p_id", i + 1);
            o.put("name", names[i]);
            o.put("pic", "");
            out.add(o);
        }
        return out;
    }
}
