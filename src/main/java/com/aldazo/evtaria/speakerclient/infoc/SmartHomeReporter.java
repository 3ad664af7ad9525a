/*
 * Turns smart-home UI events into analytics reports: each method copies a few values into a small
 * string map and passes it, with a fixed event name, to XySupportWrapper.report. The constants are
 * codes that callers pass in as brand, type or action values. These methods do not check their
 * input, so whatever string or getter result they receive is sent as is.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.smarthome.SmartReporterParamsBean;

import java.util.HashMap;
import java.util.Map;

/*
* 功能描述：智能家居数据上报类
*/

public class SmartHomeReporter {

    public static final String SMART_HOME = "3";

    /**
     * The device type and brand codes overlap (AIR_CONDITION and MIDEA are both "1", YEELIGHT and
     * ELECTRIC_FAN both "2"), so a code only has meaning together with the map key it is sent
     * under.
     */
    public static final String AIR_CONDITION = "1";
    public static final String YEELIGHT = "2";
    public static final String SOCKET = "4";
    public static final String PURIFIER = "5";
    public static final String MIDEA = "1";
    public static final String ELECTRIC_FAN = "2";
    public static final String ELECTRIC_WATER_HEATER = "3";
    public static final String ORVIBO = "4";

    /**
     * Action codes run from "1" to "17" and are meant as the action argument of reportClickAction.
     */
    public static final String ACTION_SKILL = "1";
    public static final String ACTION_MY_SMART_DEVICES = "2";
    public static final String ACTION_SMART_HOME = "3";
    public static final String ACTION_CONNECT_DEVICES = "4";
    public static final String ACTION_MANAGE_DEVICES = "5";
    public static final String ACTION_SKILL_MORE = "6";
    public static final String ACTION_SKILL_ALL = "7";
    public static final String ACTION_LOGIN = "8";
    public static final String ACTION_ADD_DEVICES = "9";
    public static final String ACTION_MIDEA_APP_NOT_INSTALLED = "10";
    public static final String ACTION_REFRESH_DEVICES = "11";

    public static final String ACTION_MODIFY_DEVICE_NAME = "12";
    public static final String ACTION_MY_SKILL_ITEM = "13";

    public static final String ACTION_SELECT_TAG = "14";
    public static final String ACTION_UNSELECT_TAG = "15";
    public static final String ACTION_SAVE_TAG = "16";

    public static final String ACTION_MORE_TAG = "17";

    /**
     * success report
     *
     * @param brand
     */
    public static void reportLoginSuccess(String brand) {
        // 0 is the success value in reportLogin's result code contract.
        reportLogin(brand, 0);
    }

    /**
     * @param brand
     * @param resultCode 0--true, other code--false
     */
    public static void reportLogin(String brand, int resultCode) {
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("device_brand", brand);
        // The result code is sent as decimal text, so 0 becomes "0" and -1 becomes "-1"; any
        // non-zero value counts as failure.
        params.put("is_success", String.valueOf(resultCode));
        XySupportWrapper.report("xy_m_home_login", params);
    }

    public static void reportClickAction(String action) {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("action", action);
        XySupportWrapper.report("xy_m_home_click", params);
    }

    public static void reportEditNameAction(SmartReporterParamsBean.EditNameBean param) {
        Map<String, String> params = new HashMap<String, String>(4);
        // Getter results go into the map unchanged, and HashMap accepts nulls, so a missing brand,
        // type, name or id is passed to the reporter as a null value.
        params.put("device_brand", param.getBrand());
        params.put("device_type", param.getType());
        params.put("device_name", param.getName());
        params.put("device_id", param.getId());
        XySupportWrapper.report("xy_m_home_devicename", params);
    }

    public static void reportSmartTimeAction(SmartReporterParamsBean.AllTimeBean param) {
        Map<String, String> params = new HashMap<String, String>(4);
        // skill_name goes in as returned, while the three timing fields are turned into text with
        // String.valueOf.
        params.put("skill_name", param.getSkill_name());
        params.put("timeall", String.valueOf(param.getTimeall()));
        params.put("time1", String.valueOf(param.getTime1()));
        params.put("time2", String.valueOf(param.getTime2()));
        XySupportWrapper.report("xy_m_smarthome_time", params);
    }

    public static void reportSmartInfoAction(SmartReporterParamsBean.SmartDiviceBean param) {
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("skill_name", param.getSkill_name());
        params.put("timeall", String.valueOf(param.getTimeall()));
        // from_ is converted with String.valueOf, but num is put exactly as getNum returns it.
        params.put("from_", String.valueOf(param.getFrom_()));
        params.put("num", param.getNum());
        XySupportWrapper.report("xy_m_smarthome_data", params);
    }
}
