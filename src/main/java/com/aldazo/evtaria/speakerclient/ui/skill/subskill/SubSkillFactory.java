/*
 * Maps numeric skill ids to detail-view implementations and to guide page URLs. createSubSkillView
 * picks a SubSkillBase class by id, needGuide and getGuideUrl cover the four ids that have a guide
 * page, and KEY_DATA is the intent extra name skills use to pass their bean on.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import com.aldazo.evtaria.speakerclient.ui.skill.saybed.SayBedSkill;
import com.aldazo.evtaria.speakerclient.ui.web.URLS;

public class SubSkillFactory {

    /**
     * Skill type ids that createSubSkillView and the guide methods compare against.
     */
    public static final int TEXT = 1;
    public static final int SAY_BED = 2;
    public static final int MIDEA = 3;

    public static final int YEELIGHT = 4;
    public static final int XIAMI = 5;
    public static final int ALARM = 6;
    public static final int REMINDER = 7;
    public static final int BAIDU = 8;
    public static final int FIND_PHONE = 9;
    public static final int BL = 10;
    public static final int SMART_MI = 11;
    public static final int EXPOST = 12;
    public static final int GREEN_MI = 13;
    public static final int TRAFFIC = 14;
    public static final int HAIER = 15;
    public static final int ORVIBO = 16;

    public static final int PRIVATE_STATION = 36;

    /**
     * Built once when the class loads, so each uses the base URL returned at that moment.
     */
    private static final String MIDEA_GUIDE_URL = URLS.getEvtariaH5BaseUrl() + "/html/meidi.html";
    private static final String YEELIGHT_GUIDE_URL = URLS.getEvtariaH5BaseUrl() + "/html/yeelight.html";
    private static final String BL_GUIDE_URL = URLS.getEvtariaH5BaseUrl() + "/html/bolian.html";
    private static final String SMART_MI_GUIDE_URL = URLS.getEvtariaH5BaseUrl() + "/html/zhimi.html";

    /**
     * Extra name for the skill bean in intents started by ExpostSkill and FindPhoneSkill.
     */
    public static final String KEY_DATA = "key_name";

    /**
     * True only for MIDEA (3), YEELIGHT (4), BL (10) and SMART_MI (11).
     */
    public static boolean needGuide(int id) {
        return id == MIDEA || id == YEELIGHT || id == BL || id == SMART_MI;
    }

    public static boolean isMidea(int id) {
        return id == MIDEA;
    }

    /**
     * Returns null for ids without a guide; e.g. 4 gives the yeelight page, while 7 gives null.
     */
    public static String getGuideUrl(int id) {
        String url = null;
        if (needGuide(id)) {
            switch (id) {
                case MIDEA:
                    url = MIDEA_GUIDE_URL;
                    break;
                case YEELIGHT:
                    url = YEELIGHT_GUIDE_URL;
                    break;
                case BL:
                    url = BL_GUIDE_URL;
                    break;
                case SMART_MI:
                    url = SMART_MI_GUIDE_URL;
                    break;
            }
        }
        return url;
    }

    /**
     * 根据小雅的技能类型生成二级界面视图类，
     *
     * @param skillId 小雅的技能ID
     * @return 生成的新的视图类
     */
    public static SubSkillBase createSubSkillView(int skillId) {
        // Each call returns a fresh instance and never null; ids without a branch, such as MIDEA
        // (3), get a plain SimpleSkill, while 12 gives ExpostSkill.
        SubSkillBase subView;
        if (ALARM == skillId) { // 闹钟
            subView = new AlarmSkill();
        } else if (REMINDER == skillId) { // 小雅提醒
            subView = new ReminderSkill();
        } else if (SAY_BED == skillId) { // 睡前预告
            subView = new SayBedSkill();
        } else if (BAIDU == skillId) {    // 百度
            subView = new BaiduSkill();
        } else if (FIND_PHONE == skillId) { // 找手机
            subView = new FindPhoneSkill();
        } else if (EXPOST == skillId){
            subView = new ExpostSkill();
        } else if (TRAFFIC == skillId){
            subView = new TrafficSkill();
        } else {
            subView = new SimpleSkill();
        }
        return subView;
    }
}
