package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom wake word pages: page ("1" build, "3" preview), action on it, the word, its spelling
 * and its state ("1" enabled, "2" not).
 */
public class WakeWordReport {

    public static void report(String page, String action, String wakeWord, String spelling, String state) {
        Map<String, String> map = new HashMap<>(5);
        TableUtils.setValue(map, "page", page);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "wake_word", wakeWord);
        TableUtils.setValue(map, "spelling", spelling);
        TableUtils.setValue(map, "state", state);
        SupportWrapper.report("xy_m_wake_word", map);
    }
}
