package com.ximalaya.ting.android.xmtrace.utils;

/** Page (class) a traced view belongs to: the innermost page of its stack, else its page class. */
public class PageNameUtils {

    public static String getPageName(TraceViewUtils.TraceInfo traceInfo) {
        if (traceInfo == null) {
            return null;
        }
        if (traceInfo.pageStack != null && !traceInfo.pageStack.isEmpty()) {
            TraceViewUtils.PageInfo top = traceInfo.pageStack.get(traceInfo.pageStack.size() - 1);
            if (top != null && top.pageClass != null) {
                return top.pageClass;
            }
        }
        return traceInfo.pageClass;
    }
}
