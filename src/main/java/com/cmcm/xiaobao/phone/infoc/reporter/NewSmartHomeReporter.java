/*
 * Builds smart-home analytics events. Each public report method puts its fields as strings into a
 * fresh map and passes it, with a fixed event name, to report, which adds an uptime2 timestamp in
 * seconds. The int and string constants are the codes callers pass as field values, and the
 * comments above each group give their meanings. The same code text, such as "1", means different
 * things in different groups. The class holds no state.
 */
package com.cmcm.xiaobao.phone.infoc.reporter;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能家居上报
 */
@Keep
public class NewSmartHomeReporter {
    //video_name,1：美的，2：yeelight 1，3：yeelight 2，4：小米智能家庭，5：bl 1，6：bl 2，7：米家
    public static final int VIDEO_MIDEA = 1;
    /**
     * Video codes are ints that reportVideoData turns into text; the login codes below are already
     * strings.
     */
    public static final int VIDEO_YEELIGHT_FIRST = 2;
    public static final int VIDEO_YEELIGHT_SECOND = 3;
    public static final int VIDEO_SMART_MI = 4;
    public static final int VIDEO_BL_FIRST = 5;
    public static final int VIDEO_BL_SECOND = 6;
    public static final int VIDEO_MIJIA = 7;
    //skill_name,1:美的,2：yeelight,3:小米智能家庭，4：bl,5：欧瑞博,6：海尔,7：米家
    public static final String LOGIN_MIDEA = "1";
    public static final String LOGIN_YEELIGHT = "2";
    public static final String LOGIN_SMART_MI = "3";
    public static final String LOGIN_BL = "4";
    public static final String LOGIN_ORVIBO = "5";
    public static final String LOGIN_HAIER = "6";
    public static final String LOGIN_MIJIA = "7";

    //click_,1：产商网站，2：支持列表空白处，3：支持更多，4：连接，5：管理，6：操作列表空白，7：操作更多，8：所有命令，9：指令，10：登出，11：作者，12：下载app，13：已添加设备跳过，
    // 14点击已添加过的设备，15点击已添加过的设备中的跳过

    //详情页位置标识！详情页
    public static final String DETAIL_CLICK_COMPANY_WEB = "1";
    public static final String DETAIL_CLICK_SUPPORT_BLANK = "2";
    public static final String DETAIL_CLICK_SUPPORT_MORE = "3";
    public static final String DETAIL_CLICK_CONNECT = "4";
    public static final String DETAIL_CLICK_MANAGE = "5";
    public static final String DETAIL_CLICK_OPETARE_BLANK = "6";
    public static final String DETAIL_CLICK_OPERATE_MORE = "7";
    public static final String DETAIL_CLICK_ALL_COMMAND = "8";
    public static final String DETAIL_CLICK_INSTRUCTION = "9";
    public static final String DETAIL_CLICK_LOGOUT = "10";
    public static final String DETAIL_CLICK_AUTHOR = "11";
    public static final String DETAIL_CLICK_DOWNLOAD_APP = "12";
    public static final String DETAIL_CLICK_SKIP = "13";
    public static final String DETAIL_CLICK_ALREADY_ADD = "14";
    public static final String DETAIL_CLICK_ALREADY_ADD_SKIP = "15";
    /**
     * Codes 16 to 20 are not in the list above, but they are sent through reportDetailClickData
     * like the others.
     */
    public static final String DETAIL_CLICK_CODE_UNKNOWN_CONFIG = "16";
    public static final String DETAIL_CLICK_CODE_SKIP = "17";
    public static final String DETAIL_CLICK_CODE_CONFIG = "18";
    public static final String DETAIL_CLICK_CODE_RECONFIG = "19";
    public static final String DETAIL_CLICK_CODE_SAVE = "20";

    //from!，1：联动宝空页面，2：tab点击，3：添加设备页面点击保存后
    public static final String TAB_FROM_DATA_EMPTY = "1";
    public static final String TAB_FROM_TAB_CLICK = "2";
    public static final String TAB_FROM_ADD = "3";

    //click_,1:编辑,2:子名称,3:位置
    public static final String DEVICE_CLICK_EDIT = "1";
    public static final String DEVICE_CLICK_SUB_NAME = "2";
    public static final String DEVICE_CLICK_LOCATION = "3";

    //from_,1:管理,2:我的设备,3:登录
    public static final String LIST_FROM_MANAGE = "1";
    public static final String LIST_FROM_MY_DEVICE = "2";
    public static final String LIST_FROM_LOGIN = "3";

    public static final void reportVideoData(int type, int showTime, int percentTime) {
        AppMethodBeat.i(4459);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("video_name", String.valueOf(type));
        map.put("show_time", String.valueOf(showTime));
        map.put("time_percent", String.valueOf(percentTime));
        // For example, reportVideoData(VIDEO_MIJIA, 30, 75) sends video_name "7", show_time "30"
        // and time_percent "75".
        report("xy_m_sh_video", map);
        AppMethodBeat.o(4459);
    }

    public static final void reportLoginData(String skillName, boolean isSuc) {
        AppMethodBeat.i(4464);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("skill_name", skillName);
        // Success maps to "2" and failure to "1", not the other way round; tongbu_suc is always
        // sent empty.
        map.put("login_suc", isSuc ? "2" : "1");
        map.put("tongbu_suc", "");
        report("xy_m_sh_skill_login", map);
        AppMethodBeat.o(4464);
    }

    public static final void reportIconClickData(String click) {
        AppMethodBeat.i(4468);
        Map<String, String> map = new HashMap<String, String>(16);
        // The caller's string is stored as it stands, with no constant group checked.
        map.put("icon_click", click);
        report("xy_m_sh_tabclick", map);
        AppMethodBeat.o(4468);
    }

    public static final void reportTabShowData(String from) {
        AppMethodBeat.i(4471);
        Map<String, String> map = new HashMap<String, String>(16);
        // Callers pass one of the TAB_FROM codes here.
        map.put("from_", from);
        report("xy_m_sh_tabshow", map);
        AppMethodBeat.o(4471);
    }

    public static final void reportDetailClickData(String click) {
        AppMethodBeat.i(4475);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("click_", click);
        report("xy_m_sh_detailspage", map);
        AppMethodBeat.o(4475);
    }

    public static final void reportDeviceClickData(String click, String type) {
        AppMethodBeat.i(4479);
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("click_", click);
        // String.valueOf turns a null type into the text "null", while a null click is stored as
        // null.
        map.put("type_", String.valueOf(type));
        report("xy_m_sh_detail_click", map);
        AppMethodBeat.o(4479);
    }

    public static final void reportDeviceListShowData(String from) {
        AppMethodBeat.i(4484);
        Map<String, String> map = new HashMap<String, String>(16);
        // Callers pass one of the LIST_FROM codes here.
        map.put("from_", from);
        report("xy_m_sh_detail_show", map);
        AppMethodBeat.o(4484);
    }

    public static final void report(String event, Map<String, String> map) {
        AppMethodBeat.i(4487);
        // A fresh map is used only when map is null; otherwise the caller's own map is changed in
        // place, so the caller sees uptime2 added.
        Map<String, String> reportMap = new HashMap<String, String>(16);
        if (map != null) {
            reportMap = map;
        }
        // Integer division drops milliseconds; for example, 12345678 ms gives "12345". An existing
        // uptime2 entry is overwritten.
        reportMap.put("uptime2", String.valueOf(System.currentTimeMillis() / 1000));
        AppMethodBeat.o(4487);
    }



}
