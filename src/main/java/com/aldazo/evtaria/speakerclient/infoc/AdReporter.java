/*
 * Builds the seven-field xy_m_ad event for an ad exposure or click and sends it through
 * SupportWrapper.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class AdReporter {

    /**
     * These two values are meant for the action argument of report.
     */
    public static final String ACTION_EXPOSE = "expose";

    public static final String ACTION_CLICK = "click";

    /**
     * 全局弹窗
     */
    public static final String POSITION_START_POP = "全局弹窗";

    public static void report(String action, String itemId, String position, String index) {
        // The short form sends empty strings for position_id, parent_position and
        // parent_position_id, so every event carries all seven keys.
        report(action, itemId, position, index, "", "", "");
    }

    /**
     * Arguments go into the map unchanged, so a null argument is stored as null under its key.
     */
    public static void report(String action, String itemId, String position, String index, String positionId, String parentPosition, String parentPositionId) {
        Map<String, String> params = new HashMap<>(7);
        params.put("action", action);
        params.put("item_id", itemId);
        params.put("position", position);
        params.put("index", index);
        params.put("position_id", positionId);
        params.put("parent_position", parentPosition);
        params.put("parent_position_id", parentPositionId);
        SupportWrapper.report("xy_m_ad", params);
    }
}
