/*
 * Tracks scrollable views per page and runs their exposure work off the caller's thread. Each
 * ViewInfo is registered under its pageKey and a view key built from the page key and the view's
 * hashCode. ViewInfo throttles exposures by lastExposeTime, attaches a PageDrawListener to the
 * view's ViewTreeObserver, and queues an ExposeTask through postTaskNow. Tasks go to one shared
 * single-thread executor, either directly or after a delay through a Timer and DelayedTask, and
 * their Futures are kept weakly per page so cancelTasks can stop them. For PullToRefresh widgets,
 * hookPullListener swaps the container's pull-event listener for a proxy that restarts listening
 * and resets statistics when the container is in state RESET with mode PULL_FROM_START.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmtrace.page.ExposeStatistics;
import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ScrollExposureMonitor {
    /**
     * One worker thread shared by all pages, so exposure tasks run one at a time in submission
     * order.
     */
    public static ExecutorService executor;
    /**
     * Page key to weak references of submitted Futures; callers lock this map while touching a
     * list, since the LinkedList values are not thread-safe.
     */
    private Map<String, List<WeakReference<Future>>> futuresByPage;
    /**
     * Page key to a map of view key to ViewInfo; both levels are ConcurrentHashMaps.
     */
    private Map<String, Map<String, ViewInfo>> viewInfosByPage;
    /**
     * Single Timer thread for delayed tasks; DelayedTask only forwards to submitTask, so the real
     * work still runs on the executor.
     */
    private Timer timer;

    /**
     * Dynamic-proxy handler installed in place of the container's pull listener; it inspects each
     * call and then forwards it to the original listener.
     */
    private static class PullEventHandler implements InvocationHandler {
        private ViewInfo viewInfo;
        private Object target;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            View view;
            AppMethodBeat.i(81930);
            // Matches when the method name is contained in "onPullEvent", args were passed, the
            // ViewInfo still holds its view and the container is at the top. On a match it
            // reattaches draw listening with trigger "3", clears the page's statistics and records
            // a manual exposure.
            if ("onPullEvent".contains(method.getName()) && args != null && (view = this.viewInfo.view) != null && ScrollExposureMonitor.isPullRefreshAtTop(view)) {
                ViewInfo viewInfo = this.viewInfo;
                ScrollExposureMonitor.startListenerIfEnabled(viewInfo, "3");
                ExposeStatistics.reset(viewInfo.pageKey);
                ViewInfo viewInfo2 = this.viewInfo;
                ManualExposureHelper.recordExposure(viewInfo2.pageKey, viewInfo2.view);
            }
            // Every call, matched or not, is forwarded to the original listener and its result
            // returned; with no original listener the call ends here and null is returned.
            if (this.target != null) {
                Object invoke = method.invoke(this.target, args);
                AppMethodBeat.o(81930);
                return invoke;
            }
            AppMethodBeat.o(81930);
            return null;
        }

        private PullEventHandler(Object target, ViewInfo viewInfo) {
            this.viewInfo = viewInfo;
            this.target = target;
        }
    }

    static {
        AppMethodBeat.i(82028);
        // Created once at class load, before any instance exists.
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory2());
        AppMethodBeat.o(82028);
    }

    private String makeViewKey(String pageKey, View view) {
        AppMethodBeat.i(81978);
        // For example, page "home" and a view with hashCode 12345 give "home#12345"; two views
        // with equal hashCode on one page share a key, so the later registration replaces the
        // earlier.
        String viewKey = pageKey + "#" + view.hashCode();
        AppMethodBeat.o(81978);
        return viewKey;
    }

    public boolean isExposable(String pageKey, View view) {
        AppMethodBeat.i(81971);
        ViewInfo findViewInfo = findViewInfo(pageKey, view);
        if (findViewInfo == null) {
            AppMethodBeat.o(81971);
            return false;
        }
        // Exposable only when idle (scrollState 0) and at least 500 ms have passed since
        // lastExposeTime. For example, a last exposure at 1000 ms checked at 1400 ms gives false;
        // an unregistered view is never exposable.
        boolean exposable = findViewInfo.scrollState == 0 && System.currentTimeMillis() - findViewInfo.lastExposeTime >= 500;
        AppMethodBeat.o(81971);
        return exposable;
    }

    public void refreshTimestamp(String pageKey, View view) {
        AppMethodBeat.i(81969);
        ViewInfo findViewInfo = findViewInfo(pageKey, view);
        if (findViewInfo == null) {
            AppMethodBeat.o(81969);
        } else {
            // Unlike tryAcquireDefault, this stamps the time without checking the interval.
            findViewInfo.lastExposeTime = System.currentTimeMillis();
            AppMethodBeat.o(81969);
        }
    }

    /**
     * Detaches every ViewInfo of the page, which removes draw listeners and drops view references,
     * then forgets the page; queued tasks are left alone, and clearPage cancels them first.
     */
    void releasePage(String pageKey) {
        AppMethodBeat.i(82000);
        if (TextUtils.isEmpty(pageKey)) {
            AppMethodBeat.o(82000);
            return;
        }
        Map<String, ViewInfo> map = this.viewInfosByPage.get(pageKey);
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, ViewInfo> entry : map.entrySet()) {
                ViewInfo value = entry.getValue();
                if (value != null) {
                    value.detach();
                }
            }
            map.clear();
            this.viewInfosByPage.remove(pageKey);
        }
        AppMethodBeat.o(82000);
    }

    /**
     * Private: the only instance is MonitorHolder.instance.
     */
    private ScrollExposureMonitor() {
        AppMethodBeat.i(81967);
        this.futuresByPage = new ConcurrentHashMap();
        this.viewInfosByPage = new ConcurrentHashMap();
        this.timer = new Timer();
        AppMethodBeat.o(81967);
    }

    /**
     * Removes draw listeners but keeps the ViewInfos and their views registered, so
     * startListenerIfEnabled can attach again later, unlike after releasePage.
     */
    void stopPageListeners(String pageKey) {
        AppMethodBeat.i(82002);
        if (TextUtils.isEmpty(pageKey)) {
            AppMethodBeat.o(82002);
            return;
        }
        Map<String, ViewInfo> map = this.viewInfosByPage.get(pageKey);
        if (map == null || map.isEmpty()) {
            AppMethodBeat.o(82002);
            return;
        }
        for (Map.Entry<String, ViewInfo> entry : map.entrySet()) {
            ViewInfo value = entry.getValue();
            if (value != null) {
                value.removeDrawListener();
            }
        }
        AppMethodBeat.o(82002);
    }

    public static ScrollExposureMonitor getInstance() {
        return MonitorHolder.instance;
    }

    boolean dispatchTask(String pageKey, Runnable runnable, long delayMillis) {
        AppMethodBeat.i(81976);
        if (!TextUtils.isEmpty(pageKey) && runnable != null) {
            // A zero delay submits immediately on the caller's thread; any other value goes to
            // Timer.schedule, which throws IllegalArgumentException for a negative delay.
            if (delayMillis == 0) {
                submitTask(pageKey, runnable);
            } else {
                this.timer.schedule(new DelayedTask(this, pageKey, runnable), delayMillis);
            }
            AppMethodBeat.o(81976);
            // true means accepted, not run: the delayed path returns before the task reaches the
            // executor, and submitTask's own result is not used.
            return true;
        }
        AppMethodBeat.o(81976);
        return false;
    }

    boolean submitTask(String pageKey, Runnable runnable) {
        AppMethodBeat.i(81977);
        // Once submitted, the task runs regardless of the bookkeeping below; the Future is
        // recorded only so cancelTasks can cancel it.
        Future future = executor.submit(runnable);
        if (future == null) {
            AppMethodBeat.o(81977);
            return false;
        }
        // Locking the whole map makes the get-or-create of the list and the add atomic against
        // cancelTasks clearing the same page.
        synchronized (this.futuresByPage) {
            List<WeakReference<Future>> list = this.futuresByPage.get(pageKey);
            if (list == null) {
                list = new LinkedList<>();
                this.futuresByPage.put(pageKey, list);
            }
            // The list is trimmed only by cancelTasks; the weak references keep finished Futures
            // collectable until then.
            list.add(new WeakReference<>(future));
        }
        AppMethodBeat.o(81977);
        return true;
    }

    void postTaskDelayed(String pageKey, Runnable runnable, long delayMillis) {
        AppMethodBeat.i(81972);
        dispatchTask(pageKey, runnable, delayMillis);
        AppMethodBeat.o(81972);
    }

    void postTask(String pageKey, Runnable runnable) {
        AppMethodBeat.i(81975);
        dispatchTask(pageKey, runnable, 0L);
        AppMethodBeat.o(81975);
    }

    /**
     * Same as postTask after its own argument check; all three post methods end in dispatchTask,
     * which validates again.
     */
    void postTaskNow(String pageKey, Runnable runnable) {
        AppMethodBeat.i(81980);
        if (TextUtils.isEmpty(pageKey) || runnable == null) {
            AppMethodBeat.o(81980);
        } else {
            postTaskDelayed(pageKey, runnable, 0L);
            AppMethodBeat.o(81980);
        }
    }

    /**
     * Returns the live inner map itself, or null for an empty key or an unknown page.
     */
    Map<String, ViewInfo> getViewInfos(String pageKey) {
        AppMethodBeat.i(81985);
        if (TextUtils.isEmpty(pageKey)) {
            AppMethodBeat.o(81985);
            return null;
        }
        Map<String, ViewInfo> map = this.viewInfosByPage.get(pageKey);
        AppMethodBeat.o(81985);
        return map;
    }

    /**
     * True only for a PullToRefresh inner view whose parent is a FrameLayout and whose grandparent
     * has mState "RESET" and mCurrentMode "PULL_FROM_START", compared through toString, which for
     * an enum is by default the constant name.
     */
    private static boolean isPullRefreshAtTop(View view) {
        AppMethodBeat.i(82023);
        boolean atTop = false;
        if (view == null || !view.getClass().getName().contains("com.handmark.pulltorefresh.library.PullToRefresh")) {
            AppMethodBeat.o(82023);
            return false;
        }
        View parent = (View) view.getParent();
        if (parent instanceof FrameLayout) {
            View container = (View) parent.getParent();
            if (container != null && fieldEquals(container, "mState", "RESET") && fieldEquals(container, "mCurrentMode", "PULL_FROM_START")) {
                atTop = true;
            }
            AppMethodBeat.o(82023);
            return atTop;
        }
        AppMethodBeat.o(82023);
        return false;
    }

    /**
     * Cancels, with interruption, each still-referenced Future of the page that is not already
     * cancelled, then drops the page's list; Futures that are collected or already done are
     * unaffected.
     */
    void cancelTasks(String pageKey) {
        AppMethodBeat.i(81983);
        if (TextUtils.isEmpty(pageKey)) {
            AppMethodBeat.o(81983);
            return;
        }
        synchronized (this.futuresByPage) {
            List<WeakReference<Future>> list = this.futuresByPage.get(pageKey);
            if (list != null && !list.isEmpty()) {
                for (WeakReference<Future> reference : list) {
                    if (reference != null) {
                        Future future = reference.get();
                        if (future != null && !future.isCancelled()) {
                            future.cancel(true);
                        }
                    }
                }
                list.clear();
            }
            this.futuresByPage.remove(pageKey);
        }
        AppMethodBeat.o(81983);
    }

    void clearPage(String pageKey) {
        AppMethodBeat.i(82007);
        if (TextUtils.isEmpty(pageKey)) {
            AppMethodBeat.o(82007);
            return;
        }
        // Cancelling first stops queued ExposeTasks before releasePage detaches the ViewInfos they
        // refer to; statistics are reset in between.
        cancelTasks(pageKey);
        ExposeStatistics.reset(pageKey);
        releasePage(pageKey);
        AppMethodBeat.o(82007);
    }

    ViewInfo findViewInfo(String pageKey, View view) {
        AppMethodBeat.i(81990);
        if (TextUtils.isEmpty(pageKey) || view == null) {
            AppMethodBeat.o(81990);
            return null;
        }
        String makeViewKey = makeViewKey(pageKey, view);
        Map<String, ViewInfo> map = this.viewInfosByPage.get(pageKey);
        // A known page with no entry for this view returns null silently; only an unknown page is
        // logged.
        if (map != null) {
            ViewInfo viewInfo = map.get(makeViewKey);
            AppMethodBeat.o(81990);
            return viewInfo;
        }
        TraceLog.logError("", "ScrollViewInfo has not register, pageKey : " + pageKey);
        AppMethodBeat.o(81990);
        return null;
    }

    void registerViewInfo(ViewInfo viewInfo) {
        AppMethodBeat.i(81994);
        // Ignores a null ViewInfo, an empty pageKey or a null view; registering the same view
        // again on the same page replaces the earlier ViewInfo.
        if (viewInfo != null && !TextUtils.isEmpty(viewInfo.pageKey) && viewInfo.view != null) {
            String makeViewKey = makeViewKey(viewInfo.pageKey, viewInfo.view);
            Map<String, ViewInfo> map = this.viewInfosByPage.get(viewInfo.pageKey);
            if (map == null) {
                map = new ConcurrentHashMap<>();
                this.viewInfosByPage.put(viewInfo.pageKey, map);
            }
            map.put(makeViewKey, viewInfo);
            AppMethodBeat.o(81994);
            return;
        }
        AppMethodBeat.o(81994);
    }

    static void startListenerIfEnabled(ViewInfo viewInfo, String trigger) {
        AppMethodBeat.i(82010);
        if (viewInfo != null && viewInfo.view != null) {
            // Attaches only when a config exists, isCrashEnabled() is true and viewInfo.listening
            // is set; a null config means no listener.
            if (XMTraceApi.getInstance().getTraceConfig() != null && XMTraceApi.getInstance().getTraceConfig().isCrashEnabled() && viewInfo.listening) {
                viewInfo.attachDrawListener(trigger);
            }
            AppMethodBeat.o(82010);
            return;
        }
        AppMethodBeat.o(82010);
    }

    // Walks up the class hierarchy looking for the PullToRefresh pull-event listener field.
    private static Field findPullListenerField(Object target) {
        AppMethodBeat.i(82012);
        Class<?> cls = target.getClass();
        Field field = null;
        // Searches the class and then each superclass until one declares mOnPullEventListener;
        // returns null if none does.
        while (cls != null) {
            try {
                field = cls.getDeclaredField("mOnPullEventListener");
                field.setAccessible(true);
            } catch (Exception ignored) {
            } catch (Throwable error) {
                if (field == null) {
                    cls.getSuperclass();
                    AppMethodBeat.o(82012);
                    throw error;
                }
                AppMethodBeat.o(82012);
                return field;
            }
            if (field != null) {
                AppMethodBeat.o(82012);
                return field;
            }
            cls = cls.getSuperclass();
        }
        AppMethodBeat.o(82012);
        return field;
    }

    // Replaces the PullToRefresh pull-event listener with a proxy that also triggers exposure tracking.
    static void hookPullListener(View view, ViewInfo viewInfo) {
        AppMethodBeat.i(82015);
        // Only the PullToRefresh inner view qualifies; the listener lives on its grandparent
        // container, reached through a FrameLayout parent, the same path isPullRefreshAtTop reads.
        if (view == null || !view.getClass().getName().contains("com.handmark.pulltorefresh.library.PullToRefresh")) {
            AppMethodBeat.o(82015);
            return;
        }
        View parent = (View) view.getParent();
        if (!(parent instanceof FrameLayout)) {
            AppMethodBeat.o(82015);
            return;
        }
        View container = (View) parent.getParent();
        if (container == null) {
            AppMethodBeat.o(82015);
            return;
        }
        Field findPullListenerField = findPullListenerField(container);
        if (findPullListenerField == null) {
            AppMethodBeat.o(82015);
            return;
        }
        try {
            // The current listener, possibly null, becomes the proxy's forwarding target. The
            // proxy implements only the field's declared type, so that type must be an interface,
            // or newProxyInstance throws IllegalArgumentException, which the catch logs.
            PullEventHandler pullEventHandler = new PullEventHandler(findPullListenerField.get(container), viewInfo);
            findPullListenerField.set(container, Proxy.newProxyInstance(container.getClass().getClassLoader(), new Class[]{findPullListenerField.getType()}, pullEventHandler));
        } catch (IllegalAccessException e) {
            TraceViewUtils.logError(e);
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
        AppMethodBeat.o(82015);
    }

    private static Field findField(Object target, String fieldName) {
        AppMethodBeat.i(82019);
        Class<?> cls = target.getClass();
        Field field = null;
        // Walks from the object's class up through its superclasses until one declares fieldName;
        // each miss is logged and the search goes on, giving null when the hierarchy ends without
        // a match.
        while (true) {
            if (cls != null) {
                try {
                    try {
                        field = cls.getDeclaredField(fieldName);
                        field.setAccessible(true);
                        if (field != null) {
                            break;
                        }
                    } catch (NoSuchFieldException e) {
                        TraceViewUtils.logError(e);
                    }
                } catch (Throwable error) {
                    if (field != null) {
                        break;
                    }
                    cls.getSuperclass();
                    AppMethodBeat.o(82019);
                    throw error;
                }
                if (field != null) {
                    break;
                }
                cls = cls.getSuperclass();
            } else {
                break;
            }
        }
        AppMethodBeat.o(82019);
        return field;
    }

    /**
     * True only when the field exists, its value is non-null and its toString equals expected; a
     * missing field, a null value or an access failure all give false.
     */
    private static boolean fieldEquals(View view, String fieldName, String expected) {
        boolean matches;
        AppMethodBeat.i(82025);
        Field findField = findField(view, fieldName);
        if (findField != null) {
            try {
                Object value = findField.get(view);
                if (value != null) {
                    if (TextUtils.equals(value.toString(), expected)) {
                        matches = true;
                        AppMethodBeat.o(82025);
                        return matches;
                    }
                }
                matches = false;
                AppMethodBeat.o(82025);
                return matches;
            } catch (IllegalAccessException e) {
                TraceViewUtils.logError(e);
            }
        }
        AppMethodBeat.o(82025);
        return false;
    }

    /**
     * Lazily creates the single monitor on the first getInstance call.
     */
    private static class MonitorHolder {
        public static ScrollExposureMonitor instance;

        static {
            AppMethodBeat.i(81957);
            instance = new ScrollExposureMonitor();
            AppMethodBeat.o(81957);
        }
    }

    /**
     * Per-view state for one scrollable view on a page: the throttling timestamp, scroll state,
     * whether an exposure is queued, and the draw listener together with the observer it was added
     * to.
     */
    static class ViewInfo {
        ViewTreeObserver observer;
        ViewTreeObserver.OnDrawListener drawListener;
        /**
         * Read by startListenerIfEnabled and removeDrawListener; it is false by default, so both
         * do nothing until it is set.
         */
        boolean listening = false;
        /**
         * Stays 0 until the first acquire or refresh; a value of 0 bypasses the interval check in
         * both tryAcquire methods.
         */
        long lastExposeTime;
        /**
         * Set once an ExposeTask is queued; later non-forced scheduleExpose calls are ignored
         * while it stays true.
         */
        boolean exposeScheduled;
        /**
         * isExposable reads 0 as idle.
         */
        int scrollState;
        View view;
        String pageKey;
        String itemKey;
        String scrollKey;
        String exposeKey;

        public ViewInfo(View view, String pageKey, String itemKey, String scrollKey, String exposeKey) {
            this.exposeScheduled = false;
            this.view = view;
            this.pageKey = pageKey;
            this.itemKey = itemKey;
            this.scrollKey = scrollKey;
            this.exposeKey = exposeKey;
        }

        /**
         * Once view is null, this ViewInfo can no longer attach or remove listeners.
         */
        void detach() {
            AppMethodBeat.i(81944);
            removeDrawListener();
            this.observer = null;
            this.view = null;
            AppMethodBeat.o(81944);
        }

        void startExpose() {
            AppMethodBeat.i(81946);
            scheduleExpose(false);
            AppMethodBeat.o(81946);
        }

        void removeDrawListener() {
            AppMethodBeat.i(81952);
            if (!this.listening) {
                AppMethodBeat.o(81952);
            } else if (this.drawListener == null || this.view == null) {
                AppMethodBeat.o(81952);
            } else {
                // A dead observer cannot be used, so the view's current observer is fetched before
                // removing; drawListener is cleared either way so attachDrawListener can add a
                // fresh one.
                synchronized (this) {
                    if (this.observer != null) {
                        if (!this.observer.isAlive()) {
                            this.observer = this.view.getViewTreeObserver();
                        }
                        if (this.observer.isAlive()) {
                            this.observer.removeOnDrawListener(this.drawListener);
                        }
                    }
                    this.drawListener = null;
                }
                AppMethodBeat.o(81952);
            }
        }

        /**
         * Copies the page, item and expose keys from another ViewInfo but takes a new view and
         * scrollKey; timing, scroll state and listener state start fresh.
         */
        public ViewInfo(ViewInfo viewInfo, View view, String scrollKey) {
            this.exposeScheduled = false;
            this.view = view;
            this.pageKey = viewInfo.pageKey;
            this.itemKey = viewInfo.itemKey;
            this.scrollKey = scrollKey;
            this.exposeKey = viewInfo.exposeKey;
        }

        void scheduleExpose(boolean force) {
            AppMethodBeat.i(81947);
            // Returns early when a config exists and network tracing is off (a missing config does
            // not block), or when an exposure is already scheduled and force is false.
            if ((XMTraceApi.getInstance().getTraceConfig() != null && !XMTraceApi.getInstance().getTraceConfig().isNetworkTracing()) || (this.exposeScheduled && !force)) {
                AppMethodBeat.o(81947);
                return;
            }
            this.exposeScheduled = true;
            // The view must be a ViewGroup for this cast; the weak reference lets the view be
            // collected while the task waits in the queue.
            ScrollExposureMonitor.getInstance().postTaskNow(this.pageKey, new ExposeTask(this, new WeakReference((ViewGroup) this.view)));
            AppMethodBeat.o(81947);
        }

        public boolean tryAcquireDefault() {
            AppMethodBeat.i(81941);
            long currentTimeMillis = System.currentTimeMillis();
            // Fixed 500 ms window: with lastExposeTime 1000 and now 1300 the call fails; at 1500
            // it succeeds and stamps 1500.
            if (this.lastExposeTime > 0 && currentTimeMillis - this.lastExposeTime < 500) {
                AppMethodBeat.o(81941);
                return false;
            }
            this.lastExposeTime = currentTimeMillis;
            AppMethodBeat.o(81941);
            return true;
        }

        public boolean tryAcquireInterval() {
            AppMethodBeat.i(81945);
            long currentTimeMillis = System.currentTimeMillis();
            // The window comes from the config's sample limit, 500 ms without a config, and is
            // raised to at least 400 ms. For example, a limit of 100 becomes 400, so of two calls
            // 300 ms apart the second fails.
            long sampleLimit = XMTraceApi.getInstance().getTraceConfig() != null ? XMTraceApi.getInstance().getTraceConfig().getSampleLimit() : 500L;
            if (sampleLimit < 400) {
                sampleLimit = 400;
            }
            if (this.lastExposeTime > 0 && currentTimeMillis - this.lastExposeTime < sampleLimit) {
                AppMethodBeat.o(81945);
                return false;
            }
            this.lastExposeTime = currentTimeMillis;
            AppMethodBeat.o(81945);
            return true;
        }

        void attachDrawListener(String trigger) {
            AppMethodBeat.i(81948);
            // Does nothing when view is null or a listener already exists, so repeated calls keep
            // the first listener and its trigger.
            if (this.view != null && this.drawListener == null) {
                this.drawListener = new PageDrawListener(this, trigger);
                this.observer = this.view.getViewTreeObserver();
                // drawListener stays set even when the observer is dead and nothing was added;
                // removeDrawListener then falls back to the view's current observer.
                if (this.observer.isAlive()) {
                    this.observer.addOnDrawListener(this.drawListener);
                }
            }
            AppMethodBeat.o(81948);
        }
    }
}
