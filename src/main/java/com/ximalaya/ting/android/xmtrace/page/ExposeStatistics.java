package com.ximalaya.ting.android.xmtrace.page;

import com.ximalaya.ting.android.xmtrace.model.UploadEvent;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a scroll exposure from being sent twice for one page visit: an event (metaId and
 * properties) is traced the first time only, until reset(pageKey) starts a new visit.
 */
public class ExposeStatistics {
    private static final Map<String, Set<String>> sExposed = new ConcurrentHashMap<>();

    public static boolean shouldTrace(String pageKey, UploadEvent event) {
        if (pageKey == null || event == null) {
            return true;
        }
        String key = event.metaId + ":" + (event.props == null ? "" : new TreeMap<>(event.props).toString());
        Set<String> seen = sExposed.get(pageKey);
        if (seen == null) {
            seen = ConcurrentHashMap.newKeySet();
            Set<String> prev = ((ConcurrentHashMap<String, Set<String>>) sExposed).putIfAbsent(pageKey, seen);
            if (prev != null) seen = prev;
        }
        return seen.add(key);
    }

    public static void reset(String pageKey) {
        if (pageKey != null) {
            sExposed.remove(pageKey);
        }
    }
}
