/*
 * Tracks, in static state, the current page, the previous page and a back stack of pages.
 * recordPage derives a page from a trace and its page config, and setPageName sets one from
 * outside, marked as external. Both ignore a change to the page already current, move the old
 * current page to previousPage, and then call pushHistory. pushHistory pops the stack back to an
 * existing equal page or appends the new one, and getHistoryPageName reads the entry just below
 * the top.
 */
package com.ximalaya.ting.android.xmtrace.page;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigModel;
import com.ximalaya.ting.android.xmtrace.utils.PageNameUtils;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class PageTracker {

    /**
     * 前一个页面
     */
    private static AtomicReference<PageInfo> previousPage;

    /**
     * 当前页面
     */
    private static AtomicReference<PageInfo> currentPage;

    /**
     * 页面历史栈
     */
    private static List<PageInfo> pageHistory;

    static {
        AppMethodBeat.i(86229);
        previousPage = new AtomicReference<>();
        currentPage = new AtomicReference<>();
        pageHistory = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(86229);
    }

    public static class PageInfo {
        public String pageName;

        public String pageTag;

        public boolean isExternal = false;

        public PageInfo(String pageName, boolean external) {
            this(pageName, null, external);
        }

        /**
         * Pages are equal only when the other is non-null and has the same external flag, name and
         * tag, so a recorded page and an external page of the same name differ.
         */
        public boolean isSamePage(PageInfo other) {
            AppMethodBeat.i(86216);
            boolean sameP = other != null
                    && other.isExternal == this.isExternal
                    && TextUtils.equals(other.pageName, this.pageName)
                    && TextUtils.equals(other.pageTag, this.pageTag);

            AppMethodBeat.o(86216);
            return sameP;
        }

        public PageInfo(String pageName, String pageTag) {
            this(pageName, pageTag, false);
        }

        public PageInfo(String pageName, String pageTag, boolean external) {
            this.pageName = pageName;
            this.pageTag = pageTag;
            this.isExternal = external;
        }
    }

    /**
     * Acts only when PageNameUtils resolves the trace to its own pageClass and a page config
     * exists. Configs with isCommon equal to 1 are ignored except for the named play page class.
     * The stored tag is the class name joined with pageTag, so a null pageTag appends the text
     * "null".
     */
    public static void recordPage(TraceViewUtils.TraceInfo traceInfo, String pageTag) {
        AppMethodBeat.i(86221);
        String page = PageNameUtils.getPageName(traceInfo);
        if (!TextUtils.isEmpty(page) && TextUtils.equals(traceInfo.pageClass, page)) {
            ConfigModel configModel = ConfigDataModel.findPageConfigModel(traceInfo.pageClass, traceInfo.title, traceInfo);
            if (configModel == null) {
                AppMethodBeat.o(86221);
                return;
            }
            if (!TextUtils.equals("com.ximalaya.ting.android.main.playpage.fragment.AudioPlayFragment", page)) {
                if (configModel.isCommon == 1) {
                    AppMethodBeat.o(86221);
                    return;
                }
            }
            PageInfo newPageInfo = new PageInfo(configModel.pageName, page + pageTag);
            // 再次检查配置的是否和当前页面相同
            PageInfo tempInfo = currentPage.get();
            // An externally set page with the same configured name takes precedence and is kept.
            if (tempInfo != null && tempInfo.isExternal && TextUtils.equals(tempInfo.pageName, newPageInfo.pageName)) {
                AppMethodBeat.o(86221);
                return;
            }
            if (newPageInfo.isSamePage(tempInfo)) {
                AppMethodBeat.o(86221);
                return;
            }
            // The old current page, possibly null, becomes the previous page. With an empty
            // configured name the current page becomes null, and pushHistory then appends a null
            // entry.
            previousPage.set(tempInfo);
            if (configModel != null && !TextUtils.isEmpty(configModel.pageName)) {
                currentPage.set(new PageInfo(configModel.pageName, page + pageTag));
            } else {
                currentPage.set(null);
            }
            pushHistory();
        }
        AppMethodBeat.o(86221);
    }

    public static String getPreviousPageName() {
        AppMethodBeat.i(86225);
        PageInfo pageInfo = previousPage.get();
        if (pageInfo != null) {
            String previousPgName = pageInfo.pageName;
            AppMethodBeat.o(86225);
            return previousPgName;
        }
        AppMethodBeat.o(86225);
        return null;
    }

    /**
     * Returns the name just below the top of the history, for example A for [A, B]. With one entry
     * or none it falls back to the previous page's name, and a null entry gives null.
     */
    public static String getHistoryPageName() {
        AppMethodBeat.i(86226);
        int size = pageHistory.size();
        if (size > 1) {
            PageInfo historyPage = pageHistory.get(size - 2);
            String previousPgName = historyPage != null ? historyPage.pageName : null;
            AppMethodBeat.o(86226);
            return previousPgName;
        } else {
            String previousPgName = getPreviousPageName();
            AppMethodBeat.o(86226);
            return previousPgName;
        }
    }

    /**
     * If the new current page already appears in the stack, entries above its first occurrence are
     * removed and nothing is added: [A, B, C] with current B becomes [A, B]. Otherwise the current
     * page, possibly null, is appended, so current D gives [A, B, C, D]. Equality follows
     * isSamePage, so tag and external flag count.
     */
    private static void pushHistory() {
        AppMethodBeat.i(86228);
        if (!pageHistory.isEmpty()) {
            PageInfo currPage = currentPage.get();
            int size = pageHistory.size();
            int targetIndex = -1;
            for (int i = 0; i < size; i++) {
                PageInfo pageInfo = pageHistory.get(i);
                if (currPage != null && currPage.isSamePage(pageInfo)) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex != -1) {
                // history栈中已包含当前page的pageName,需要回栈
                size--;
                // Removing from the end keeps the indices of the remaining entries valid while the
                // loop runs.
                while (size > targetIndex) {
                    pageHistory.remove(size);
                    size--;
                }
                AppMethodBeat.o(86228);
                return;
            }
        }
        pageHistory.add(currentPage.get());
        AppMethodBeat.o(86228);
    }

    /**
     * 外部设置当前页面名称，记录为外部设置的页面
     */
    public static void setPageName(String pageName) {
        AppMethodBeat.i(86223);
        PageInfo newPageInfo = new PageInfo(pageName, true);
        PageInfo tempInfo = currentPage.get();
        // External pages carry no tag. A recorded current page with the same name is kept, and
        // repeating the same external name is ignored, so only a real change updates previousPage
        // and the history.
        if (tempInfo != null) {
            if (!tempInfo.isExternal && TextUtils.equals(tempInfo.pageName, newPageInfo.pageName)) {
                AppMethodBeat.o(86223);
                return;
            }
        }
        if (newPageInfo.isSamePage(tempInfo)) {
            AppMethodBeat.o(86223);
            return;
        }
        previousPage.set(tempInfo);
        currentPage.set(new PageInfo(pageName, true));
        pushHistory();
        AppMethodBeat.o(86223);
    }

    public static String getCurrentPageName() {
        AppMethodBeat.i(86224);
        PageInfo pageInfo = currentPage.get();
        if (pageInfo != null) {
            String currPg = pageInfo.pageName;
            AppMethodBeat.o(86224);
            return currPg;
        } else {
            AppMethodBeat.o(86224);
            return null;
        }
    }
}
