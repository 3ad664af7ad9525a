/*
 * Tracks which logical page the app is on, so that uploaded tracking events can carry a trace id,
 * the previous trace id and a short list of jump sources. Fragment and activity callbacks keep
 * pageInfoMap, currentPage, pendingPages and the visibility flags up to date: onFragmentShown,
 * onFragmentHidden, rememberActivityPage and removeFragmentPage. enterPage adds logical pages by
 * name. Click-like events passed to attachEventTrace or attachTrackEvent park a pending trace id
 * and source on the current page, and the next page derived from it through createChild inherits
 * them via buildNext. PageInfo objects passed to popPage form pageStack, which attachLastPage,
 * fillTraceByPage and attachPageTrace read to stamp events. All of this state lives in one
 * singleton, and pageStack and pendingPages are plain collections with no locking.
 */
package com.ximalaya.ting.android.xmtrace.page;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.ResouceModel;
import com.ximalaya.ting.android.xmtrace.model.UbtSourceModel;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 发送事件时，为事件附加TraceId和PrevTraceId
 */
public class PageTraceManager {

    /**
     * Holder idiom: the JVM initializes this class, and so builds the manager, only on the first
     * getInstance call, and class initialization ensures a single instance without explicit
     * locking.
     */
    private static class SingletonHolder {
        private final static PageTraceManager instance;

        static {
            AppMethodBeat.i(88289);
            instance = new PageTraceManager();
            AppMethodBeat.o(88289);
        }
    }

    public static PageTraceManager getInstance() {
        AppMethodBeat.i(88299);
        PageTraceManager instance = SingletonHolder.instance;
        AppMethodBeat.o(88299);
        return instance;
    }

    /**
     * Trace state that flows from one page to the next; buildNext consumes the pending id and the
     * last source that a click left on this page.
     */
    private static class PageTraceInfo {
        // 前一个trace,用于串联页面
        public String prevTraceId;

        // 当前页面的trace
        public String currTraceId;

        // 点击事件产生的traceId，生成下一个页面时作为当前trace
        public String pendingTraceId;

        // 跳转来源列表
        public List<UbtSourceModel> ubtSources;

        // 最后一个符合跳转条件的点
        public UbtSourceModel lastSource;

        /**
         * If a click left a pendingTraceId, the chain shifts: the child's prev becomes this page's
         * curr, and its curr becomes the pending id. Otherwise both ids are copied unchanged.
         * Example: prev=A, curr=B, pending=C gives prev=B, curr=C; with pending null the child
         * gets prev=A, curr=B.
         */
        public PageTraceInfo buildNext() {
            AppMethodBeat.i(88279);
            PageTraceInfo info = new PageTraceInfo();
            info.prevTraceId = this.pendingTraceId == null ? this.prevTraceId : this.currTraceId;
            info.currTraceId = this.pendingTraceId == null ? this.currTraceId : this.pendingTraceId;
            // The source list is copied, so appending to the child's list leaves this page's list
            // as it was.
            info.ubtSources = this.ubtSources == null ? null : new ArrayList<>(this.ubtSources);
            if (this.lastSource != null) {
                if (info.ubtSources == null) {
                    info.ubtSources = new ArrayList<>();
                }

                // A source flagged to clear earlier sources starts a fresh chain: prior sources
                // and both trace ids are dropped, so the child carries only this one source and
                // null ids.
                if (this.lastSource.shouldClearPrevSource) {
                    info.ubtSources.clear();
                    info.currTraceId = null;
                    info.prevTraceId = null;
                }

                info.ubtSources.add(this.lastSource);
                // 最多保留三个跳转来源
                while (info.ubtSources.size() > 3) {
                    info.ubtSources.remove(0);
                }
            }
            // Pending data is consumed here, so only the first child built after a click inherits
            // it; later children see pending null and just copy the ids.
            this.pendingTraceId = null;
            this.lastSource = null;
            AppMethodBeat.o(88279);
            return info;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(88284);
            String description = "PageTraceInfo: prevTraceId: " + prevTraceId + "  currTraceId: " + currTraceId;
            AppMethodBeat.o(88284);
            return description;
        }
    }

    /**
     * One tracked page: its key, parent, trace state, visibility and per-metaId trace ids. The
     * same instances are values in pageInfoMap and entries in pageStack.
     */
    public static class PageInfo {
        public String pageName;

        public PageInfo parent;
        public PageTraceInfo traceInfo;

        public boolean visible;
        /**
         * Set by attachLastPage from an event's currPage property while this entry is on top of
         * pageStack; fillTraceByPage matches on it, and popPage keeps physical entries only once
         * it is set.
         */
        public String currPage;
        /**
         * Filled on demand by getTraceIdForMeta, so repeated events with the same metaId on this
         * page share one id; clearCurrentPageIds empties it.
         */
        public Map<Integer, String> traceIdMap;

        // 是否位于播放页中
        public boolean inPlayPage;

        public boolean active = true;

        // 所属Activity的页面key
        public String activityKey;

        // 是否为通过页面名直接进入的逻辑页面
        public boolean logicPage = false;

        /**
         * New pages start visible, with empty trace state and an empty id map.
         */
        public PageInfo() {
            AppMethodBeat.i(88262);
            traceInfo = new PageTraceInfo();
            visible = true;
            traceIdMap = new ConcurrentHashMap<>();
            active = true;
            logicPage = false;
            AppMethodBeat.o(88262);
        }

        /**
         * The child's trace continues from this page via buildNext, which also consumes this
         * page's pending click data; the parent argument is stored as given and need not be this
         * page.
         */
        public PageInfo createChild(String pageKey, PageInfo parent) {
            AppMethodBeat.i(88263);
            PageInfo pageInfo = new PageInfo();
            pageInfo.pageName = pageKey;
            pageInfo.parent = parent;
            pageInfo.traceInfo = this.traceInfo.buildNext();
            AppMethodBeat.o(88263);
            return pageInfo;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(88266);
            String description = "PageInfo: pageName: " + pageName + "  parent: " + (parent == null ? null : parent.pageName) + "  currPage: " + currPage;
            AppMethodBeat.o(88266);
            return description;
        }
    }

    /**
     * Starts with an unnamed current page, so createChild has something to derive from before any
     * page is shown.
     */
    private PageTraceManager() {
        AppMethodBeat.i(88302);
        pageInfoMap = new ConcurrentHashMap<>();
        pageStack = new LinkedList<>();
        pendingPages = new HashMap<>();
        currentPage = new PageInfo();
        sharedTraceInfo = new PageTraceInfo();
        AppMethodBeat.o(88302);
    }

    // 标记下一次播放页Fragment展示时使用共享的trace信息
    public void forceNewTrace() {
        // While set, play-page fragments reuse sharedTraceInfo instead of getting new trace info;
        // onFragmentShown clears it once a page outside the play page is shown.
        forceTrace = true;
    }


    // 进入一个逻辑直接页面
    public void enterPage(String pageName) {
        // A name seen before simply becomes current again and keeps its old trace ids. A new name
        // becomes a logical child of the current page, consuming any pending click trace and
        // inheriting the activity key. Null or empty names are ignored.
        AppMethodBeat.i(88312);
        if (TextUtils.isEmpty(pageName)) {
            AppMethodBeat.o(88312);
            return;
        }
        PageInfo page;
        if (pageInfoMap.containsKey(pageName)) {
            page = pageInfoMap.get(pageName);
            currentPage = page;
        } else {
            page = currentPage.createChild(pageName, null);
            page.logicPage = true;
            page.activityKey = currentPage.activityKey;
            // 逻辑子页面的parent指向最近的物理页面parent
            if (currentPage != null) {
                // This way a chain of logical pages all point at the same physical page; entering
                // L2 from logical L1, whose parent is fragment F, sets L2.parent to F.
                page.parent = currentPage.logicPage ? currentPage.parent : currentPage;
            }
            pageInfoMap.put(pageName, page);
            currentPage = page;
        }
        // The current page is handed to the tracing API whether it was just created or revisited.
        XMTraceApi.getInstance().sendObject(currentPage);
        AppMethodBeat.o(88312);
    }

    /**
     * 特殊处理：通过activity的页面可见和隐藏来算出Fragment的可见和隐藏
     *
     * @param fragment
     */
    public void onFragmentShown(Fragment fragment) {
        AppMethodBeat.i(88309);
        String schema;
        // The play bar fragment is ignored entirely.
        if (fragment == null || "com.ximalaya.ting.android.host.fragment.play.PlayBarFragment".equals(fragment.getClass().getCanonicalName())) {
            AppMethodBeat.o(88309);
            return;
        }
        // schema is the owning activity's key, used to find the page remembered when that activity
        // was hidden.
        schema = getPageKey(fragment.getActivity());
        String fragmentClassName = getPageKey(fragment);

        if (fragment.getView() == null) {
            AppMethodBeat.o(88309);
            return;
        }
        PageInfo pageInfo;
        // A PageInfo already bound to the fragment's view takes precedence over the map, so a view
        // keeps its trace identity; otherwise the map entry, possibly null, is bound to the view.
        PageInfo originInfo = AutoTraceHelper.getPageTraceId(fragment.getView());
        if (originInfo != null) {
            pageInfo = originInfo;
        } else {
            pageInfo = pageInfoMap.get(fragmentClassName);
            AutoTraceHelper.bindPageTraceId(fragment.getView(), pageInfo);
        }

        if (pageInfo == null) {
            // activity中否展开过页面
            pendingPages.remove(schema);
        }

        // Reached when rememberActivityPage stored a page for this activity and the fragment has
        // known page info. The remembered page is restored only if no earlier logical page is
        // found or the fragment is that page; otherwise currentPage stays. Either way the fragment
        // is marked visible and the method returns here, and only the play-page branch sends an
        // object.
        if (pendingPages.containsKey(schema)) {
            // Gives back the remembered page itself when it is physical, or the nearest logical
            // page below it in the stack.
            PageInfo prevVisiblePage = findPreviousVisiblePage(schema);
            if (prevVisiblePage == null || fragmentClassName.equals(prevVisiblePage.pageName)) {
                // activity隐藏的时候记录了当前页面，这里使用记录下来的页面
                pageInfo = pendingPages.remove(schema);
                if (isInPlayPage(fragment)) {
                    // 为播放页重新生成唯一的页面信息
                    pageInfo = pageInfo.createChild(pageInfo.pageName, pageInfo.parent);
                    pageInfo.inPlayPage = true;
                    AutoTraceHelper.bindPageTraceId(fragment.getView(), pageInfo);
                    pageInfoMap.put(fragmentClassName, pageInfo);
                    sharedTraceInfo = pageInfo.traceInfo;
                    XMTraceApi.getInstance().sendObject(pageInfo);
                }
                currentPage = pageInfo;
            }
            dispatchFragmentVisible(fragment, true);
            AppMethodBeat.o(88309);
            return;
        }

        if (pageInfo != null) {
            // Snapshot of the stack; if copying throws because the list changed meanwhile, the
            // partial or empty copy is used.
            List<PageInfo> lists = new ArrayList<>();
            try {
                lists.addAll(pageStack);
            } catch (Exception e) {
                // concurrentModification error
                e.printStackTrace();
            }
            // If logical pages were pushed right after this page, showing it again returns to
            // them: the last page of that consecutive logical run becomes current. Stack [F, L1,
            // L2, G] with pageInfo F picks L2, while [F, L1, G, L3] picks L1 because G stops the
            // scan.
            int index = lists.lastIndexOf(pageInfo);
            if (index >= 0 && index < lists.size() - 1) {
                PageInfo nextPage = lists.get(index + 1);
                if (nextPage != null && nextPage.logicPage) {
                    PageInfo nextPendingPage = nextPage;
                    for (int j = index + 2; j < lists.size(); j++) {
                        PageInfo candidate = lists.get(j);
                        if (candidate == null || !candidate.logicPage) {
                            break;
                        }
                        nextPendingPage = candidate;
                    }
                    XMTraceApi.getInstance().sendObject(nextPendingPage);
                    // 恢复当前页面的可见状态
                    setPageVisible(currentPage.pageName, true);
                    currentPage = nextPendingPage;
                    AppMethodBeat.o(88309);
                    return;
                }
            }
        }

        // While forceTrace is set, every play-page fragment shares one PageTraceInfo, so their
        // events carry the same trace ids; page info is created if none is known yet.
        if (forceTrace && isInPlayPage(fragment)) {
            Fragment parentFrag = fragment.getParentFragment();
            if (sharedTraceInfo == null) {
                sharedTraceInfo = new PageTraceInfo();
            }
            if (pageInfo == null) {
                pageInfo = new PageInfo();
                pageInfo.pageName = fragmentClassName;
                pageInfo.parent = parentFrag != null ? pageInfoMap.get(TraceViewUtils.describeObject(parentFrag)) : null;
                pageInfo.inPlayPage = true;
                pageInfo.activityKey = schema;
            }
            pageInfo.traceInfo = sharedTraceInfo;
            AutoTraceHelper.bindPageTraceId(fragment.getView(), pageInfo);
            pageInfoMap.put(fragmentClassName, pageInfo);
        } else if (needsNewPageInfo(pageInfo)) {
            Fragment parentFrag = fragment.getParentFragment();
            boolean isPlayPage = isInPlayPage(fragment);
            pageInfo = currentPage.createChild(fragmentClassName, parentFrag != null ? pageInfoMap.get(TraceViewUtils.describeObject(parentFrag)) : null);
            pageInfo.inPlayPage = isPlayPage;
            pageInfo.activityKey = schema;
            AutoTraceHelper.bindPageTraceId(fragment.getView(), pageInfo);
            pageInfoMap.put(fragmentClassName, pageInfo);
        }

        // Showing any page outside the play page ends the forced sharing.
        if (!pageInfo.inPlayPage) {
            forceTrace = false;
        }

        // The page is sent, marked visible and made current, so later clicks record their pending
        // trace on it.
        XMTraceApi.getInstance().sendObject(pageInfo);
        dispatchFragmentVisible(fragment, true);
        // 更新当前页面
        currentPage = pageInfo;
        AppMethodBeat.o(88309);
    }

    public void onFragmentHidden(Fragment fragment) {
        // Only the visibility flag changes; currentPage stays as it was.
        AppMethodBeat.i(88315);
        if (fragment == null || "com.ximalaya.ting.android.host.fragment.play.PlayBarFragment".equals(fragment.getClass().getName())) {
            AppMethodBeat.o(88315);
            return;
        }
        dispatchFragmentVisible(fragment, false);
        AppMethodBeat.o(88315);
    }

    public void setFragmentVisible(Fragment fragment, boolean visible) {
        // true runs the full show logic, false only clears the visibility flag, with the same play
        // bar filter as the other entry points.
        AppMethodBeat.i(88316);
        if (fragment == null || "com.ximalaya.ting.android.host.fragment.play.PlayBarFragment".equals(fragment.getClass().getName())) {
            AppMethodBeat.o(88316);
            return;
        }

        if (visible == false) {
            dispatchFragmentVisible(fragment, false);
        } else {
            onFragmentShown(fragment);
        }
        AppMethodBeat.o(88316);
    }

    /**
     * 清空当前页面已生成的traceId
     */
    public void clearCurrentPageIds() {
        // The page is looked up by name in the map rather than used directly, so nothing is
        // cleared if it was removed; afterwards getTraceIdForMeta issues new ids for that page.
        AppMethodBeat.i(88340);
        if (currentPage == null || currentPage.pageName == null) {
            AppMethodBeat.o(88340);
            return;
        }
        PageInfo pageInfo = pageInfoMap.get(currentPage.pageName);
        if (pageInfo == null) {
            AppMethodBeat.o(88340);
            return;
        }
        if (pageInfo.traceIdMap != null) {
            pageInfo.traceIdMap.clear();
        }
        AppMethodBeat.o(88340);
    }

    private boolean isInPlayPage(Fragment fragment) {
        // Walks up the parent-fragment chain: true if the fragment or any ancestor is the play
        // page fragment class, false once a null parent is reached.
        AppMethodBeat.i(88348);
        if (fragment == null) {
            AppMethodBeat.o(88348);
            return false;
        }
        if (fragment.getClass().getCanonicalName()
                .equals("com.ximalaya.ting.android.main.playpage.fragment.PlayFragmentNew")) {
            AppMethodBeat.o(88348);
            return true;
        }
        boolean result = isInPlayPage(fragment.getParentFragment());
        AppMethodBeat.o(88348);
        return result;
    }

    /**
     * 页面移除时，清理该页面及其子页面的信息
     *
     * @param fragment
     */
    public void removeFragmentPage(Fragment fragment) {
        AppMethodBeat.i(88318);
        if (fragment == null) {
            AppMethodBeat.o(88318);
            return;
        }
        removePage(getPageKey(fragment));
        AppMethodBeat.o(88318);
    }

    private void removePage(String pageKey) {
        // Removes the page and then, recursively, every map entry whose parent has the removed
        // key. Only pageInfoMap changes; pageStack and pendingPages keep their references.
        // Removing while iterating is allowed because the map is a ConcurrentHashMap, whose
        // iterators do not throw ConcurrentModificationException.
        AppMethodBeat.i(88320);
        if (pageInfoMap.size() == 0 || pageKey == null) {
            AppMethodBeat.o(88320);
            return;
        }

        PageInfo removedPage = pageInfoMap.remove(pageKey);
        if (removedPage == null) {
            AppMethodBeat.o(88320);
            return;
        }

        // 清理子页面
        for (Map.Entry<String, PageInfo> entry : pageInfoMap.entrySet()) {
            if (entry.getValue().parent != null && pageKey.equals(entry.getValue().parent.pageName)) {
                removePage(entry.getKey());
            }
        }
        AppMethodBeat.o(88320);
    }


    /**
     * 跳转至页面
     *
     * @param obj
     */
    public void popPage(Object obj) {
        // Non-PageInfo objects are ignored. For a non-play page whose name is already on the
        // stack, the stack is cut back to that entry instead of pushing; logical pages cut off are
        // also removed from the map, so entering them again builds new trace info. Example: stack
        // [A, B, L] with L logical, popping A leaves [A] and drops L from the map.
        AppMethodBeat.i(88321);
        if (obj == null || !(obj instanceof PageInfo)) {
            AppMethodBeat.o(88321);
            return;
        }

        PageInfo page = (PageInfo) obj;
        String pageName = page.pageName;

        if (!page.inPlayPage) {
            // 栈中已有同名页面时回退到该页面
            int ajustStack = -1;
            for (int i = pageStack.size() - 1; i >= 0; i--) {
                if (pageStack.get(i).pageName.equals(pageName)) {
                    ajustStack = i;
                    break;
                }
            }
            if (ajustStack >= 0) {
                while (pageStack.size() > ajustStack + 1) {
                    PageInfo removedPage = pageStack.removeLast();
                    if (removedPage != null && removedPage.logicPage && removedPage.pageName != null) {
                        pageInfoMap.remove(removedPage.pageName);
                    }
                }
                AppMethodBeat.o(88321);
                return;
            }
        }

        // 移除栈尾未记录currPage的非逻辑页面
        while (pageStack.size() != 0 && !page.logicPage) {
            PageInfo lastPage = pageStack.getLast();
            if (lastPage.logicPage || lastPage.currPage != null) {
                break;
            }
            pageStack.remove(lastPage);
        }
        // Play pages skip the name search above, so the same play page can be on the stack more
        // than once.
        pageStack.add(page);

        AppMethodBeat.o(88321);
    }

    /**
     * 记录栈顶页面的currPage，并为事件附加该页面的trace信息
     *
     * @param event
     */
    public void attachLastPage(UploadEvent event) {
        // Binds the event's currPage value to the top stack entry, which later lets
        // fillTraceByPage find that entry; ubtSource is the page's own list reference.
        AppMethodBeat.i(88323);
        if (event == null || event.props == null || pageStack.size() == 0) {
            AppMethodBeat.o(88323);
            return;
        }

        String currentPage = event.props.get("currPage");
        if (currentPage == null) {
            AppMethodBeat.o(88323);
            return;
        }

        PageInfo lastPage = pageStack.getLast();
        lastPage.currPage = currentPage;
        event.ubtPrevTraceId = lastPage.traceInfo.prevTraceId;
        event.ubtTraceId = lastPage.traceInfo.currTraceId;
        event.ubtSource = lastPage.traceInfo.ubtSources;
        AppMethodBeat.o(88323);
    }

    /**
     * 从页面栈中查找currPage对应的页面，附加其trace信息
     *
     * @param event
     */
    public void fillTraceByPage(UploadEvent event) {
        // Searching from the top makes the most recent entry with a matching currPage win; with no
        // match the event is left unchanged.
        AppMethodBeat.i(88326);
        if (event == null || event.props == null || pageStack.size() == 0) {
            AppMethodBeat.o(88326);
            return;
        }

        String pageKey = event.props.get("currPage");
        if (pageKey == null) {
            AppMethodBeat.o(88326);
            return;
        }

        for (int i = pageStack.size() - 1; i >= 0; i--) {
            PageInfo pageInfo = pageStack.get(i);
            if (pageKey.equals(pageInfo.currPage)) {
                event.ubtPrevTraceId = pageInfo.traceInfo.prevTraceId;
                event.ubtTraceId = pageInfo.traceInfo.currTraceId;
                event.ubtSource = pageInfo.traceInfo.ubtSources;
                break;
            }
        }
        AppMethodBeat.o(88326);
    }

    /**
     * 埋点触发时，附加当前页面的信息及PrevTraceId
     *
     * @param event
     */
    public void attachEventTrace(UploadEvent event) {
        // Events with metaId 0 are ignored. For traced metaIds the id is the event's ubtTraceId
        // property when present, otherwise the current page's per-metaId id.
        AppMethodBeat.i(88328);
        if (event == null || event.metaId == 0 || currentPage == null) {
            AppMethodBeat.o(88328);
            return;
        }
        String traceId = null;
        boolean isTracedMeta = isTracedMeta(event.metaId);
        if (isTracedMeta) {
            traceId = event.props == null ? null : event.props.get("ubtTraceId");
            if (traceId == null) {
                traceId = getTraceIdForEvent(pageInfoMap.get(currentPage.pageName), event);
            }
        }

        // A click, a dialog click or an explicit source event stores the id the next page will
        // adopt and the source it will append, and a later click overwrites both. Untraced or
        // clear-flagged events leave pendingTraceId null, so buildNext copies ids instead of
        // shifting them; a null source from createUbtSource means nothing is appended.
        if ("click".equals(event.serviceId) || "dialogClick".equals(event.serviceId) || event.isUbtSource) {
            this.currentPage.traceInfo.pendingTraceId = isTracedMeta && !event.shouldClearPrevSource ? traceId : null;
            this.currentPage.traceInfo.lastSource = createUbtSource(event);
        }
        AppMethodBeat.o(88328);
    }

    /**
     * 为事件附加页面栈栈顶页面的trace信息
     *
     * @param event
     */
    public void attachPageTrace(UploadEvent event) {
        // Uses the top of the stack. For traced metaIds the event gets the page's per-metaId id,
        // and the page's curr becomes the event's prev; otherwise the page's ids pass through.
        // Page prev=A, curr=B with traced id T gives trace T and prev B; untraced gives trace B
        // and prev A.
        AppMethodBeat.i(88338);
        if (pageStack.size() == 0) {
            AppMethodBeat.o(88338);
            return;
        }
        PageInfo lastPage = pageStack.getLast();
        if (lastPage == null || lastPage.pageName == null) {
            AppMethodBeat.o(88338);
            return;
        }

        boolean isTracedMeta = isTracedMeta(event.metaId);
        PageTraceInfo traceInfo = lastPage.traceInfo;
        String currTraceId = traceInfo.currTraceId;
        String prevTraceId = traceInfo.prevTraceId;
        String traceId;
        if (isTracedMeta) {
            traceId = getTraceIdForEvent(pageInfoMap.get(lastPage.pageName), event);
            prevTraceId = currTraceId;
        } else {
            traceId = currTraceId;
        }

        List<UploadEvent.PropsM> propsM = event.propsM;
        // Only batched props entries without a trace id are filled; event.ubtTraceId itself is set
        // only when there is no list.
        if (propsM != null) {
            for (UploadEvent.PropsM m : propsM) {
                if (m.ubtTraceId == null) {
                    m.ubtTraceId = traceId;
                }
            }
        } else {
            event.ubtTraceId = traceId;
        }
        event.ubtPrevTraceId = prevTraceId;
        event.ubtSource = lastPage.traceInfo.ubtSources;
        AppMethodBeat.o(88338);
    }

    /**
     * 自定义事件触发时，附加页面信息
     *
     * @param event
     */
    public void attachTrackEvent(Event event) {
        // Counterpart of attachEventTrace for custom events: only click and dialog click record a
        // source, and neither the source flag nor the clear flag is consulted.
        AppMethodBeat.i(88333);
        if (event == null || event.trackEvent == null || event.trackEvent.metaId == 0 || this.currentPage == null || this.currentPage.pageName == null) {
            AppMethodBeat.o(88333);
            return;
        }

        boolean isTracedMeta = isTracedMeta(event.trackEvent.metaId);
        String traceId = null;
        if (isTracedMeta && (event.getProperties() == null || !event.getProperties().containsKey("ubtTraceId"))) {
            traceId = getTraceIdForMeta(pageInfoMap.get(this.currentPage.pageName), event.trackEvent.metaId);
        }

        if ("click".equals(event.getServiceId()) || "dialogClick".equals(event.getServiceId())) {
            if (isTracedMeta) {
                traceId = event.getProperties() == null ? null : (String) event.getProperties().get("ubtTraceId");
                if (traceId == null) {
                    traceId = getTraceIdForMeta(pageInfoMap.get(this.currentPage.pageName), event.trackEvent.metaId);
                }
            }
            this.currentPage.traceInfo.pendingTraceId = isTracedMeta ? traceId : null;
            this.currentPage.traceInfo.lastSource = createTrackUbtSource(event);
        }
        AppMethodBeat.o(88333);
    }

    /**
     * 生成最后一次埋点点击，用于上报
     *
     * @param event
     */
    private static UbtSourceModel createUbtSource(UploadEvent event) {
        // Explicit source events keep their whole props map by reference. Other events need a
        // config entry with a matching metaId and keep only the configured attrs that are present:
        // attrs [a, b] with props {a:1, c:3} gives {a:1}. Missing props or attrs leave props null.
        AppMethodBeat.i(88360);
        if (event.isUbtSource) {
            UbtSourceModel model = new UbtSourceModel();
            model.metaId = event.metaId;
            model.props = event.props;
            model.shouldClearPrevSource = event.shouldClearPrevSource;
            AppMethodBeat.o(88360);
            return model;
        }

        ResouceModel config = ConfigDataModel.gResoucesMap.get(event.metaId);
        if (config == null || config.metaId != event.metaId) {
            AppMethodBeat.o(88360);
            return null;
        }

        Map<String, String> props = event.props;
        List<String> uploadAttr = config.attrs;
        UbtSourceModel model = new UbtSourceModel();
        model.metaId = event.metaId;
        if (props != null && uploadAttr != null && !uploadAttr.isEmpty()) {
            model.props = new HashMap<>(8);
            for (String key : uploadAttr) {
                String value = props.get(key);
                if (value != null) {
                    model.props.put(key, value);
                }
            }
        }
        AppMethodBeat.o(88360);
        return model;
    }

    private static UbtSourceModel createTrackUbtSource(Event event) {
        // Same filtering for custom events; the values of configured attributes are cast to
        // String.
        AppMethodBeat.i(88364);
        if (event == null || event.trackEvent == null) {
            AppMethodBeat.o(88364);
            return null;
        }

        UbtSourceModel model = null;
        ResouceModel config = ConfigDataModel.gResoucesMap.get(event.trackEvent.metaId);
        if (config != null && config.metaId == event.trackEvent.metaId) {
            Map<?, ?> props = event.getProperties();
            List<String> uploadAttr = config.attrs;
            model = new UbtSourceModel();
            model.metaId = event.trackEvent.metaId;
            if (props != null && uploadAttr != null && !uploadAttr.isEmpty()) {
                model.props = new HashMap<>(8);
                for (String key : uploadAttr) {
                    String value = (String) props.get(key);
                    if (value != null) {
                        model.props.put(key, value);
                    }
                }
            }
        }
        AppMethodBeat.o(88364);
        return model;
    }

    public void rememberActivityPage(Activity activity) {
        // Stores the current page under the activity key so onFragmentShown can restore it when a
        // fragment of that activity reappears; a later call for the same activity overwrites it.
        AppMethodBeat.i(88342);
        if (activity == null) {
            AppMethodBeat.o(88342);
            return;
        }
        String schema = getPageKey(activity);
        pendingPages.put(schema, currentPage);
        AppMethodBeat.o(88342);
    }

    // 判断是否需要为页面生成新的PageInfo
    private boolean needsNewPageInfo(PageInfo pageInfo) {
        // Unknown pages always get new info, and known non-play pages never do. A known play page
        // gets new info if the current page has no name or is itself a play page. If the current
        // page is hidden or unknown, forceTrace is set and the existing info is kept; otherwise
        // new info is made unless forceTrace is set.
        AppMethodBeat.i(88343);
        if (pageInfo == null) {
            AppMethodBeat.o(88343);
            return true;
        }
        if (!pageInfo.inPlayPage) {
            AppMethodBeat.o(88343);
            return false;
        }

        String currentPageName = currentPage.pageName;
        if (currentPageName == null) {
            AppMethodBeat.o(88343);
            return true;
        }

        PageInfo currPageInfo = pageInfoMap.get(currentPageName);
        if (currPageInfo != null && currPageInfo.inPlayPage) {
            AppMethodBeat.o(88343);
            return true;
        }

        if (!isPageVisible(currPageInfo)) {
            if (pageInfo.inPlayPage) {
                forceTrace = true;
            }
            AppMethodBeat.o(88343);
            return false;
        }
        boolean result = !forceTrace;
        AppMethodBeat.o(88343);
        return result;
    }

    private boolean isPageVisible(PageInfo pageInfo) {
        // A null page counts as hidden; a logical page with a parent reports the parent's flag,
        // any other page its own.
        if (pageInfo == null) {
            return false;
        }
        if (!pageInfo.logicPage || pageInfo.parent == null) {
            return pageInfo.visible;
        }
        return pageInfo.parent.visible;
    }

    // 获取页面对象对应的页面key
    private String getPageKey(Object o) {
        // Every instance of the play page fragment maps to one fixed key and so to one map entry;
        // other objects use describeObject.
        AppMethodBeat.i(88347);
        if (o == null) {
            AppMethodBeat.o(88347);
            return null;
        }
        if ("com.ximalaya.ting.android.main.playpage.fragment.PlayFragmentNew".equals(o.getClass().getName())) {
            AppMethodBeat.o(88347);
            return "com.ximalaya.ting.android.main.playpage.fragment.PlayFragmentNew";
        }
        String result = TraceViewUtils.describeObject(o);
        AppMethodBeat.o(88347);
        return result;
    }

    // 获取事件的traceId
    private String getTraceIdForEvent(PageInfo pageInfo, UploadEvent event) {
        AppMethodBeat.i(88349);
        if (event == null) {
            AppMethodBeat.o(88349);
            return null;
        }
        String result = null;
        // 优先获取预先附加的traceId
        if (event.props != null) {
            result = event.props.get("ubtTraceId");
        }
        if (result == null) {
            result = getTraceIdForMeta(pageInfo, event.metaId);
        }
        AppMethodBeat.o(88349);
        return result;
    }

    // 根据metaId获取页面中的traceId，点击类metaId指向对应trace metaId的traceId
    private String getTraceIdForMeta(PageInfo pageInfo, int metaId) {
        // Trace metaIds get a random UUID, created once per page and metaId and then reused. Click
        // metaIds resolve through traceClickIdMap to their trace metaId and share its id, so a
        // click mapped to trace metaId 5 returns the page's id for 5. Other metaIds return null.
        AppMethodBeat.i(88350);
        if (pageInfo == null) {
            AppMethodBeat.o(88350);
            return null;
        }
        // 同一页面中相同metaId的traceId相同
        if (ConfigDataModel.traceMetaIdMap.containsKey(metaId)) {
            String result = pageInfo.traceIdMap.get(metaId);
            if (result == null) {
                result = UUID.randomUUID().toString();
                pageInfo.traceIdMap.put(metaId, result);
            }
            AppMethodBeat.o(88350);
            return result;
        }

        if (ConfigDataModel.clickMetaIdMap.containsKey(metaId)) {
            int parentMetaId = ConfigDataModel.traceClickIdMap.get(metaId);
            String result = getTraceIdForMeta(pageInfo, parentMetaId);
            AppMethodBeat.o(88350);
            return result;
        }
        AppMethodBeat.o(88350);
        return null;
    }

    // key为页面key，value为页面信息
    private Map<String, PageInfo> pageInfoMap;
    // key为Activity页面key，value为Activity隐藏时的当前页面
    private HashMap<String, PageInfo> pendingPages;
    /**
     * Built by popPage; its last element is the top that attachLastPage and attachPageTrace read.
     */
    private LinkedList<PageInfo> pageStack;
    /**
     * The page most recently shown or entered; clicks record their pending trace data on it.
     */
    private PageInfo currentPage;
    /**
     * Set by forceNewTrace and needsNewPageInfo, and cleared when a page outside the play page is
     * shown.
     */
    private boolean forceTrace;
    // 播放页共用的trace信息
    private PageTraceInfo sharedTraceInfo;

    private static boolean isTracedMeta(int metaId) {
        // True for metaIds configured as either trace or click ids; only these get a per-page
        // trace id.
        AppMethodBeat.i(88366);
        boolean result = ConfigDataModel.traceMetaIdMap.containsKey(metaId) || ConfigDataModel.clickMetaIdMap.containsKey(metaId);
        AppMethodBeat.o(88366);
        return result;
    }

    // 更新Fragment对应页面的可见状态
    private void dispatchFragmentVisible(Fragment fragment, boolean show) {
        // The fragment is resolved to its page key the same way as on show, so play-page instances
        // share one flag.
        AppMethodBeat.i(88352);
        if (fragment == null) {
            AppMethodBeat.o(88352);
            return;
        }
        setPageVisible(getPageKey(fragment), show);
        AppMethodBeat.o(88352);
    }

    private void setPageVisible(String key, boolean show) {
        // Keys with no map entry are ignored.
        AppMethodBeat.i(88354);
        if (key == null) {
            AppMethodBeat.o(88354);
            return;
        }
        PageInfo pageInfo = pageInfoMap.get(key);
        if (pageInfo != null) {
            pageInfo.visible = show;
        }
        AppMethodBeat.o(88354);
    }

    private PageInfo findPreviousVisiblePage(String pendingPageName) {
        // Gives back the remembered page if it is physical, or null if none. For a logical page it
        // returns the nearest logical page below its last stack position, or null if the page is
        // not on the stack or nothing precedes it. Stack [L0, F, L1] with L1 remembered gives L0.
        AppMethodBeat.i(88357);
        PageInfo pageInfo = pendingPages.get(pendingPageName);
        if (pageInfo == null || !pageInfo.logicPage) {
            AppMethodBeat.o(88357);
            return pageInfo;
        }

        // 在页面栈中查找该页面之前最近的逻辑页面
        List<PageInfo> lists = new ArrayList<>();
        try {
            lists.addAll(pageStack);
        } catch (Exception e) {
            // concurrentModification error
            e.printStackTrace();
        }

        int index = lists.lastIndexOf(pageInfo);
        if (index < 0) {
            AppMethodBeat.o(88357);
            return null;
        }

        for (int i = index - 1; i >= 0; i--) {
            PageInfo prevPage = lists.get(i);
            if (prevPage != null && prevPage.logicPage) {
                AppMethodBeat.o(88357);
                return prevPage;
            }
        }
        AppMethodBeat.o(88357);
        return null;
    }
}
