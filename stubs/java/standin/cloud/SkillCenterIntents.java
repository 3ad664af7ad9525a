package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: the skill centre (the catalogue of the speaker's skills by category, a skill's
 * detail page) and the users' scores of a skill. A skill with a link ("skill_wake_up") opens that
 * page of the app; the others open their detail (with its versions). A skill's score is the mean of the scores given,
 * its rank its place in the catalogue.
 */
public final class SkillCenterIntents {

    /** id, name, version, link (or ""), introduction, the skill page's type (or ""). */
    static final String[][] SKILLS = {
            {"101", "天气", "1.2", "", "问问明天的天气", ""},
            {"102", "百宝箱", "1.0", "ovs://skill/ai", "自己教音箱说话", "32"},
            {"103", "寻找手机", "1.0", "ovs://skill/findmyphone", "让音箱给你打电话", "9"},
            {"104", "快递通知", "1.0", "ovs://skill/delivery", "快递到了音箱告诉你", "12"},
            {"105", "早晚安", "1.0", "ovs://skill/saybed", "每天的问候", "2"},
            {"106", "闹钟", "1.0", "ovs://mine/alarm", "音箱叫你起床", "6"},
            {"107", "路况", "1.0", "ovs://skilldetail?id=107&skill_type=14", "上下班路上堵不堵", "14"},
            {"108", "私人电台", "1.0", "ovs://skill/privatestation", "按你的口味连续播放", "36"},
            {"109", "有问必答", "1.0", "ovs://skill/askfree", "不用唤醒直接问", "38"},
            {"110", "QQ音乐", "1.0", "ovs://skilldetail?id=110&skill_type=34", "用音箱听QQ音乐的歌", "34"},
            {"111", "恋爱情商课", "1.0", "ovs://skilldetail?id=111&skill_type=29", "跟音箱学恋爱情商", "29"},
            {"112", "儿童情商课", "1.0", "ovs://skilldetail?id=112&skill_type=30", "陪孩子上情商课", "30"},
            // content platforms: the link names the platform whose account the page links (PlatformIntents)
            {"113", "有声平台", "1.0", "ovs://skilldetail?id=113&skill_type=33&ovs_platform_id=orion.ovs.platform.content", "用音箱听有声平台的节目", "33"},
            {"114", "蜻蜓FM", "1.0", "ovs://skilldetail?id=114&skill_type=37&ovs_platform_id=orion.ovs.platform.qingting", "用音箱听蜻蜓FM的电台", "37"}};

    /** Each skill's versions, newest first: id, version, release date, what it brought. */
    static final String[][] VERSIONS = {
            {"101", "1.2", "2026-11-20", "加上空气质量和穿衣建议"},
            {"101", "1.1", "2026-06-02", "可以问未来一周的天气"},
            {"101", "1.0", "2025-01-15", "问问今天和明天的天气"}};

    private SkillCenterIntents() {
    }

    /** A skill's versions, newest first, each as the version history reads it (its date in seconds). */
    static List<Map<String, Object>> versions(String skillId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] v : VERSIONS) {
            if (!v[0].equals(skillId)) continue;
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("skill_id", v[0]);
            version.put("version", v[1]);
            version.put("version_update_time", java.time.LocalDate.parse(v[2])
                    .atStartOfDay(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond());
            version.put("version_info", v[3]);
            out.add(version);
        }
        return out;
    }

    /** The scores given to each skill, in the order given (all users of this stand-in). */
    static Map<String, List<Map<String, Object>>> feedback(Speaker speaker) {
        return speaker.part("skill_feedback", LinkedHashMap::new);
    }

    /** The scores given to one skill, oldest first. */
    public static List<Map<String, Object>> given(Speaker speaker, String skillId) {
        return feedback(speaker).getOrDefault(skillId, new ArrayList<>());
    }

    static String[] skill(String id) {
        for (String[] s : SKILLS) if (s[0].equals(id)) return s;
        throw new CloudError(404020, "没有这个技能");
    }

    static float score(List<Map<String, Object>> given) {
        float sum = 0;
        for (Map<String, Object> f : given) sum += (int) f.get("score");
        return given.isEmpty() ? 0 : sum / given.size();
    }

    static void install(CloudServer server) {
        PlatformIntents.install(server);
        server.register("BizApp", "skillCenter", call -> {
            List<Map<String, Object>> skills = new ArrayList<>();
            for (String[] s : SKILLS) {
                Map<String, Object> skill = new LinkedHashMap<>();
                skill.put("skill_id", s[0]);
                skill.put("skill_name", s[1]);
                skill.put("skill_version", s[2]);
                skill.put("skill_wake_up", s[3]);
                skill.put("skill_score", score(feedback(call.speaker).getOrDefault(s[0], new ArrayList<>())));
                skills.add(skill);
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("category_id", "1");
            category.put("category_name", "常用技能");
            category.put("category_style", 5);
            category.put("skill_collect", skills);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("banner_list", new ArrayList<>());
            result.put("skill_list", java.util.Collections.singletonList(category));
            return result;
        });
        server.register("BizApp", "skillDetail", call -> {
            String[] s = skill(call.need("skill_id"));
            List<Map<String, Object>> given = feedback(call.speaker).getOrDefault(s[0], new ArrayList<>());
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("skill_id", s[0]);
            detail.put("skill_name", s[1]);
            detail.put("skill_version", s[2]);
            detail.put("skill_introduce", s[4]);
            detail.put("skill_no", String.valueOf(java.util.Arrays.asList(SKILLS).indexOf(s) + 1));
            detail.put("skill_score", score(given));
            detail.put("score_num", String.valueOf(given.size()));
            detail.put("user_skill_score", given.isEmpty() ? 0 : (int) given.get(given.size() - 1).get("score"));
            detail.put("skill_usage", new ArrayList<>());
            detail.put("skill_login", "0"); // the catalogue's skills need no account
            List<Map<String, Object>> versions = versions(s[0]);
            if (!versions.isEmpty()) {
                detail.put("skill_version_update_time", String.valueOf(versions.get(0).get("version_update_time")));
                detail.put("skill_version_info", versions.get(0).get("version_info"));
            }
            return detail;
        });
        server.register("BizApp", "skillHistoryVersion", call -> versions(skill(call.need("skill_id"))[0]));
        server.register("BizApp", "skillFeedback", call -> {
            String[] s = skill(call.need("skill_id"));
            int score = call.integer("score", 0);
            if (score < 1 || score > 5) throw new CloudError(400020, "评分为1到5");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("score", score);
            f.put("feedback", call.str("feedback"));
            feedback(call.speaker).computeIfAbsent(s[0], k -> new ArrayList<>()).add(f);
            return "ok";
        });
        // a skill's page (by its id, or by its type when the app opens the page from a link)
        server.register("BizApp", "skillsListDetail", call -> {
            String id = call.str("skill_id"), type = call.str("skill_type");
            String[] s = null;
            for (String[] k : SKILLS) if (k[0].equals(id) || id.isEmpty() && k[5].equals(type)) s = k;
            for (String[] k : BRANDS) if (k[0].equals(id)) s = k;
            if (s == null) throw new CloudError(404020, "没有这个技能");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("skill_name", s[1]);
            detail.put("skill_intro", s[4]);
            detail.put("category_name", s.length > 6 ? SMART_HOME : "常用技能");
            detail.put("skill_type", type(s));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("skillId", s[0]);
            result.put("data", java.util.Collections.singletonList(detail));
            return result;
        });
        // the skill list by category: the skills above, then the smart-home brands
        server.register("BizApp", "skillsList", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[][] table : new String[][][]{SKILLS, BRANDS}) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (String[] s : table) {
                    Map<String, Object> skill = new LinkedHashMap<>();
                    skill.put("skill_id", s[0]);
                    skill.put("skill_name", s[1]);
                    skill.put("skill_tts_answer", s[4]);
                    skill.put("skill_type", type(s));
                    if (s.length > 6) {
                        skill.put("auth_type", s[6]);
                        skill.put("ovs_platform_id", s[7]);
                    }
                    data.add(skill);
                }
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("category_name", table == BRANDS ? SMART_HOME : "常用技能");
                category.put("data", data);
                out.add(category);
            }
            return out;
        });
    }

    /** A skill's page type as a number (0 where it has none). */
    private static int type(String[] s) {
        return s[5].isEmpty() ? 0 : Integer.parseInt(s[5]);
    }

    /** The smart-home category's name (the app keeps the category whose name equals its string smarthome_skill). */
    static final String SMART_HOME = "智能家居";
    /**
     * Smart-home brands, in SKILLS' columns (id, name, version, link, introduction, type) and then the
     * authorization type ("1" speaker SDK, "2" OAuth, "3" Mijia, "4" the app's own login form) and the
     * platform id the smart-home cloud binds.
     */
    public static final String[][] BRANDS = {
            {"201", "小灯智能", "1.0", "", "用音箱开关小灯家的灯", "16", "4", "orion.ovs.rsplatform.lamp"},
            {"202", "米家", "1.0", "", "用音箱控制米家设备", "31", "3", "orion.ovs.rsplatform.mijia"}};
}
