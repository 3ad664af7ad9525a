/*
 * Tracks how far list-like containers on a page are scrolled and which of their items are exposed.
 * When a fragment or activity is shown, it either re-sends exposures for view infos already cached
 * under that page's key, or after a delay walks the page's view tree breadth-first and attaches
 * scroll listeners to AbsListView, RecyclerView and ViewPager containers. Those listeners react
 * when a scroll comes to rest by posting tasks on ScrollExposureMonitor, keyed by page key. The
 * tasks walk the container's children, turn traced views into events and hand them to PluginAgent.
 * Almost every step is deferred through the monitor's postTask, postTaskDelayed or postTaskNow, so
 * the order of work follows that queue rather than the call order here.
 */
package com.ximalaya.ting.android.xmtrace;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.page.PageTracker;
import com.ximalaya.ting.android.xmtrace.utils.TraceUtils;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmtrace.utils.ViewTraceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Every member is static. Per-page state lives in ScrollExposureMonitor's ViewInfo maps and in the
 * listener objects attached to views, not in this class.
 */
public class ExposureTracker {

    /**
     * exposeViewTree skips a page whose key contains any of these class names. The match uses
     * contains, so a key built from one of these names plus extra text still matches.
     */
    private static final String[] ignoredFragments = new String[]{
            "com.ximalaya.ting.android.main.fragment.find.HomePageFragment",
            "com.ximalaya.ting.android.framework.fragment.ManageFragment",
            "com.ximalaya.ting.android.host.fragment.play.PlayBarFragment"
    };

    /**
     * 遍历队列中的视图节点
     */
    public static class ViewQueueItem {
        /**
         * The node visited by traverseScrollViews.
         */
        public View view;
        /**
         * Copied into ViewInfo.listening when a list or recycler is bound, then set false on this
         * item. Only the root item starts with the caller's flag.
         */
        public boolean pending;
    }

    /**
     * Runs after onObjectShown finds no cached view infos. It rebuilds the root ViewInfo for the
     * shown page and schedules the first traversal. It holds the target weakly so a queued task
     * does not keep a closed page alive.
     */
    private static class DelayedShowTask implements Runnable {
        WeakReference<Object> target;

        DelayedShowTask(Object target) {
            AppMethodBeat.i(82091);
            this.target = new WeakReference<>(target);
            AppMethodBeat.o(82091);
        }

        @Override
        public void run() {
            AppMethodBeat.i(82092);
            // If the fragment or activity has been collected before the task runs, nothing is
            // done.
            Object target = this.target.get();
            if (target == null) {
                AppMethodBeat.o(82092);
                return;
            }
            // The page key identifies this instance. It is the key for every monitor task and
            // ViewInfo map created for the page below.
            String pageKey = TraceViewUtils.describeObject(target);
            String title = null;
            View root = null;
            String pageId = null;
            // For a fragment, the root is its view, the title comes from that view, and the page
            // id is the class's canonical name. A page that isPageTracked rejects ends here.
            if (target instanceof Fragment) {
                Fragment fragment = (Fragment) target;
                root = fragment.getView();
                title = TraceViewUtils.getFragmentTitle(fragment.getView());
                pageId = fragment.getClass().getCanonicalName();
                if (!ViewTraceUtils.isPageTracked(pageId, title)) {
                    AppMethodBeat.o(82092);
                    return;
                }
            } else if (target instanceof Activity) {
                Activity activity = (Activity) target;
                root = activity.getWindow().getDecorView();
                pageId = activity.getClass().getCanonicalName();
                if (!ViewTraceUtils.isPageTracked(pageId, null)) {
                    AppMethodBeat.o(82092);
                    return;
                }
            }

            // Targets that are neither Fragment nor Activity leave root null and are dropped.
            // getCanonicalName returns null for anonymous and local classes, so such pages also
            // stop at the isEmpty check.
            if (root != null && !TextUtils.isEmpty(pageId)) {
                ScrollExposureMonitor.ViewInfo info = new ScrollExposureMonitor.ViewInfo(root, pageKey, pageId, null, title);
                // The root is marked listening, and DeferredTraverseTask passes true as the
                // traversal's pending flag. Containers found on this first pass therefore get
                // registered with the monitor in attachTraceInfo. The traversal runs 200 ms later
                // on the page's queue.
                info.listening = true;
                ScrollExposureMonitor.getInstance().postTaskDelayed(pageKey, new DeferredTraverseTask(info, true), 200);
            }
            AppMethodBeat.o(82092);
        }
    }

    /**
     * Runs traverseScrollViews over a ViewInfo's view. The delayed flag becomes the traversal's
     * listening argument. It is true when posted from DelayedShowTask and false when posted from
     * ScrollExposeTask, so rescans after a scroll bind new containers without registering them.
     */
    private static class DeferredTraverseTask implements Runnable {
        boolean delayed;
        ScrollExposureMonitor.ViewInfo trackInfo;

        DeferredTraverseTask(ScrollExposureMonitor.ViewInfo trackInfo, boolean delayed) {
            this.delayed = delayed;
            this.trackInfo = trackInfo;
        }

        @Override
        public void run() {
            AppMethodBeat.i(82093);
            ScrollExposureMonitor.ViewInfo rootInfo = trackInfo;
            View root = rootInfo.view;
            if (root == null) {
                AppMethodBeat.o(82093);
                return;
            }
            // Reflection and trace-info failures are logged here and do not escape into the
            // monitor's task queue.
            try {
                traverseScrollViews(rootInfo, root, delayed);
            } catch (Exception e) {
                TraceViewUtils.logError(e);
            }
            AppMethodBeat.o(82093);
        }
    }

    /**
     * Posted by both scroll listeners when a scroll reaches idle, with exploreType "0". It exposes
     * the container's visible items, then rescans it for nested containers.
     */
    private static class ScrollExposeTask implements Runnable {
        ScrollExposureMonitor.ViewInfo trackInfo;
        String exploreType;

        ScrollExposeTask(ScrollExposureMonitor.ViewInfo trackInfo, String exploreType) {
            this.trackInfo = trackInfo;
            this.exploreType = exploreType;
        }

        @Override
        public void run() {
            AppMethodBeat.i(82090);
            final ScrollExposureMonitor.ViewInfo rootInfo = trackInfo;
            if (rootInfo == null || rootInfo.view == null) {
                AppMethodBeat.o(82090);
                return;
            }
            // When tryAcquireDefault returns false, this run is skipped and neither the exposure
            // nor the rescan is scheduled.
            if (!rootInfo.tryAcquireDefault()) {
                AppMethodBeat.o(82090);
                return;
            }
            String pageKey = rootInfo.pageKey;
            // The timestamp for the container view is refreshed under the page key before the
            // exposure is queued.
            ScrollExposureMonitor.getInstance().refreshTimestamp(pageKey, rootInfo.view);
            SpecialProperty specialProperty = new SpecialProperty();
            specialProperty.exploreType = exploreType;
            // The item key is passed in the pageId slot, so it is the id checked against
            // pageScrollConfigs. The scroll key becomes the exposeKey.
            scheduleViewExposure(pageKey, rootInfo.itemKey, rootInfo.view, rootInfo.scrollKey, specialProperty, null);
            // A rescan 200 ms later, with listening false, binds listeners to any scroll
            // containers that appeared inside the list after it scrolled.
            ScrollExposureMonitor.getInstance().postTaskDelayed(rootInfo.pageKey, new DeferredTraverseTask(rootInfo, false), 200);
            AppMethodBeat.o(82090);
        }
    }

    /**
     * 遍历视图树，为列表、RecyclerView 和 ViewPager 绑定曝光监听
     */
    private static void traverseScrollViews(ScrollExposureMonitor.ViewInfo trackInfo, View root, boolean listening) throws Exception {
        // Breadth-first over a LinkedList queue. Each container is bound at most once per call,
        // but the bind methods also check the existing listeners, so repeated traversals do not
        // stack listeners.
        AppMethodBeat.i(82147);
        Queue<ViewQueueItem> views = new LinkedList<>();
        ViewQueueItem startViewEvent = new ViewQueueItem();
        startViewEvent.view = root;
        startViewEvent.pending = listening;
        views.offer(startViewEvent);
        while (true) {
            ViewQueueItem viewEvent = views.poll();
            if (viewEvent == null) {
                break;
            }
            // Views that are not traceable are not bound, but the enqueue step after this block
            // still runs for them, so their children are searched.
            if (TraceViewUtils.isTraceable(viewEvent.view)) {
                String viewId;
                try {
                    // If building the trace info throws, continue skips enqueueChildGroups as
                    // well, so that view's whole subtree is left unvisited in this pass.
                    viewId = TraceViewUtils.buildTraceInfo(viewEvent.view, TraceViewUtils.getViewResourceName(viewEvent.view), new SpecialProperty()).fullName;
                } catch (Exception e) {
                    TraceViewUtils.logError(e);
                    continue;
                }
                // The ViewInfo is built from the root info, the container and its full trace name,
                // and takes the item's pending flag as its listening state.
                if (viewEvent.view instanceof AbsListView) {
                    ScrollExposureMonitor.ViewInfo info = new ScrollExposureMonitor.ViewInfo(trackInfo, viewEvent.view, viewId);
                    info.listening = viewEvent.pending;
                    bindListView(info);
                    viewEvent.pending = false;
                } else if (viewEvent.view instanceof RecyclerView) {
                    ScrollExposureMonitor.ViewInfo info = new ScrollExposureMonitor.ViewInfo(trackInfo, viewEvent.view, viewId);
                    info.listening = viewEvent.pending;
                    bindRecyclerView(info, viewEvent.view);
                    viewEvent.pending = false;
                } else if (viewEvent.view instanceof ViewPager) {
                    // A ViewPager gets no ViewInfo. Its viewId becomes the key bindViewPager uses
                    // to find an existing PagerPageListener.
                    bindViewPager(trackInfo.pageKey, viewEvent.view, trackInfo.itemKey, viewId);
                }
            }
            // Children are enqueued whatever the view's type, so scroll containers nested inside
            // lists or pagers are also reached.
            ViewTraceUtils.enqueueChildGroups(views, viewEvent);
        }
        AppMethodBeat.o(82147);
    }

    /**
     * Entry point when a page object becomes visible. Cached view infos take priority, and a fresh
     * traversal is queued only when none exist. The title, not the class name, is passed as the
     * page id, and for an activity it stays null.
     */
    static void onObjectShown(Object target) {
        AppMethodBeat.i(82141);
        String pageKey = TraceViewUtils.describeObject(target);
        String pageId = null;
        if (target instanceof Fragment) {
            pageId = TraceViewUtils.getFragmentTitle(((Fragment) target).getView());
        }
        boolean success = scheduleCachedExposure(pageKey, pageId);
        if (success) {
            AppMethodBeat.o(82141);
            return;
        }
        ScrollExposureMonitor.getInstance().postTask(pageKey, new DelayedShowTask(target));
        AppMethodBeat.o(82141);
    }

    /**
     * 已有缓存的曝光信息时延迟重新曝光
     */
    private static boolean scheduleCachedExposure(String pageKey, String pageId) {
        // Returns true only when the monitor already holds at least one ViewInfo for the page key.
        // In that case a TraceSendTask is posted 200 ms later with the cached map.
        AppMethodBeat.i(82142);
        Map<String, ScrollExposureMonitor.ViewInfo> ids = ScrollExposureMonitor.getInstance().getViewInfos(pageKey);
        if (ids == null || ids.isEmpty()) {
            AppMethodBeat.o(82142);
            return false;
        }
        ScrollExposureMonitor.getInstance().postTaskDelayed(pageKey, new TraceSendTask(pageKey, pageId, ids), 200);
        AppMethodBeat.o(82142);
        return true;
    }

    /**
     * 数据埋点更新
     */
    static void refreshPageExposure(String pageKey) {
        // Re-runs exposure for every cached ViewInfo of a page. isPersisted is false when no trace
        // config is set.
        AppMethodBeat.i(82143);
        Map<String, ScrollExposureMonitor.ViewInfo> viewInfos = ScrollExposureMonitor.getInstance().getViewInfos(pageKey);
        if (viewInfos == null || viewInfos.isEmpty()) {
            AppMethodBeat.o(82143);
            return;
        }
        boolean isPersisted = XMTraceApi.getInstance().getTraceConfig() != null && XMTraceApi.getInstance().getTraceConfig().isPersistEnabled();
        for (Map.Entry<String, ScrollExposureMonitor.ViewInfo> entry : viewInfos.entrySet()) {
            ScrollExposureMonitor.ViewInfo trackInfo = entry.getValue();
            if (trackInfo == null) {
                continue;
            }
            // A null view, or one with no parent, means the container has left the hierarchy. Its
            // ViewInfo is detached instead of exposed.
            if (trackInfo.view == null || trackInfo.view.getParent() == null) {
                trackInfo.detach();
                continue;
            }
            trackInfo.scheduleExpose(isPersisted);
        }
        AppMethodBeat.o(82143);
    }

    /**
     * AbsListView holds a single scroll listener. The current one is read by reflection and
     * wrapped as the delegate of the new ListExposureListener so its callbacks keep firing. If it
     * is already a ListExposureListener, the method returns without rebinding.
     */
    private static void bindListView(ScrollExposureMonitor.ViewInfo trackInfo) throws IllegalAccessException, Exception {
        AppMethodBeat.i(82150);
        AbsListView real = (AbsListView) trackInfo.view;
        AbsListView.OnScrollListener listener = null;
        Class clazz = real.getClass();
        Field field = null;
        // 通过反射读取已设置的滚动监听，避免重复绑定
        while (field == null && clazz != null) {
            try {
                field = clazz.getDeclaredField("mOnScrollListener");
            } catch (NoSuchFieldException ignored) {
            }
            clazz = clazz.getSuperclass();
        }
        // If the field is never found, listener stays null and the wrapper is created without a
        // delegate.
        if (field != null) {
            field.setAccessible(true);
            Object currentListener = field.get(real);
            if (currentListener instanceof AbsListView.OnScrollListener) {
                listener = (AbsListView.OnScrollListener) currentListener;
            }
        }

        if (listener instanceof ListExposureListener) {
            AppMethodBeat.o(82150);
            return;
        }
        // Reached only for a first binding, so registration and the pull hook happen once per
        // list.
        attachTraceInfo(trackInfo);
        real.setOnScrollListener(new ListExposureListener(trackInfo, listener, ViewTraceUtils.isScrollDepthMatched(real)));
        AppMethodBeat.o(82150);
    }

    /**
     * Registration with the monitor and the pull hook apply only to listening infos.
     * startListenerIfEnabled is called in every case with "1".
     */
    private static void attachTraceInfo(ScrollExposureMonitor.ViewInfo trackInfo) {
        AppMethodBeat.i(82151);
        if (trackInfo.listening) {
            ScrollExposureMonitor.getInstance().registerViewInfo(trackInfo);
            ScrollExposureMonitor.hookPullListener(trackInfo.view, trackInfo);
        }
        ScrollExposureMonitor.startListenerIfEnabled(trackInfo, "1");
        AppMethodBeat.o(82151);
    }

    /**
     * RecyclerView keeps a list of scroll listeners. The private list is read to see whether a
     * RecyclerExposureListener with the same scroll key is already attached. Reflection failures
     * are swallowed and fall through to binding, so a listener is added when the check cannot be
     * made.
     */
    private static void bindRecyclerView(ScrollExposureMonitor.ViewInfo trackInfo, View view) {
        AppMethodBeat.i(82156);
        RecyclerView recyclerView = (RecyclerView) view;
        Class<?> realClass;
        try {
            realClass = recyclerView.getClass();
            // The private field is declared on RecyclerView itself, so subclasses are climbed
            // until that exact class is reached.
            while (realClass != null && (realClass != RecyclerView.class)) {
                realClass = realClass.getSuperclass();
            }
            if (realClass == null) {
                AppMethodBeat.o(82156);
                return;
            }
            Field field = realClass.getDeclaredField("mScrollListeners");
            if (field == null) {
                AppMethodBeat.o(82156);
                return;
            }
            field.setAccessible(true);
            // A null list fails the instanceof check and falls through to binding.
            Object list = field.get(recyclerView);
            if (list instanceof List) {
                List<RecyclerView.OnScrollListener> listeners = (List<RecyclerView.OnScrollListener>) list;
                for (RecyclerView.OnScrollListener listener : listeners) {
                    // Duplicates are recognised by scroll key, not by identity. A
                    // RecyclerExposureListener with a null trackInfo or a different key does not
                    // block a new one.
                    if (listener instanceof RecyclerExposureListener && ((RecyclerExposureListener) listener).trackInfo != null
                            && TextUtils.equals(trackInfo.scrollKey, ((RecyclerExposureListener) listener).trackInfo.scrollKey)) {
                        AppMethodBeat.o(82156);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException ignored) {
        }
        attachTraceInfo(trackInfo);
        recyclerView.addOnScrollListener(new RecyclerExposureListener(trackInfo, ViewTraceUtils.isScrollDepthMatched(recyclerView)));
        AppMethodBeat.o(82156);
    }

    /**
     * Queues a ViewTreeTraceTask for a container, but only when pageScrollConfigs lists pageId and
     * the view is a ViewGroup. An empty exploreType is set to "0" on the caller's property object.
     * The view is passed weakly, and postTaskNow puts the task on the page's queue without delay.
     */
    private static void scheduleViewExposure(String pageKey, String pageId, View view, String exposeKey, SpecialProperty property, String pageName) {
        AppMethodBeat.i(82162);
        if (ConfigDataModel.pageScrollConfigs == null || !ConfigDataModel.pageScrollConfigs.hasPage(pageId)) {
            AppMethodBeat.o(82162);
            return;
        }
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(82162);
            return;
        }
        if (TextUtils.isEmpty(property.exploreType)) {
            property.exploreType = "0";
        }
        ViewGroup viewGroup = (ViewGroup) view;
        WeakReference<ViewGroup> viewRef = new WeakReference<>(viewGroup);
        ScrollExposureMonitor.getInstance().postTaskNow(pageKey, new ViewTreeTraceTask(viewRef, property, pageId, exposeKey, pageName));
        AppMethodBeat.o(82162);
    }

    /**
     * Explore type "3" marks a single direct exposure request. The result is exposeViewTree's.
     */
    static boolean exposeViewOnce(View view, long exposeInterval) {
        AppMethodBeat.i(82165);
        boolean result = exposeViewTree(view, exposeInterval, "3");
        AppMethodBeat.o(82165);
        return result;
    }

    /**
     * Explore type "2" marks re-exposure of a cached page. The pageIds argument is forwarded as
     * the page name.
     */
    static void exposeCachedPage(String pageKey, String pageIds, Map<String, ScrollExposureMonitor.ViewInfo> ids) {
        AppMethodBeat.i(82182);
        exposeTrackedViews(pageKey, pageIds, ids, "2");
        AppMethodBeat.o(82182);
    }

    /**
     * Duplicates are found by a PagerPageListener whose exploreType equals this viewId. The
     * binding itself is posted to the pager's message queue through ViewPagerBindTask instead of
     * being done inline. Reflection failures fall through to that post.
     */
    private static void bindViewPager(String pageKey, View view, String itemKey, String viewId) throws Exception {
        AppMethodBeat.i(82160);
        ViewPager real = (ViewPager) view;
        Field field;
        Class<?> realClass;
        try {
            realClass = real.getClass();
            while (realClass != null && (realClass != ViewPager.class)) {
                realClass = realClass.getSuperclass();
            }
            if (realClass == null) {
                AppMethodBeat.o(82160);
                return;
            }
            field = realClass.getDeclaredField("mOnPageChangeListeners");
            field.setAccessible(true);
            Object list = field.get(real);
            if (list instanceof List) {
                for (Object listener : ((List) list)) {
                    if (listener instanceof ExposureTracker.PagerPageListener && ((ExposureTracker.PagerPageListener) listener).exploreType.equals(viewId)) {
                        AppMethodBeat.o(82160);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException ignored) {
        }
        real.post(new ViewPagerBindTask(real, pageKey, itemKey, viewId));
        AppMethodBeat.o(82160);
    }

    /**
     * Exposes every cached ViewInfo of a page, but only when local upload is on. Null entries are
     * skipped, detached views are dropped, and views the monitor reports as not exposable are left
     * out. A match is then sent through scheduleViewExposure with exposeKey "viewId".
     */
    static void exposeTrackedViews(String pageId, String pageName, Map<String, ScrollExposureMonitor.ViewInfo> ids, String exposeType) {
        AppMethodBeat.i(82190);
        if (!XMTraceApi.getInstance().isLocalUpload()) {
            AppMethodBeat.o(82190);
            return;
        }
        for (Map.Entry<String, ScrollExposureMonitor.ViewInfo> entry : ids.entrySet()) {
            ScrollExposureMonitor.ViewInfo viewInfo = entry.getValue();
            if (viewInfo == null) {
                continue;
            }
            if (viewInfo.view == null || viewInfo.view.getParent() == null) {
                viewInfo.detach();
                continue;
            }
            if (!ScrollExposureMonitor.getInstance().isExposable(pageId, viewInfo.view)) {
                continue;
            }
            // The timestamp is refreshed before the key is split, so a key without exactly one "#"
            // still refreshes it and is then skipped.
            ScrollExposureMonitor.getInstance().refreshTimestamp(pageId, viewInfo.view);
            SpecialProperty specialProperty = new SpecialProperty();
            specialProperty.exploreType = exposeType;
            // The page key must split into exactly two parts. For example, "A#B" gives the item id
            // key "A", while "A" or "A#B#C" skips the entry.
            String[] pageIds = pageId.split("#");
            if (pageIds == null || pageIds.length != 2) {
                continue;
            }
            String itemIdKey = pageIds[0];
            String newItemIdKey = TraceViewUtils.appendPathSegment(itemIdKey, pageName);
            // The item key extended by the page name is used when pageScrollConfigs knows it.
            // Otherwise the bare first part is used, and scheduleViewExposure still rejects it if
            // it is not configured either.
            scheduleViewExposure(pageId, ConfigDataModel.pageScrollConfigs != null && ConfigDataModel.pageScrollConfigs.hasPage(newItemIdKey) ? newItemIdKey : itemIdKey, viewInfo.view, "viewId", specialProperty, PageTracker.getCurrentPageName());
        }
        AppMethodBeat.o(82190);
    }

    /**
     * Sends exposures for the children of a container. The config page id is the item key if
     * pageScrollConfigs has it, otherwise the item key extended with the expose key, and the
     * method stops if neither is configured. In batch mode, events are collected during a
     * breadth-first walk and sent only after it ends.
     */
    static void exposeViewGroup(ScrollExposureMonitor.ViewInfo viewInfo, WeakReference<ViewGroup> viewRef, String exposeType) {
        AppMethodBeat.i(82163);
        if (ConfigDataModel.pageScrollConfigs == null
                || viewRef == null
                || viewRef.get() == null) {
            AppMethodBeat.o(82163);
            return;
        }

        String itemIdPageKey = viewInfo.itemKey;
        if (!ConfigDataModel.pageScrollConfigs.hasPage(itemIdPageKey)) {
            itemIdPageKey = TraceViewUtils.appendPathSegment(viewInfo.itemKey, viewInfo.exposeKey);
            if (!ConfigDataModel.pageScrollConfigs.hasPage(itemIdPageKey)) {
                AppMethodBeat.o(82163);
                return;
            }
        }
        String pageId = viewInfo.scrollKey;
        SpecialProperty specialProperty = new SpecialProperty();
        specialProperty.exploreType = exposeType;
        String pageKey = viewInfo.pageKey;
        // The weak reference is read again because the view can be collected between the first
        // check and this point.
        ViewGroup viewGroup = viewRef.get();
        if (viewGroup == null) {
            AppMethodBeat.o(82163);
            return;
        }
        Queue<View> views = new LinkedList<>();
        TraceViewUtils.enqueueChildren(views, viewGroup);
        // Keyed by metaId, so views sharing one metaId end up in a single event whose properties
        // accumulate.
        Map<Integer, Event> events = new HashMap<>(16);
        //补充曝光信息
        while (true) {
            View view = views.poll();
            if (view == null) {
                break;
            }
            boolean result = collectViewEvent(view, specialProperty, pageKey, itemIdPageKey, pageId, events);
            // Children are searched only when collectViewEvent returns true and the view is
            // VISIBLE. A hidden view's subtree is never exposed.
            if (result && view.getVisibility() == View.VISIBLE) {
                TraceViewUtils.enqueueChildren(views, view);
            }
        }
        if (events.isEmpty()) {
            AppMethodBeat.o(82163);
            return;
        }
        for (Map.Entry<Integer, Event> entry : events.entrySet()) {
            Event event = entry.getValue();
            if (event == null) {
                continue;
            }
            PluginAgent.sendEvent(event);
        }
        AppMethodBeat.o(82163);
    }

    /**
     * Returns true when pageKey contains any ignoredFragments entry. A null pageKey would throw,
     * and exposeViewTree checks for null before calling.
     */
    private static boolean isIgnoredFragment(String pageKey) {
        AppMethodBeat.i(82195);
        for (String fragment : ignoredFragments) {
            if (pageKey.contains(fragment)) {
                AppMethodBeat.o(82195);
                return true;
            }
        }
        AppMethodBeat.o(82195);
        return false;
    }

    /**
     * The return value tells the caller whether to descend into the view's children. It is false
     * only in batch mode when wrapEvents returns null. Untraced and invisible views return true,
     * so their children are still examined. Exceptions are logged and also return true.
     */
    private static boolean collectViewEvent(View currView, SpecialProperty specialProperty, String pageKey, String itemIdPageKey, String pageId, Map<Integer, Event> events) {
        AppMethodBeat.i(82164);
        try {
            boolean isValid = TraceViewUtils.hasTraceTag(currView) || TraceViewUtils.hasTraceData(currView);
            if (!isValid) {
                AppMethodBeat.o(82164);
                return true;
            }
            if (!ViewTraceUtils.isViewVisible(currView)) {
                AppMethodBeat.o(82164);
                return true;
            }
            // The shared specialProperty is not passed down. buildTraceInfo and the event wrappers
            // receive the object returned by copyNotEmptyValue.
            SpecialProperty buildSpecial = specialProperty.copyNotEmptyValue();
            TraceViewUtils.TraceInfo info = TraceViewUtils.buildTraceInfo(currView, TraceViewUtils.getViewResourceName(currView), buildSpecial);
            // Outside batch mode, each view is wrapped and handled by wrapEvent at once, with the
            // numeric argument 2. Nothing is added to events, so exposeViewGroup then has nothing
            // left to send.
            if (!XMTraceApi.getInstance().isBatchExposure()) {
                PluginAgent.wrapEvent(currView, info, buildSpecial, 2, itemIdPageKey, pageId, false);
                AppMethodBeat.o(82164);
                return true;
            }
            Event event = PluginAgent.wrapEvents(currView, info, buildSpecial, 5, itemIdPageKey, pageId);
            if (event != null) {
                event.setPageKey(pageKey);
                event.setPageName(info.pageClass);
                event.setPageId(itemIdPageKey);
                // If findAndParseScrollEvent leaves trackEvent null, the event is dropped and the
                // subtree is still searched.
                event.findAndParseScrollEvent();
                if (event.trackEvent == null) {
                    AppMethodBeat.o(82164);
                    return true;
                }
                // The first event for a metaId is stored after adding its own properties to
                // itself. Later events only add their properties to that stored event. For
                // example, three views with metaId 7 produce one event carrying the properties of
                // all three, added in walk order.
                Event cachedEvent = events.get(event.metaId);
                HashMap<String, String> map = event.getProperties();
                if (cachedEvent == null) {
                    event.addProperties(null, map);
                    events.put(event.metaId, event);
                } else {
                    cachedEvent.addProperties(null, map);
                }
                AppMethodBeat.o(82164);
                return true;
            }
            AppMethodBeat.o(82164);
            return false;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
        AppMethodBeat.o(82164);
        return true;
    }

    /**
     * Queue node for exposeViewTree. Children take pageKey and title from their parent until a
     * page root sets new values.
     */
    static class ViewNode {
        View view;
        String pageKey;
        String title;

        private ViewNode() {
        }
    }

    /**
     * Searches breadth-first from view for the first page root with cached view infos. That page
     * is exposed at once when exposeInterval is 0, or through a TraceDispatchTask after
     * exposeInterval ms. Returns true once it finds such a page, and false if none is found or
     * local upload is off.
     */
    static boolean exposeViewTree(final View view, final long exposeInterval, final String exploreType) {
        AppMethodBeat.i(82177);
        if (!XMTraceApi.getInstance().isLocalUpload()) {
            AppMethodBeat.o(82177);
            return false;
        }
        if (view == null) {
            AppMethodBeat.o(82177);
            return false;
        }
        ExposureTracker.ViewNode info = new ExposureTracker.ViewNode();
        info.view = view;
        LinkedList<ExposureTracker.ViewNode> queue = new LinkedList<>();
        queue.add(info);

        while (true) {
            ExposureTracker.ViewNode viewNode = queue.poll();
            if (viewNode == null) {
                break;
            }
            boolean isFragment = AutoTraceHelper.isPageRootView(viewNode.view);
            if (isFragment) {
                //content 容器直接遍历子视图
                String resName = TraceViewUtils.getViewResourceName(viewNode.view);
                // A root whose resource name is "content" is treated as a container. Its visible
                // children are queued directly, whatever the visibility of the root itself.
                if (TextUtils.equals(resName, "content")) {
                    enqueueVisibleChildren(viewNode, queue);
                    continue;
                }
                // A page root with no trace status map is skipped together with its whole subtree,
                // since continue bypasses the enqueue at the end of the loop.
                if (AutoTraceHelper.getTraceStatusMap(viewNode.view) == null) {
                    continue;
                }
                Object tag = viewNode.view.getTag(ResourceIds.trace_record_fragment_title);
                if (tag != null && tag instanceof String) {
                    viewNode.title = tag.toString();
                }
                Map<String, String> parms = AutoTraceHelper.getTraceStatusMap(viewNode.view);
                if (parms != null && parms.containsKey("pageKey")) {
                    viewNode.pageKey = parms.get("pageKey");
                }
                // A page whose key is null or ignored, or that has no cached infos, falls through
                // to the child search. This lets a nested page inside an ignored host still be
                // found.
                if (viewNode.pageKey != null && !isIgnoredFragment(viewNode.pageKey)) {
                    String pageId = viewNode.pageKey;
                    Map<String, ScrollExposureMonitor.ViewInfo> ids = ScrollExposureMonitor.getInstance().getViewInfos(pageId);
                    if (ids != null && !ids.isEmpty()) {
                        if (exposeInterval == 0L) {
                            exposeTrackedViews(pageId, viewNode.title, ids, exploreType);
                        } else {
                            ScrollExposureMonitor.getInstance().postTaskDelayed(pageId, new TraceDispatchTask(viewNode, ids, exploreType), exposeInterval);
                        }
                        AppMethodBeat.o(82177);
                        return true;
                    }
                }
            }
            // Views that are not VISIBLE are not searched further.
            if (viewNode.view.getVisibility() != View.VISIBLE) {
                continue;
            }
            enqueueVisibleChildren(viewNode, queue);
        }
        AppMethodBeat.o(82177);
        return false;
    }

    /**
     * Queues only VISIBLE children and copies the parent's pageKey and title into each one. The
     * visibility of the parent itself is not checked here.
     */
    private static void enqueueVisibleChildren(ExposureTracker.ViewNode info, LinkedList<ExposureTracker.ViewNode> queue) {
        AppMethodBeat.i(82201);
        if (info != null && info.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) info.view;
            if (viewGroup.getChildCount() == 0) {
                AppMethodBeat.o(82201);
                return;
            }
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                ExposureTracker.ViewNode childInfo = new ExposureTracker.ViewNode();
                childInfo.view = child;
                childInfo.pageKey = info.pageKey;
                childInfo.title = info.title;
                queue.offer(childInfo);
            }
        }
        AppMethodBeat.o(82201);
    }

    /**
     * Does nothing when local upload is off or view is null. Otherwise it posts
     * ParentPageLookupTask on the UI thread after exposeInterval ms, holding the view weakly.
     */
    static void exposeViewDelayed(View view, long exposeInterval) {
        AppMethodBeat.i(82205);
        if (!XMTraceApi.getInstance().isLocalUpload()) {
            AppMethodBeat.o(82205);
            return;
        }
        if (view == null) {
            AppMethodBeat.o(82205);
            return;
        }
        WeakReference<View> weakReferenceView = new WeakReference<>(view);
        TraceUtils.runOnUiThreadDelayed(new ParentPageLookupTask(weakReferenceView), exposeInterval);
        AppMethodBeat.o(82205);
    }

    /**
     * When a resumed fragment already has cached view infos under its page key, a PendingViewsTask
     * is queued with no delay. Otherwise nothing is done.
     */
    static void onFragmentResumed(Fragment fragment) {
        AppMethodBeat.i(82210);
        if (fragment == null) {
            AppMethodBeat.o(82210);
            return;
        }
        String pageKey = TraceViewUtils.describeObject(fragment);
        Map<String, ScrollExposureMonitor.ViewInfo> viewInfos = ScrollExposureMonitor.getInstance().getViewInfos(pageKey);
        if (viewInfos == null || viewInfos.isEmpty()) {
            AppMethodBeat.o(82210);
            return;
        }
        ScrollExposureMonitor.getInstance().postTaskNow(pageKey, new PendingViewsTask(viewInfos));
        AppMethodBeat.o(82210);
    }

    /**
     * On page selection, re-exposes the whole pager. Despite its name, the exploreType field is
     * the key bindViewPager compares with viewId, and here it is passed as the exposeKey. The
     * SpecialProperty's own exploreType is left empty, so scheduleViewExposure sets it to "0".
     */
    static class PagerPageListener implements ViewPager.OnPageChangeListener {
        String pageKey;
        String pageId;
        String exploreType;
        WeakReference<ViewPager> pager;

        public PagerPageListener(String pageKey, String pageId, String exploreType, ViewPager pager) {
            AppMethodBeat.i(82116);
            this.pageKey = pageKey;
            this.pageId = pageId;
            this.exploreType = exploreType;
            this.pager = new WeakReference<>(pager);
            AppMethodBeat.o(82116);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            AppMethodBeat.i(82120);
            // The pager is held weakly. Once it is collected, selections are ignored.
            if (pager != null && pager.get() != null) {
                scheduleViewExposure(pageKey, pageId, pager.get(), exploreType, new SpecialProperty(), null);
            }
            AppMethodBeat.o(82120);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * Scroll listener for a RecyclerView. On idle it posts a ScrollExposeTask, subject to a
     * settle-only filter and a one-second throttle. When enabled, it also accumulates scroll
     * distance and posts a RecyclerViewScrollTask.
     */
    static class RecyclerExposureListener extends RecyclerView.OnScrollListener {
        ScrollExposureMonitor.ViewInfo trackInfo;
        /**
         * -10 is the reset sentinel. 0 means idle was reached from a reset state, and a positive
         * value means a settle followed that idle without a drag.
         */
        int pendingState = -10;
        int scrollDirection;
        boolean enabled;
        int scrollDistance;
        long lastExposeTime = 0;

        public RecyclerExposureListener(ScrollExposureMonitor.ViewInfo trackInfo, boolean enabled) {
            this.trackInfo = trackInfo;
            this.enabled = enabled;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            AppMethodBeat.i(82133);
            super.onScrollStateChanged(recyclerView, newState);
            // The states are RecyclerView's 0 idle, 1 dragging and 2 settling. For drag, settle,
            // idle: 1 sets -10, 2 leaves -10, and 0 turns it into 0, so exposure runs. For idle
            // then settle then idle: 0 gives 0, 2 makes it 2, and the next 0 finds 2 above zero,
            // skips exposure and resets to -10.
            if (newState == 1) {
                pendingState = -10;
            }
            if (newState == 0 && pendingState == -10) {
                pendingState = 0;
            }
            if (newState != 0 && pendingState >= 0) {
                pendingState = pendingState + newState;
            }
            // The draw listener is removed on every state change before the new state is recorded.
            trackInfo.removeDrawListener();
            trackInfo.scrollState = newState;
            if (newState == 0) {
                //滚动结束时去重
                if (pendingState > 0) {
                    pendingState = -10;
                    AppMethodBeat.o(82133);
                    return;
                }
                int firstVisiblePosition = ViewTraceUtils.findFirstVisiblePosition(recyclerView);
                ClickEventCollector.getInstance().recordScrollEnd(recyclerView, firstVisiblePosition);
                // The ViewInfo is pointed at the recycler that fired, so later tasks act on this
                // instance.
                trackInfo.view = recyclerView;
                long newTime = System.currentTimeMillis();
                // Exposures at most once per second per listener. For example, with the last at
                // 5000 ms, an idle at 5600 ms is skipped and one at 6100 ms is posted.
                if (lastExposeTime <= 0 || (newTime - lastExposeTime) > 1000) {
                    lastExposeTime = newTime;
                    ScrollExposureMonitor.getInstance().postTask(trackInfo.pageKey, new ScrollExposeTask(trackInfo, "0"));
                    // enabled is fixed at bind time by isScrollDepthMatched. It gates only the
                    // RecyclerViewScrollTask and distance tracking, not the exposure task.
                    if (!enabled) {
                        AppMethodBeat.o(82133);
                        return;
                    }
                    //滚动监听
                    ScrollExposureMonitor.getInstance().postTask(trackInfo.pageKey, new RecyclerViewScrollTask(this, recyclerView));
                }
            } else if (newState == 1 || newState == 2) {
                trackInfo.startExpose();
                //滚动开始或惯性滑动
                scrollDistance = 0;
                // The scroll distance restarts at 0 for every drag or fling. The direction is
                // recorded as 1 for a vertical layout and 0 otherwise, which decides whether
                // onScrolled adds dy or dx.
                int daoType1 = ViewTraceUtils.isVerticalLayout(recyclerView) ? 1 : 0;
                scrollDirection = daoType1;
                int firstVisiblePosition = ViewTraceUtils.findFirstVisiblePosition(recyclerView);
                ClickEventCollector.getInstance().recordScrollStart(recyclerView, firstVisiblePosition);
            }
            AppMethodBeat.o(82133);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            AppMethodBeat.i(82134);
            super.onScrolled(recyclerView, dx, dy);
            if (!enabled) {
                AppMethodBeat.o(82134);
                return;
            }
            // scrollDistance is a signed running sum of dy for vertical lists and dx otherwise,
            // since the last drag or fling began.
            if (scrollDirection == 1) {
                scrollDistance = scrollDistance + dy;
            } else {
                scrollDistance = scrollDistance + dx;
                scrollDirection = 0;
            }
            AppMethodBeat.o(82134);
        }
    }

    /**
     * Wraps any scroll listener the list already had and forwards each callback to it first.
     * Unlike the recycler listener, it posts a ScrollExposeTask on every idle, with no throttle or
     * settle filter.
     */
    static class ListExposureListener implements AbsListView.OnScrollListener {
        AbsListView.OnScrollListener delegate;
        ScrollExposureMonitor.ViewInfo trackInfo;
        boolean enabled;
        int firstVisible;
        int scrollDistance;
        int state = 1;

        public ListExposureListener(ScrollExposureMonitor.ViewInfo trackInfo, AbsListView.OnScrollListener delegate, boolean enabled) {
            this.delegate = delegate;
            this.trackInfo = trackInfo;
            this.enabled = enabled;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            AppMethodBeat.i(82106);
            if (delegate != null) {
                delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // checkListScroll runs on every onScroll callback, whether or not depth tracking is
            // enabled.
            ViewTraceUtils.checkListScroll(view);
            AppMethodBeat.o(82106);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            AppMethodBeat.i(82104);
            if (delegate != null) {
                delegate.onScrollStateChanged(view, scrollState);
            }

            trackInfo.removeDrawListener();
            trackInfo.scrollState = scrollState;
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 滚动结束
                ScrollExposureMonitor.ViewInfo viewInfo = trackInfo;
                int firstVisiblePosition = view.getFirstVisiblePosition();
                ClickEventCollector.getInstance().recordScrollEnd(view, firstVisiblePosition);
                trackInfo.view = view;
                // Every idle posts an exposure, including repeated idles without real movement.
                ScrollExposureMonitor.getInstance().postTask(viewInfo.pageKey, new ScrollExposeTask(viewInfo, "0"));
                if (!enabled) {
                    AppMethodBeat.o(82104);
                    return;
                }
                scrollDistance = 0;
                // Here scrollDistance is only a flag. It becomes 1 when the end offset is smaller
                // than the offset recorded at scroll start, for example a start at 300 and an end
                // at 120, and stays 0 otherwise.
                if (ViewTraceUtils.getScrollOffset(view, view.getFirstVisiblePosition()) < firstVisible) {
                    scrollDistance = 1;
                }
                // 滚动监听
                ScrollExposureMonitor.getInstance().postTask(viewInfo.pageKey, new ListViewScrollTask(this, view));
                // firstVisible is reset to 0 after the task is posted, ready for the next scroll
                // start.
                firstVisible = 0;
            } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                trackInfo.startExpose();
                int firstVisiblePosition = view.getFirstVisiblePosition();
                ClickEventCollector.getInstance().recordScrollStart(view, firstVisiblePosition);
                if (!enabled) {
                    AppMethodBeat.o(82104);
                    return;
                }
                //记录滚动开始时的位置
                firstVisible = ViewTraceUtils.getScrollOffset(view, view.getFirstVisiblePosition());
            }
            AppMethodBeat.o(82104);
        }
    }
}
