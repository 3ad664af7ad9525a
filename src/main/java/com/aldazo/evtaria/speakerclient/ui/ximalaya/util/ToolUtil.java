/*
 * Null-tolerant emptiness checks for collections and maps: a null argument counts as empty, so
 * callers need no separate null test.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import java.util.Collection;
import java.util.Map;

public class ToolUtil {

    public final static String TAG = ToolUtil.class.getSimpleName();

    /**
     * 判断集合类是否为空
     */
    public static <T> boolean isEmptyCollects(Collection<T> collects) {
        return collects == null || collects.isEmpty();
    }

    /**
     * 判断Map集合是否为空
     */
    public static <T> boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

}
