/*
 * Turns user interactions and page lifecycle steps into trace events. AspectJ advice catches
 * clicks, long clicks, item clicks, checked changes, seek-bar drags, popup and dialog shows and
 * DialogFragment shows, and static hooks take activity and fragment show, hide, pause and destroy
 * calls. Each path builds an Event, mostly through getViewIdAndWrapEvent and wrapEvent or the
 * page-event builders, and sendEvent posts it to XMTraceApi's event handler as message 4. Shared
 * static state holds a cache of events recorded before initialization, the last clicked view for
 * de-duplication, seek-bar start and stop values, and one held checked-change event that the next
 * click on the same view reuses. startTrackingTouch must come before stopTrackingTouch for a drag
 * to be recorded.
 */
package com.ximalaya.ting.android.xmtrace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.page.PageTraceManager;
import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmtrace.utils.TraceUtils;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

import time.server.clock.api.base.ServerClock;

/**
 * Singleton aspect: the advice methods are instance methods that hand their join-point arguments
 * to the static helpers below, so the static entry points can also be called directly.
 */
@Aspect
public class PluginAgent {
    /**
     * Created eagerly when the class loads; building it also creates the DialogFragmentCallbacks
     * instance held in fragmentLifecycleCallbacks.
     */
    private static final PluginAgent ajc$perSingletonInstance = new PluginAgent();

    /** The aspect's single instance (as the AspectJ weaver provides it). */
    public static PluginAgent aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Always true, because the single instance exists as soon as the class is loaded.
     */
    public static boolean hasAspect() {
        return true;
    }

    public static final String SUB_WINDOW_PAGE_NAME = "sub_window";
    private static final String TAG = "PluginAgent";
    /**
     * Events recorded before XMTraceApi finishes initializing; addNonInitCache fills it, and
     * sendEvent flushes and clears it once initialization is done.
     */
    private static List<Event> nonInitCacheEventes = new ArrayList();
    /**
     * Pixel size of the display, written only by initScreenValue; it stays 0 until that method
     * runs with a usable context.
     */
    public static int screenHeight;
    public static int screenWidth;

    /**
     * A checked-change event held back instead of sent; the next type-0 wrapEvent for the same
     * view takes its client time and page data and then clears it, and a later held event replaces
     * it.
     */
    private static PuppetEvent puppetEvent;
    private static long seq = 0L;

    /**
     * The seek bar whose drag is in progress; startTrackingTouch sets it and stopTrackingTouch
     * clears it only for the same bar.
     */
    static WeakReference<SeekBar> wSeekBar = null;

    /**
     * Progress at drag start; it is attached to an event only when seekBarStopValue is also set,
     * and both are reset to null afterwards.
     */
    static Integer seekBarStartValue = null;

    static Integer seekBarStopValue = null;
    /**
     * Set to true by shouldKeepPlayTraceId() and set back to false by preFragmentShow.
     */
    static boolean shouldKeepPlayTraceId = false;
    /**
     * At most 10 Debounce entries keyed by page key; LruCache evicts the least recently used entry
     * when an 11th is put.
     */
    private static LruCache<String, Debounce> debounces = new LruCache<>(10);
    /**
     * Time and view of the last click that was not counted as a repeat; checkIfRepeat reads and
     * updates both.
     */
    private static long latestTime = 0;
    private static WeakReference<View> weakView = null;

    /**
     * One instance per aspect, so each unregister call in the DialogFragment advice removes
     * exactly what the previous register call added.
     */
    FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    /**
     * Resource entry names of share-option checkboxes; processCheckChanged sends these through the
     * ordinary click path whatever their checked state.
     */
    private static final String CHECK_ID_RG = "live_rg_select_share_type";
    private static final String CHECK_ID_FANS = "live_btn_select_notify_fans";
    private static final String CHECK_ID_WECHAT = "live_btn_select_share_wechat";
    private static final String CHECK_ID_CIRCLE = "live_btn_select_share_wechat_circle";
    private static final String CHECK_ID_WEIBO = "live_btn_select_share_weibo";
    private static final String CHECK_ID_QQ = "live_btn_select_share_qq";
    private static final String CHECK_ID_QZONE = "live_btn_select_share_qqzone";
    private static final String CHECK_ID_OTHER = "live_btn_select_other_share_type";

    /**
     * The size check comes before the add, so single events never push the cache past 500; at 500
     * the event is dropped.
     */
    private static void addNonInitCache(Event event) {
        AppMethodBeat.i(81779);
        if (nonInitCacheEventes.size() >= 500) {
            AppMethodBeat.o(81779);
        } else {
            nonInitCacheEventes.add(event);
            AppMethodBeat.o(81779);
        }
    }

    /**
     * The limit is checked only before addAll, so a batch can overshoot it: 499 cached plus a
     * batch of 10 gives 509.
     */
    private static void addNonInitCache(List<Event> cacheEventClones) {
        AppMethodBeat.i(81781);
        if (nonInitCacheEventes.size() >= 500) {
            AppMethodBeat.o(81781);
        } else {
            nonInitCacheEventes.addAll(cacheEventClones);
            AppMethodBeat.o(81781);
        }
    }

    /**
     * Stores a new entry for pageKey, replacing any earlier one; the entry's time is taken from
     * ServerClock when it is constructed.
     */
    private static void createAndCacheADebounce(String pageKey, int event) {
        AppMethodBeat.i(81784);
        try {
            Debounce debounce = new Debounce(pageKey, event);
            if (debounces == null) {
                debounces = new LruCache<>(10);
            }
            debounces.put(pageKey, debounce);
            AppMethodBeat.o(81784);
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81784);
        }
    }

    /**
     * Only the key and event type are compared, not the stored time, so an entry marks repeats
     * until removeExitEvent or LRU eviction drops it.
     */
    private static boolean isRepeatEvent(String key, int eventType) {
        AppMethodBeat.i(81786);
        if (debounces == null) {
            AppMethodBeat.o(81786);
            return false;
        }
        try {
            Debounce debounce = debounces.get(key);
            if (debounce != null) {
                if (debounce.key.equals(key) && eventType == debounce.eventType) {
                    AppMethodBeat.o(81786);
                    return true;
                }
                AppMethodBeat.o(81786);
                return false;
            }
            AppMethodBeat.o(81786);
            return false;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81786);
            return false;
        }
    }

    /**
     * Removing a key that has no entry does nothing.
     */
    private static void removeExitEvent(String pageKey) {
        AppMethodBeat.i(81789);
        if (debounces == null) {
            AppMethodBeat.o(81789);
            return;
        }
        try {
            debounces.remove(pageKey);
            AppMethodBeat.o(81789);
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81789);
        }
    }

    /**
     * Used in dev-debug mode in place of building a page-show event: posts message 16 carrying the
     * page class name to the main handler, and does nothing if there is no handler.
     */
    private static void sendCheckEvent(String pageClass) {
        AppMethodBeat.i(81797);
        XMTraceApi xmTraceApi = XMTraceApi.getInstance();
        if (xmTraceApi.getMainHandler() != null) {
            xmTraceApi.getMainHandler().sendMessage(xmTraceApi.getMainHandler().obtainMessage(16, pageClass));
        }
        AppMethodBeat.o(81797);
    }

    /**
     * Both overloads accept every fragment.
     */
    private static boolean checkFragment(android.app.Fragment fragment) {
        return true;
    }

    private static boolean checkFragment(Fragment fragment) {
        return true;
    }

    // Treats a second click on the same view within 500 ms as a repeat
    private static boolean checkIfRepeat(View view) {
        AppMethodBeat.i(81803);
        WeakReference<View> weakReference = weakView;
        // The view is compared by identity, and a cleared weak reference counts as no earlier
        // click.
        if (weakReference != null && weakReference.get() != null && weakView.get() == view) {
            // A matched repeat forgets the remembered view, so a third tap is not a repeat. Taps
            // on view A at 1000, 1300 and 1400 ms: the second is a repeat (300 ms), and the third
            // finds no remembered view, so it is counted and remembered.
            weakView = null;
            // The window is inclusive: a second tap exactly 500 ms later still counts as a repeat,
            // while 501 ms falls through and becomes the new reference click.
            if (ServerClock.currentTimeMillis() - latestTime <= 500) {
                AppMethodBeat.o(81803);
                return true;
            }
        }
        // Every counted click, including one on a different view, becomes the reference for the
        // next check.
        weakView = new WeakReference<>(view);
        latestTime = ServerClock.currentTimeMillis();
        AppMethodBeat.o(81803);
        return false;
    }

    public PluginAgent() {
        AppMethodBeat.i(76873);
        // Each aspect instance gets its own callbacks object, built with a reference back to this
        // aspect.
        this.fragmentLifecycleCallbacks = new DialogFragmentCallbacks(this);
        AppMethodBeat.o(76873);
    }

    /**
     * getSimpleName is empty for anonymous classes, so an anonymous subclass of PopupWindow is
     * named after its superclass, "PopupWindow"; if that is also empty, or there is no superclass,
     * the name is "pop".
     */
    final String getDialogClassName(Object obj) {
        AppMethodBeat.i(76899);
        String name = obj.getClass().getSimpleName();
        if (TextUtils.isEmpty(name)) {
            if (obj.getClass().getSuperclass() == null) {
                name = "pop";
            } else {
                name = obj.getClass().getSuperclass().getSimpleName();
                if (TextUtils.isEmpty(name)) {
                    name = "pop";
                }
            }
        }
        AppMethodBeat.o(76899);
        return name;
    }

    /**
     * Besides setting the flag, asks PageTraceManager to start a new trace.
     */
    public static void shouldKeepPlayTraceId() {
        AppMethodBeat.i(81762);
        shouldKeepPlayTraceId = true;
        PageTraceManager.getInstance().forceNewTrace();
        AppMethodBeat.o(81762);
    }

    /**
     * A null context or null Resources leaves the previous screen values unchanged.
     */
    public static void initScreenValue(Context context) {
        AppMethodBeat.i(81725);
        if (context != null) {
            Resources resource = context.getResources();
            if (resource != null) {
                DisplayMetrics displayMetrics = resource.getDisplayMetrics();
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        }
        AppMethodBeat.o(81725);
    }

    /**
     * Before initialization finishes this always returns true; only afterwards does
     * checkTraceEnabled decide, so events raised early are still cached and not discarded.
     */
    private static boolean checkIsAutoTrace() {
        AppMethodBeat.i(81736);
        if (XMTraceApi.getInstance().isInitDone() && !XMTraceApi.getInstance().checkTraceEnabled()) {
            AppMethodBeat.o(81736);
            return false;
        }
        AppMethodBeat.o(81736);
        return true;
    }

    /**
     * Walks parent fragments outward. It returns false at the first ancestor that is hidden, not
     * user-visible, not added, has no view, or whose view is not VISIBLE (0); a fragment with no
     * parent gives true.
     */
    private static boolean isParentFraVisible(Fragment fragment) {
        AppMethodBeat.i(81748);
        Fragment parentFr = fragment.getParentFragment();
        boolean isParentFraVisible = true;
        while (true) {
            if (parentFr == null) {
                break;
            }
            boolean isFraVsble = parentFr.isAdded() && !parentFr.isHidden() && parentFr.getView() != null && parentFr.getView() != null && parentFr.getView().getVisibility() == 0;
            if (parentFr.isHidden() || !parentFr.getUserVisibleHint() || !isFraVsble) {
                isParentFraVisible = false;
                break;
            }
            parentFr = parentFr.getParentFragment();
        }
        AppMethodBeat.o(81748);
        return isParentFraVisible;
    }

    /**
     * A show needs the fragment's user-visible hint, the resumed state and visible ancestors.
     * Outside dev-debug the page-show event and exposure tracking run; in dev-debug only the check
     * message is sent. onPageShow runs in both cases.
     */
    private static void realVisible(Fragment fragment) {
        AppMethodBeat.i(81739);
        if (!checkIsAutoTrace()) {
            AppMethodBeat.o(81739);
            return;
        }
        boolean isFraVisble = fragment.getUserVisibleHint() && fragment.isResumed() && isParentFraVisible(fragment);
        if (isFraVisble) {
            XMTraceApi xmTraceApi = XMTraceApi.getInstance();
            // A null API instance is handled like non-debug mode, so the page-show event is still
            // built.
            if (xmTraceApi == null || !xmTraceApi.isDevDebug()) {
                createPageShowEvent(fragment);
                ExposureTracker.onObjectShown(fragment);
            } else {
                sendCheckEvent(fragment.getClass().getCanonicalName());
            }
            onPageShow(fragment);
        }
        AppMethodBeat.o(81739);
    }

    /**
     * Unlike realVisible there is no visibility test, so callers decide when a hide is real;
     * exposure is refreshed and scroll listeners stop before the page-exit event is sent.
     */
    private static void realHidden(Fragment fragment) {
        AppMethodBeat.i(81751);
        if (!checkIsAutoTrace()) {
            AppMethodBeat.o(81751);
            return;
        }
        String pageKey = TraceViewUtils.describeObject(fragment);
        ExposureTracker.refreshPageExposure(pageKey);
        ScrollExposureMonitor.getInstance().stopPageListeners(pageKey);
        createPageHideEvent(fragment);
        AppMethodBeat.o(81751);
    }

    /**
     * Passes the current server time and the page's class name to the bridge's logDelay; the
     * object callback, with code 5, is invoked only for androidx fragments and not for activities.
     */
    private static void onPageShow(Object currentPage) {
        AppMethodBeat.i(81744);
        if (currentPage == null) {
            AppMethodBeat.o(81744);
            return;
        }
        if (XMTraceApi.getInstance().getTraceConfig() != null) {
            TraceBridge logTraceBridge = XMTraceApi.getInstance().getTraceConfig().getTraceBridge();
            if (logTraceBridge != null) {
                logTraceBridge.logDelay(ServerClock.currentTimeMillis(), currentPage.getClass().getName());
            }
        }
        if (XMTraceApi.getInstance().getObjectCallback() != null && (currentPage instanceof Fragment)) {
            XMTraceApi.getInstance().getObjectCallback().onObject(5, currentPage);
        }
        AppMethodBeat.o(81744);
    }

    public static void exposureFragment(Fragment fragment) {
        AppMethodBeat.i(81832);
        ExposureTracker.onFragmentResumed(fragment);
        AppMethodBeat.o(81832);
    }

    /**
     * Ignores anything that is not an androidx Fragment; true routes to the show path and false to
     * the hide path.
     */
    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        AppMethodBeat.i(81712);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(81712);
            return;
        }
        Fragment fra = (Fragment) fragment;
        if (isVisibleToUser) {
            realVisible(fra);
        } else {
            realHidden(fra);
        }
        AppMethodBeat.o(81712);
    }

    /**
     * Same routing as setFragmentUserVisibleHint, but with inverted meaning: hidden == false means
     * shown.
     */
    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        AppMethodBeat.i(81713);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(81713);
            return;
        }
        Fragment parentFragment = (Fragment) fragment;
        if (!hidden) {
            realVisible(parentFragment);
        } else {
            realHidden(parentFragment);
        }
        AppMethodBeat.o(81713);
    }

    /**
     * Pre-filters on hidden state and parent visibility; realVisible then also requires the
     * user-visible hint and the resumed state.
     */
    public static void onFragmentResume(Object fragment) {
        AppMethodBeat.i(81697);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(81697);
            return;
        }
        Fragment fra = (Fragment) fragment;
        boolean isHidden = fra.isHidden();
        if (!isHidden && isParentFraVisible(fra)) {
            realVisible(fra);
        }
        AppMethodBeat.o(81697);
    }

    /**
     * PageTraceManager and the scroll listeners are updated on every pause. The exit event goes
     * out only when the fragment still counted as visible, so a fragment that already sent an exit
     * when it was hidden does not send a second one here.
     */
    public static void onFragmentPause(Object currentFragment) {
        AppMethodBeat.i(81702);
        if (!(currentFragment instanceof Fragment)) {
            AppMethodBeat.o(81702);
            return;
        }
        Fragment fragment = (Fragment) currentFragment;
        PageTraceManager.getInstance().onFragmentHidden(fragment);
        String pageKey = TraceViewUtils.describeObject(currentFragment);
        ScrollExposureMonitor.getInstance().stopPageListeners(pageKey);
        if (fragment.getUserVisibleHint() && !fragment.isHidden()) {
            realHidden(fragment);
        }
        AppMethodBeat.o(81702);
    }

    /**
     * Feeds PageTraceManager with the new visibility; no event is built here.
     */
    public static void preFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        AppMethodBeat.i(81708);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(81708);
            return;
        }
        Fragment fra = (Fragment) fragment;
        PageTraceManager.getInstance().setFragmentVisible(fra, isVisibleToUser);
        AppMethodBeat.o(81708);
    }

    /**
     * Updates PageTraceManager's shown or hidden state; no trace event is built here.
     */
    public static void preFragmentHiddenChanged(Object fragment, boolean hidden) {
        AppMethodBeat.i(81760);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(81760);
            return;
        }
        Fragment fra = (Fragment) fragment;
        if (!hidden) {
            PageTraceManager.getInstance().onFragmentShown(fra);
        } else {
            PageTraceManager.getInstance().onFragmentHidden(fra);
        }
        AppMethodBeat.o(81760);
    }

    /**
     * Leaves shouldKeepPlayTraceId false for every fragment class, including the two named ones,
     * then records the fragment as shown.
     */
    public static void preFragmentShow(Fragment fragment) {
        AppMethodBeat.i(81758);
        fragment.getView();
        String fragmentName = fragment.getClass().getCanonicalName();
        if ("com.ximalaya.ting.android.main.playModule.PlayFragment".equals(fragmentName) || "com.ximalaya.ting.android.main.playpage.fragment.AudioPlayFragment".equals(fragmentName)) {
            shouldKeepPlayTraceId = false;
        } else {
            shouldKeepPlayTraceId = false;
        }
        PageTraceManager.getInstance().onFragmentShown(fragment);
        AppMethodBeat.o(81758);
    }

    /**
     * Tags a page's root view with its layout name, a page-root marker, the page class and, for
     * androidx fragments, the fragment key (empty when it is null). findNearestPageView looks for
     * the marker. A null argument or resId ≤ 0 tags nothing.
     */
    public static void setBuryPageAndLayoutTag(Object page, Context context, View view, int resId) {
        AppMethodBeat.i(81730);
        if (page == null || context == null || view == null || resId <= 0) {
            AppMethodBeat.o(81730);
            return;
        }
        view.setTag(ResourceIds.trace_record_layout_file_id, getResourceEntryName(context, resId));
        view.setTag(ResourceIds.trace_mark_view_is_page_root_view, true);
        view.setTag(ResourceIds.trace_record_page_class_current, page.getClass().getCanonicalName());
        if (page instanceof Fragment) {
            String fragmentTag = "";
            Fragment fragment = (Fragment) page;
            String fragmentId = TraceViewUtils.getFragmentKey(fragment);
            if (fragmentId != null) {
                fragmentTag = fragmentId;
            }
            view.setTag(ResourceIds.trace_record_fragment_id, fragmentTag);
        }
        AppMethodBeat.o(81730);
    }

    /**
     * An empty or null title leaves any existing title tag in place, so the null check inside
     * setTag never yields "" here.
     */
    public static void setFragmentTitle(View rootView, String title) {
        AppMethodBeat.i(81731);
        if (rootView == null || TextUtils.isEmpty(title)) {
            AppMethodBeat.o(81731);
            return;
        }
        rootView.setTag(ResourceIds.trace_record_fragment_title, title == null ? "" : title);
        AppMethodBeat.o(81731);
    }

    /**
     * Returns "" when the id cannot be resolved, for example when Resources throws
     * NotFoundException.
     */
    private static String getResourceEntryName(Context context, int layoutId) {
        AppMethodBeat.i(81734);
        try {
            String resourceEntryName = context.getResources().getResourceEntryName(layoutId);
            AppMethodBeat.o(81734);
            return resourceEntryName;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81734);
            return "";
        }
    }

    // Walks up the view tree to the closest view marked as a page root
    private static View findNearestPageView(View view) {
        AppMethodBeat.i(81756);
        if (view == null) {
            AppMethodBeat.o(81756);
            return null;
        }
        if (view.getTag(ResourceIds.trace_mark_view_is_page_root_view) != null) {
            AppMethodBeat.o(81756);
            return view;
        }
        View current = view;
        // The walk ends at the first parent that is not a ViewGroup, such as the window root's
        // parent, and then returns null.
        while (current.getParent() instanceof ViewGroup) {
            current = (View) current.getParent();
            if (current.getTag(ResourceIds.trace_mark_view_is_page_root_view) != null) {
                AppMethodBeat.o(81756);
                return current;
            }
        }
        AppMethodBeat.o(81756);
        return null;
    }

    /**
     * Same split as realVisible, but without visibility checks and without exposure tracking; the
     * onPageShow reporting always runs.
     */
    public static void onActivityResume(Activity activity) {
        AppMethodBeat.i(81722);
        XMTraceApi xmTraceApi = XMTraceApi.getInstance();
        if (xmTraceApi == null || !xmTraceApi.isDevDebug()) {
            createPageShowEvent(activity);
        } else {
            sendCheckEvent(activity.getClass().getCanonicalName());
        }
        onPageShow(activity);
        AppMethodBeat.o(81722);
    }

    /**
     * The exit event is built before PageTraceManager records the activity page.
     */
    public static void onActivityPause(Activity activity) {
        AppMethodBeat.i(81720);
        createPageHideEvent(activity);
        PageTraceManager.getInstance().rememberActivityPage(activity);
        AppMethodBeat.o(81720);
    }

    /**
     * Clears the cached source module by class name and the page-show info and scroll-exposure
     * state by page key, so a recreated activity of the same class starts fresh.
     */
    public static void onActivityDestroy(Object activity) {
        AppMethodBeat.i(81719);
        if (activity != null) {
            Event.removeSrcModule(activity.getClass().getCanonicalName());
            String key = TraceViewUtils.describeObject(activity);
            Event.removePageShowInfo(key);
            ScrollExposureMonitor.getInstance().clearPage(key);
        }
        AppMethodBeat.o(81719);
    }

    /**
     * Clears only the Event caches; onFragmentDestroy also clears scroll-exposure state and
     * PageTraceManager's page.
     */
    public static void onFragmentDetach(Object fragment) {
        AppMethodBeat.i(81716);
        if (fragment != null) {
            Event.removeSrcModule(fragment.getClass().getCanonicalName());
            Event.removePageShowInfo(TraceViewUtils.describeObject(fragment));
        }
        AppMethodBeat.o(81716);
    }

    public static void onFragmentDestroy(Object fragment) {
        AppMethodBeat.i(81717);
        if (fragment != null) {
            Event.removeSrcModule(fragment.getClass().getCanonicalName());
            Event.removePageShowInfo(TraceViewUtils.describeObject(fragment));
            if (fragment instanceof Fragment) {
                String key = TraceViewUtils.describeObject(fragment);
                ScrollExposureMonitor.getInstance().clearPage(key);
                // Only androidx fragments are removed from PageTraceManager and the scroll
                // monitor; other objects get just the Event cleanup above.
                PageTraceManager.getInstance().removeFragmentPage((Fragment) fragment);
            }
        }
        AppMethodBeat.o(81717);
    }

    /**
     * For a fragment, the page key, root view, arguments, title, fragment key and the data
     * provider found on the root view are gathered. For an activity, the provider comes from the
     * decor view and the bundle from the intent's extras. Any other object gets a null bundle and
     * no provider.
     */
    private static void createPageShowEvent(@NonNull Object page) {
        Bundle bundle;
        AppMethodBeat.i(81768);
        String traceId = page.getClass().getCanonicalName();
        TraceLog.logDebug(TAG, "createPageShow------- \npageName: " + traceId);
        String srcTitle = null;
        String fragmentId = null;
        AutoTraceHelper.IDataProvider pageDataProvider = null;
        View viewRoot = null;
        if (page instanceof Fragment) {
            Fragment positionFragment = (Fragment) page;
            // Passing true here, and false on the hide path, is the only difference between the
            // two calls to ensureFragmentPageKey.
            AutoTraceHelper.ensureFragmentPageKey(positionFragment, true);
            viewRoot = positionFragment.getView();
            Bundle arguments = positionFragment.getArguments();
            AutoTraceHelper.bindPageDataBundle(positionFragment, arguments);
            String fragmentId2 = TraceViewUtils.getFragmentKey(positionFragment);
            srcTitle = TraceViewUtils.getFragmentTitle(viewRoot);
            fragmentId = fragmentId2;
            pageDataProvider = TraceViewUtils.getPageDataProvider(viewRoot);
            bundle = arguments;
        } else if (page instanceof Activity) {
            Activity pageActivity = (Activity) page;
            AutoTraceHelper.IDataProvider pageDataProvider2 = TraceViewUtils.getRootDataProvider(pageActivity.getWindow().getDecorView());
            Intent intent = pageActivity.getIntent();
            if (intent != null) {
                bundle = intent.getExtras();
            } else {
                bundle = null;
            }
            // Binds the intent extras, or null when there is no intent, to the activity before the
            // event is built.
            AutoTraceHelper.bindPageDataBundle(pageActivity, bundle);
            pageDataProvider = pageDataProvider2;
        } else {
            bundle = null;
        }
        // The trailing argument is 0 here and 1 in createPageHideEvent; together with the service
        // ids "pageview" and "pageExit" it separates show events from exit events.
        Event clickEvent = Event.createPageEvent(TraceViewUtils.describeObject(page), bundle, traceId, srcTitle, fragmentId, getFragmentSP(viewRoot), 1, 0L, 0);
        clickEvent.setServiceId("pageview");
        if (pageDataProvider != null) {
            Object data = pageDataProvider.getData();
            // When the provider has no data yet, the provider itself is attached so the data can
            // be read later; otherwise its current data is attached directly.
            if (data == null) {
                clickEvent.setDataProvider(pageDataProvider);
            } else {
                clickEvent.setPageAppendData(data);
            }
        }
        TraceViewUtils.TraceInfo traceInfo = new TraceViewUtils.TraceInfo(traceId, srcTitle, bundle, pageDataProvider);
        clickEvent.setWrapViewData(traceInfo);
        // The show event is not sent here: EventSendRunnable runs it on the UI thread 100 ms
        // later, carrying the same TraceInfo that was attached to the event.
        TraceUtils.runOnUiThreadDelayed(new EventSendRunnable(traceInfo, page, clickEvent), 100L);
        AppMethodBeat.o(81768);
    }

    /**
     * Nothing is scheduled without a view; otherwise DialogExposureRunnable runs on that view 600
     * ms later with the descriptive name.
     */
    static void createDialogShowEvent(Object dialog, View viewGroup, String descString) {
        AppMethodBeat.i(81771);
        if (viewGroup == null) {
            AppMethodBeat.o(81771);
        } else {
            viewGroup.postDelayed(new DialogExposureRunnable(viewGroup, descString), 600L);
            AppMethodBeat.o(81771);
        }
    }

    private static void createPageHideEvent(Object page) {
        String srcTitle;
        String traceId;
        Bundle bundle;
        AppMethodBeat.i(81770);
        if (page == null) {
            AppMethodBeat.o(81770);
            return;
        }
        String traceId2 = page.getClass().getCanonicalName();
        String title = null;
        String fragmentId = null;
        AutoTraceHelper.IDataProvider pageDataProvider = null;
        View viewRoot = null;
        if (page instanceof Fragment) {
            Fragment positionFragment = (Fragment) page;
            AutoTraceHelper.ensureFragmentPageKey(positionFragment, false);
            Bundle arguments = positionFragment.getArguments();
            fragmentId = TraceViewUtils.getFragmentKey(positionFragment);
            viewRoot = positionFragment.getView();
            title = TraceViewUtils.getFragmentTitle(viewRoot);
            pageDataProvider = TraceViewUtils.getPageDataProvider(viewRoot);
            // Fragment exit events use the class name with the title appended by
            // appendPathSegment, while show events use the bare canonical class name.
            traceId = TraceViewUtils.appendPathSegment(traceId2, title);
            srcTitle = title;
            bundle = arguments;
        } else {
            srcTitle = null;
            traceId = traceId2;
            bundle = null;
        }
        Event clickEvent = Event.createPageEvent(TraceViewUtils.describeObject(page), bundle, traceId, srcTitle, fragmentId, getFragmentSP(viewRoot), 1, 0L, 1);
        clickEvent.setServiceId("pageExit");
        if (pageDataProvider != null) {
            // Unlike the show path, a provider that returns no data adds nothing, and the provider
            // itself is not attached.
            Object data = pageDataProvider.getData();
            if (data != null) {
                clickEvent.setPageAppendData(data);
            }
        }
        clickEvent.setWrapViewData(new TraceViewUtils.TraceInfo(traceId, srcTitle, bundle, pageDataProvider));
        // Exit events are sent at once, not delayed like show events.
        sendEvent(clickEvent);
        AppMethodBeat.o(81770);
    }

    /**
     * Runs before every OnClickListener.onClick body woven by the aspect; the first argument is
     * the clicked view.
     */
    @Before("execution(void onClick(android.view.View)) && target(android.view.View.OnClickListener)")
    public void onClick(JoinPoint joinPoint) {
        AppMethodBeat.i(76874);
        click((View) joinPoint.getArgs()[0]);
        AppMethodBeat.o(76874);
    }

    /**
     * Matches any lambda body whose last parameter is a View, which includes lambdas that are not
     * click handlers; the checks below narrow this down.
     */
    @Before("execution(void lambda$*(.., android.view.View))")
    public void onClickLambda(JoinPoint joinPoint) {
        View successor;
        AppMethodBeat.i(76876);
        Object[] arg = joinPoint.getArgs();
        // The array's last element is taken as the clicked view. Lambdas whose last element is not
        // a clickable view with click listeners are ignored. The stack check then runs at once on
        // the calling thread, holding the view only weakly.
        if (arg == null || arg.length == 0 || !(arg[arg.length - 1] instanceof View) || (successor = (View) arg[arg.length - 1]) == null || !successor.isClickable() || !successor.hasOnClickListeners()) {
            AppMethodBeat.o(76876);
        } else {
            WeakReference<View> weakView = new WeakReference<>(successor);
            new ClickCheckRunnable(this, weakView).run();
            AppMethodBeat.o(76876);
        }
    }

    // True when the main thread is inside a lambda called from onClick via View.performClick
    public static boolean isFromOnClick() {
        AppMethodBeat.i(76877);
        try {
            // Reads the main thread's stack, where onClickLambda runs this check while the click
            // is still being handled. It only looks for the frame pattern lambda$,
            // then onClick, then View.performClick, each one frame further out.
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            if (stackTrace == null) {
                AppMethodBeat.o(76877);
                return false;
            }
            int len = stackTrace.length;
            // Fewer than 7 frames cannot hold the expected pattern, so the method returns false
            // without scanning.
            if (len < 7) {
                AppMethodBeat.o(76877);
                return false;
            }
            for (int i = 0; i < len; i++) {
                StackTraceElement element = stackTrace[i];
                // The bound i < len - 2 keeps i + 2 inside the array. A match looks like
                // lambda$onCreate$0, then onClick, then android.view.View.performClick in the next
                // two frames.
                if (!TextUtils.isEmpty(element.getMethodName()) && element.getMethodName().startsWith("lambda$") && i < len - 2 && TextUtils.equals(stackTrace[i + 1].getMethodName(), "onClick")) {
                    StackTraceElement element2 = stackTrace[i + 2];
                    if (TextUtils.equals(element2.getClassName(), "android.view.View") && TextUtils.equals(element2.getMethodName(), "performClick")) {
                        AppMethodBeat.o(76877);
                        return true;
                    }
                }
            }
            AppMethodBeat.o(76877);
            return false;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(76877);
            return false;
        }
    }

    /**
     * Each click is first recorded by ClickEventCollector, then built and sent, unless it is a
     * repeat within 500 ms. Views with "change" text get another exposure pass after 300 ms, and
     * refresh buttons get one pass over the page root after 200 ms.
     */
    public static void click(View view) {
        AppMethodBeat.i(81664);
        ClickEventCollector.getInstance().onClick(view);
        getViewIdAndWrapEvent(view, false);
        if (view instanceof TextView) {
            String changeText = view.getContext().getString(StringResourceIds.trace_txt_change);
            // Compares the view's current text with the localized trace_txt_change string from the
            // view's own context.
            if (TextUtils.equals(((TextView) view).getText(), changeText)) {
                ExposureTracker.exposeViewDelayed(view, 300L);
            }
        }
        if (TraceViewUtils.hasChangeText(view)) {
            ExposureTracker.exposeViewDelayed(view, 300L);
        } else if (TraceViewUtils.isRefreshButton(view)) {
            View rootView = TraceViewUtils.findPageRootView(view);
            ExposureTracker.exposeViewOnce(rootView, 200L);
        }
        AppMethodBeat.o(81664);
    }

    @Before("execution(boolean onLongClick(android.view.View)) && target(android.view.View.OnLongClickListener)")
    public void onLongClick(JoinPoint joinPoint) {
        AppMethodBeat.i(76883);
        longClick((View) joinPoint.getArgs()[0]);
        AppMethodBeat.o(76883);
    }

    /**
     * Long clicks are recorded as touches rather than clicks, but go through the same event path
     * and the same repeat check.
     */
    public static void longClick(View view) {
        AppMethodBeat.i(81665);
        ClickEventCollector.getInstance().recordTouch(view);
        getViewIdAndWrapEvent(view, false);
        AppMethodBeat.o(81665);
    }

    @Before("execution(void onItemClick(android.widget.AdapterView,android.view.View,int,long)) && target(android.widget.AdapterView.OnItemClickListener)")
    public void onItemLick(JoinPoint joinPoint) {
        AppMethodBeat.i(76886);
        // The cast order follows the onItemClick signature: adapter view, row view, boxed int
        // position, boxed long id.
        itemClick((AdapterView) joinPoint.getArgs()[0], (View) joinPoint.getArgs()[1], ((Integer) joinPoint.getArgs()[2]).intValue(), ((Long) joinPoint.getArgs()[3]).longValue());
        AppMethodBeat.o(76886);
    }

    @Before("execution(void lambda$*(..,android.widget.AdapterView,android.view.View,int,long))")
    public void onItemLickLambda(JoinPoint joinPoint) {
        AppMethodBeat.i(76888);
        Object[] arg = joinPoint.getArgs();
        // The stack check runs first. The last four arguments are then read as AdapterView, View,
        // Integer and Long, which the pointcut's parameter list guarantees for matched lambdas.
        if (isFromOnItemClick() && arg != null && arg.length >= 4 && (arg[arg.length - 4] instanceof AdapterView) && (arg[arg.length - 3] instanceof View)) {
            itemClick((AdapterView) joinPoint.getArgs()[arg.length - 4], (View) joinPoint.getArgs()[arg.length - 3], ((Integer) joinPoint.getArgs()[arg.length - 2]).intValue(), ((Long) joinPoint.getArgs()[arg.length - 1]).longValue());
        }
        AppMethodBeat.o(76888);
    }

    /**
     * Only the row view is traced; the position and id are not put into the event. When the row
     * has uninteresting text, the top activity's whole decor tree is re-exposed after 200 ms with
     * "0" as the final argument.
     */
    public static void itemClick(AdapterView view, View view1, int position, long id) {
        AppMethodBeat.i(81666);
        getViewIdAndWrapEvent(view1, false);
        if (TraceViewUtils.hasUninterestingText(view1)) {
            Activity activity = TraceUtils.getTopActivity();
            // Without a top activity or window there is nothing to re-expose, and the method
            // returns after the click event has been handled.
            if (activity == null || activity.getWindow() == null) {
                AppMethodBeat.o(81666);
                return;
            }
            View decor = activity.getWindow().getDecorView();
            ExposureTracker.exposeViewTree(decor, 200L, "0");
        }
        AppMethodBeat.o(81666);
    }

    // True when the current thread is inside a lambda called from onItemClick via AdapterView.performItemClick
    public static boolean isFromOnItemClick() {
        AppMethodBeat.i(76881);
        try {
            // Unlike isFromOnClick, this reads the current thread's stack, which is the thread
            // running the matched lambda.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace == null) {
                AppMethodBeat.o(76881);
                return false;
            }
            int len = stackTrace.length;
            if (len < 7) {
                AppMethodBeat.o(76881);
                return false;
            }
            for (int i = 0; i < len; i++) {
                StackTraceElement element = stackTrace[i];
                if (!TextUtils.isEmpty(element.getMethodName()) && element.getMethodName().startsWith("lambda$") && i < len - 2 && TextUtils.equals(stackTrace[i + 1].getMethodName(), "onItemClick")) {
                    StackTraceElement element2 = stackTrace[i + 2];
                    if (TextUtils.equals(element2.getClassName(), "android.widget.AdapterView") && TextUtils.equals(element2.getMethodName(), "performItemClick")) {
                        AppMethodBeat.o(76881);
                        return true;
                    }
                }
            }
            AppMethodBeat.o(76881);
            return false;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(76881);
            return false;
        }
    }

    public static void groupClick(Object adapterView, ExpandableListView expandableListView, View view, int gPosition, long id) {
    }

    public static void childClick(Object adapterView, ExpandableListView expandableListView, View view, int gPosition, int cPosition, long id) {
    }

    /**
     * A selection goes through itemClick, including the 500 ms repeat check shared with clicks.
     */
    public static void itemSelected(AdapterView view, View view1, int position, long id) {
        AppMethodBeat.i(81668);
        itemClick(view, view1, position, id);
        AppMethodBeat.o(81668);
    }

    /**
     * Finds the selected tab under a tab strip and traces it like a click. Example: a
     * HorizontalScrollView whose only child is a LinearLayout holding 5 tabs, with selectIndex 3:
     * the LinearLayout has 5 > 3 children, so tab 3 is chosen.
     */
    public static void onTabScroll(HorizontalScrollView tabs, int selectIndex) {
        ViewGroup viewGroup;
        AppMethodBeat.i(81693);
        if (tabs.getChildCount() == 0) {
            AppMethodBeat.o(81693);
            return;
        }
        View childAt = tabs.getChildAt(0);
        if (!(childAt instanceof ViewGroup)) {
            AppMethodBeat.o(81693);
            return;
        }
        ViewGroup parent = (ViewGroup) childAt;
        // Descend through first children until a group holds the selected index
        while (true) {
            // When a group has too few children, the search descends into its first child, but
            // only if that child is itself a ViewGroup; otherwise the loop ends with no match.
            if (parent != null && parent.getChildCount() > 0) {
                if (parent.getChildCount() > selectIndex) {
                    viewGroup = parent;
                    break;
                } else if (parent.getChildAt(0) instanceof ViewGroup) {
                    parent = (ViewGroup) parent.getChildAt(0);
                } else {
                    parent = null;
                }
            } else {
                viewGroup = null;
                break;
            }
        }
        if (viewGroup == null) {
            AppMethodBeat.o(81693);
            return;
        }
        // getChildAt returns null for an out-of-range index such as a negative selectIndex, which
        // ends the method here.
        View tabView = viewGroup.getChildAt(selectIndex);
        if (tabView == null) {
            AppMethodBeat.o(81693);
            return;
        }
        if (TraceViewUtils.isClickableView(tabView)) {
            getViewIdAndWrapEvent(tabView, false);
        } else if (tabView instanceof ViewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) tabView;
            // A tab that is not clickable is searched breadth-first, and only the first clickable
            // descendant is traced; with none found, nothing is sent.
            Queue<View> queue = new LinkedList<>();
            TraceViewUtils.enqueueChildren(queue, viewGroup2);
            while (true) {
                View child = queue.poll();
                if (child != null) {
                    if (TraceViewUtils.isClickableView(child)) {
                        getViewIdAndWrapEvent(child, false);
                        break;
                    }
                    TraceViewUtils.enqueueChildren(queue, child);
                } else {
                    break;
                }
            }
        }
        AppMethodBeat.o(81693);
    }

    @Before("execution(void onCheckedChanged(android.widget.RadioGroup,int)) && target(android.widget.RadioGroup.OnCheckedChangeListener)")
    public void rGOnCheckedChanged(JoinPoint joinPoint) {
        AppMethodBeat.i(76892);
        checkedChanged((RadioGroup) joinPoint.getArgs()[0], ((Integer) joinPoint.getArgs()[1]).intValue());
        AppMethodBeat.o(76892);
    }

    /**
     * A cleared group reports id -1, for which findViewById returns null, so nothing is sent; the
     * cast assumes the checked child is a CompoundButton.
     */
    public static void checkedChanged(RadioGroup view, int id) {
        AppMethodBeat.i(81673);
        CompoundButton child = (CompoundButton) view.findViewById(id);
        if (child != null) {
            processCheckChanged(child, child.isChecked());
        }
        AppMethodBeat.o(81673);
    }

    @Before("execution(void onCheckedChanged(android.widget.CompoundButton,boolean)) && target(android.widget.CompoundButton.OnCheckedChangeListener)")
    public void onCheckedChanged(JoinPoint joinPoint) {
        AppMethodBeat.i(76889);
        checkedChanged((CompoundButton) joinPoint.getArgs()[0], ((Boolean) joinPoint.getArgs()[1]).booleanValue());
        AppMethodBeat.o(76889);
    }

    /**
     * Forwards the button and its new checked state.
     */
    public static void checkedChanged(CompoundButton view, boolean checked) {
        AppMethodBeat.i(81674);
        processCheckChanged(view, checked);
        AppMethodBeat.o(81674);
    }

    /**
     * Share options and views without a resource name take the ordinary path: the repeat check
     * applies and the event is sent at once. Any other view that is unchecked, not visible on
     * screen, or has click listeners takes the held path: no repeat check, and the event is kept
     * as puppetEvent for the next click on that view.
     */
    private static void processCheckChanged(CompoundButton view, boolean checked) {
        AppMethodBeat.i(81680);
        if (view == null) {
            AppMethodBeat.o(81680);
            return;
        }
        String viewIdString = TraceViewUtils.getViewResourceName(view);
        if (!TextUtils.isEmpty(viewIdString)) {
            switch (viewIdString) {
                case CHECK_ID_FANS:
                case CHECK_ID_WECHAT:
                case CHECK_ID_CIRCLE:
                case CHECK_ID_WEIBO:
                case CHECK_ID_QQ:
                case CHECK_ID_QZONE:
                case CHECK_ID_OTHER:
                case CHECK_ID_RG:
                    break;
                default:
                    if (view != null && (!checked || !view.getGlobalVisibleRect(new Rect()) || view.hasOnClickListeners())) {
                        getViewIdAndWrapEvent(view, true);
                        AppMethodBeat.o(81680);
                        return;
                    }
                    break;
            }
        }
        // Reached for listed ids, unnamed views, and checked, on-screen views without click
        // listeners.
        getViewIdAndWrapEvent(view, false);
        AppMethodBeat.o(81680);
    }

    public static void ratingChanged(Object area, RatingBar ratingBar, float rating, boolean fromUser) {
    }

    @Before("execution(void onStartTrackingTouch(android.widget.SeekBar)) ")
    public void seekBarStartTrack(JoinPoint joinPoint) {
        AppMethodBeat.i(76894);
        // Any argument shape other than a single SeekBar is ignored.
        if (joinPoint.getArgs().length == 1 && (joinPoint.getArgs()[0] instanceof SeekBar)) {
            startTrackingTouch((SeekBar) joinPoint.getArgs()[0]);
        }
        AppMethodBeat.o(76894);
    }

    /**
     * A new drag overwrites the start value and bar of any drag that never ended.
     */
    public static void startTrackingTouch(SeekBar seekBar) {
        AppMethodBeat.i(81683);
        seekBarStartValue = Integer.valueOf(seekBar.getProgress());
        wSeekBar = new WeakReference<>(seekBar);
        AppMethodBeat.o(81683);
    }

    @Before("execution(void onStopTrackingTouch(android.widget.SeekBar))")
    public void seekBarStopTrack(JoinPoint joinPoint) {
        AppMethodBeat.i(76895);
        if (joinPoint.getArgs().length == 1 && (joinPoint.getArgs()[0] instanceof SeekBar)) {
            stopTrackingTouch((SeekBar) joinPoint.getArgs()[0]);
        }
        AppMethodBeat.o(76895);
    }

    public static void stopTrackingTouch(Object target, SeekBar seekBar) {
    }

    /**
     * A stop on a different bar, or with no drag started, is ignored. A drag from 20 to 75 stores
     * 75 here, and the event then carries dragStartValue "20" and dragStopValue "75".
     */
    public static void stopTrackingTouch(SeekBar seekBar) {
        AppMethodBeat.i(81686);
        WeakReference<SeekBar> weakReference = wSeekBar;
        if (weakReference != null && weakReference.get() == seekBar) {
            seekBarStopValue = Integer.valueOf(seekBar.getProgress());
            wSeekBar = null;
            getViewIdAndWrapEvent(seekBar, false);
        }
        AppMethodBeat.o(81686);
    }

    public static long getSeq() {
        return 0L;
    }

    // Records the current item of the nearest enclosing ViewPager
    private static SpecialProperty getFragmentSP(View viewFragment) {
        AppMethodBeat.i(81794);
        SpecialProperty sp = new SpecialProperty();
        if (viewFragment == null) {
            AppMethodBeat.o(81794);
            return sp;
        }
        View v = viewFragment;
        while (true) {
            // The walk starts at the given view's parent, so a view that is itself a ViewPager
            // does not count. It stops at the first parent that is not a ViewGroup and leaves
            // vpIndex unset; a root inside a pager showing item 2 gets "2".
            if (v.getParent() == null || !(v.getParent() instanceof ViewGroup)) {
                break;
            } else if (!(v.getParent() instanceof ViewPager)) {
                v = (View) v.getParent();
            } else {
                sp.vpIndex = "" + ((ViewPager) v.getParent()).getCurrentItem();
                break;
            }
        }
        AppMethodBeat.o(81794);
        return sp;
    }

    /**
     * Central click path: it filters repeats, logs tagged views, builds TraceInfo and calls
     * wrapEvent as a dialog click (3) for popups or a plain click (0) otherwise. It returns the
     * view's full name, or null when there is no view, the click is a repeat, or building fails.
     */
    private static String getViewIdAndWrapEvent(View view, boolean isViewChecked) {
        AppMethodBeat.i(81808);
        if (view == null) {
            AppMethodBeat.o(81808);
            return null;
        }
        // Held checked-change events skip the repeat filter, so they do not reset the remembered
        // click either.
        if (!isViewChecked && checkIfRepeat(view)) {
            AppMethodBeat.o(81808);
            return null;
        }
        String viewName = null;
        Map<String, String> logTags = TraceViewUtils.getTraceLogTag(view);
        if (logTags != null) {
            Map<String, Object> tagsTemp = new HashMap<>();
            for (Map.Entry<String, String> entry : logTags.entrySet()) {
                tagsTemp.put(entry.getKey(), entry.getValue());
            }
            // The step value is "getIdtrue" or "getIdfalse", depending on whether tracing
            // currently counts as enabled.
            tagsTemp.put("step", "getId" + checkIsAutoTrace());
            tagsTemp.put("time", "" + ServerClock.currentTimeMillis());
            XMTraceApi.getInstance().logEventWithParams("clickEvent", "click", tagsTemp);
        }
        SpecialProperty sp = new SpecialProperty();
        // Drag values are attached only to SeekBar events with both values present, and are
        // cleared so each drag is reported once.
        if (view instanceof SeekBar && seekBarStopValue != null && seekBarStartValue != null) {
            sp.dragStartValue = "" + seekBarStartValue;
            sp.dragStopValue = "" + seekBarStopValue;
            seekBarStartValue = null;
            seekBarStopValue = null;
        }
        try {
            TraceViewUtils.TraceInfo traceInfo = TraceViewUtils.buildTraceInfo(view, TraceViewUtils.getViewResourceName(view), sp);
            if (traceInfo.popup) {
                wrapEvent(view, traceInfo, sp, 3, null, null, isViewChecked);
            } else {
                wrapEvent(view, traceInfo, sp, 0, null, null, isViewChecked);
            }
            viewName = traceInfo.fullName;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
        AppMethodBeat.o(81808);
        return viewName;
    }

    /**
     * Builds a scroll-type event with the view's trace index and path, but neither sends nor holds
     * it; the caller decides what to do with it. Returns null when tracing is disabled, there is
     * no event handler, or building fails.
     */
    static Event wrapEvents(View view, TraceViewUtils.TraceInfo traceInfo, SpecialProperty sp, int eventType, String pageTraceId, String pageKey) {
        AppMethodBeat.i(81828);
        XMTraceApi xmTraceApi = XMTraceApi.getInstance();
        if (!xmTraceApi.checkTraceEnabled() || xmTraceApi.getEventHandler() == null) {
            AppMethodBeat.o(81828);
            return null;
        }
        try {
            Object traceData = TraceViewUtils.getTraceData(view);
            Event eventScrollViewer = Event.createScrollEvent(pageTraceId, traceInfo.fullName, traceInfo.title, traceInfo.fragmentId, pageKey, traceData, sp, eventType, 0L);
            eventScrollViewer.setWrapViewData(traceInfo);
            eventScrollViewer.addViewIndex("" + TraceViewUtils.getTraceIndex(view));
            eventScrollViewer.setViewPath(traceInfo.path);
            if (TraceViewUtils.getTraceLogTag(view) != null) {
                eventScrollViewer.logTag = TraceViewUtils.getTraceLogTag(view);
            }
            AppMethodBeat.o(81828);
            return eventScrollViewer;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81828);
            return null;
        }
    }

    // eventType: 0 click, 2 scroll, 3 dialog click, 7 plain view event
    public static String wrapEvent(View view, TraceViewUtils.TraceInfo traceInfo, SpecialProperty sp, int eventType, String pageTraceId, String pageKey, boolean isChecked) {
        AppMethodBeat.i(81821);
        XMTraceApi xmTraceApi = XMTraceApi.getInstance();
        // Uses checkTraceEnabled directly, not checkIsAutoTrace, so this check also applies before
        // initialization finishes.
        if (!xmTraceApi.checkTraceEnabled() || xmTraceApi.getEventHandler() == null) {
            AppMethodBeat.o(81821);
            return null;
        }
        try {
            Object traceData = TraceViewUtils.getTraceData(view);
            Event eventScrollViewer = null;
            switch (eventType) {
                case 0:
                    // A held event for this same view turns this click into a continuation of it:
                    // the held client time, page data and current page are copied over, and the
                    // held event is cleared.
                    if (puppetEvent == null || ((View) puppetEvent.viewRef.get()) != view) {
                        eventScrollViewer = Event.createViewEvent(0L, traceInfo.pageClass, traceInfo.fullName, traceInfo.title, traceInfo.fragmentId, traceData, sp, eventType, 0L);
                        eventScrollViewer.setServiceId("click");
                        eventScrollViewer.setWrapViewData(traceInfo);
                        if (traceInfo.dataProvider != null) {
                            Object data = traceInfo.dataProvider.getData();
                            if (data != null) {
                                eventScrollViewer.setPageAppendData(data);
                            }
                        }
                    } else {
                        eventScrollViewer = Event.createViewEvent(puppetEvent.event.getClientTime(), traceInfo.pageClass, traceInfo.fullName, traceInfo.title, traceInfo.fragmentId, traceData, sp, eventType, 0L);
                        eventScrollViewer.setPageDataObj(puppetEvent.event.getPageDataObj());
                        eventScrollViewer.setPageAppendData(puppetEvent.event.getPageAppendData());
                        eventScrollViewer.setCurrPage(puppetEvent.event.getCurrPage());
                        eventScrollViewer.setServiceId("click");
                        puppetEvent = null;
                    }
                    XMTraceApi.EventHandler eventHandler = XMTraceApi.getInstance().getEventHandler();
                    if (eventHandler != null) {
                        WeakReference<View> weakReference = new WeakReference<>(view);
                        // The view index is filled in later on the event handler's thread, with
                        // the view held weakly.
                        eventHandler.post(new ViewIndexRunnable(weakReference, eventScrollViewer));
                        break;
                    }
                    break;
                case 2:
                    // Scroll events take their view index from PageViewIndexRunnable on the event
                    // handler's thread.
                    Event eventScrollViewer2 = Event.createScrollEvent(traceInfo.pageClass, traceInfo.fullName, traceInfo.title, traceInfo.fragmentId, pageKey, traceData, sp, eventType, 0L);
                    eventScrollViewer2.setServiceId("slipPage");
                    XMTraceApi.EventHandler eventHandler2 = XMTraceApi.getInstance().getEventHandler();
                    if (eventHandler2 != null) {
                        WeakReference<View> weakReference2 = new WeakReference<>(view);
                        eventHandler2.post(new PageViewIndexRunnable(weakReference2, eventScrollViewer2));
                        eventScrollViewer = eventScrollViewer2;
                        break;
                    } else {
                        eventScrollViewer = eventScrollViewer2;
                        break;
                    }
                case 3:
                    eventScrollViewer = Event.createDialogTraceEvent(traceInfo.pageClass, traceInfo.fullName, traceData, sp, eventType, 0L);
                    eventScrollViewer.setServiceId("dialogClick");
                    // Extra object data from the TraceInfo is attached as dialog data when
                    // present.
                    if (traceInfo.extraObject != null) {
                        eventScrollViewer.setDialogData(traceInfo.extraObject);
                        break;
                    }
                    break;
                case 7:
                    eventScrollViewer = Event.createViewEvent(0L, traceInfo.pageClass, traceInfo.fullName, traceInfo.title, traceInfo.fragmentId, traceData, sp, eventType, 0L);
                    break;
            }
            // Any eventType other than 0, 2, 3 or 7 leaves no event, and the method returns null
            // without sending.
            if (eventScrollViewer != null) {
                eventScrollViewer.setWrapViewData(traceInfo);
                eventScrollViewer.setViewPath(traceInfo.path);
                eventScrollViewer.addHeatMapIndex(TraceViewUtils.getViewKey(view));
                if (TraceViewUtils.getTraceLogTag(view) != null) {
                    eventScrollViewer.logTag = TraceViewUtils.getTraceLogTag(view);
                }
                // A held event replaces any earlier puppetEvent; otherwise the event goes straight
                // to sendEvent.
                if (isChecked) {
                    puppetEvent = new PuppetEvent(view, eventScrollViewer);
                } else {
                    sendEvent(eventScrollViewer);
                }
                String fullName = traceInfo.fullName;
                AppMethodBeat.o(81821);
                return fullName;
            }
            AppMethodBeat.o(81821);
            return null;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
            AppMethodBeat.o(81821);
            return null;
        }
    }

    /**
     * Before initialization the event goes into the cache. After initialization the cached events
     * are posted first, in the order recorded, and then this event, all as message 4.
     */
    public static void sendEvent(Event event) {
        AppMethodBeat.i(81777);
        XMTraceApi xmTraceApi = XMTraceApi.getInstance();
        if (!xmTraceApi.isInitDone()) {
            addNonInitCache(event);
        } else {
            // Flush events cached before initialization finished
            if (checkIsAutoTrace() && xmTraceApi.getEventHandler() != null && nonInitCacheEventes.size() > 0) {
                for (int i = 0; i < nonInitCacheEventes.size(); i++) {
                    Event eventTemp = nonInitCacheEventes.get(i);
                    xmTraceApi.getEventHandler().sendMessage(xmTraceApi.getEventHandler().obtainMessage(4, eventTemp));
                }
            }
            // The cache is cleared even when the flush was skipped, so events cached while tracing
            // is disabled or without a handler are dropped.
            nonInitCacheEventes.clear();
        }
        if (!checkIsAutoTrace() || xmTraceApi.getEventHandler() == null) {
            AppMethodBeat.o(81777);
            return;
        }
        xmTraceApi.getEventHandler().sendMessage(xmTraceApi.getEventHandler().obtainMessage(4, event));
        // Tagged events are logged a second time here, with step "sendEvent" and the view id,
        // alongside the "getId" log written while the event was built.
        if (event.logTag != null) {
            Map<String, Object> tagsTemp = new HashMap<>();
            for (Map.Entry<String, String> entry : event.logTag.entrySet()) {
                tagsTemp.put(entry.getKey(), entry.getValue());
            }
            tagsTemp.put("step", "sendEvent");
            tagsTemp.put("viewId", event.getViewId());
            tagsTemp.put("time", "" + ServerClock.currentTimeMillis());
            XMTraceApi.getInstance().logEventWithParams("clickEvent", "click", tagsTemp);
        }
        AppMethodBeat.o(81777);
    }

    /**
     * Holds a checked-change event until the next click on the same view. The view is referenced
     * weakly, so a held event does not keep a detached view alive, and a cleared reference never
     * matches.
     */
    private static class PuppetEvent {
        Event event;
        WeakReference<View> viewRef;

        public PuppetEvent(View view, Event event) {
            AppMethodBeat.i(76848);
            this.viewRef = new WeakReference<>(view);
            this.event = event;
            AppMethodBeat.o(76848);
        }
    }

    /**
     * Entry in the debounces cache; the time is taken from ServerClock when the entry is
     * constructed.
     */
    private static class Debounce {
        public String key;
        public long time = ServerClock.currentTimeMillis();
        public int eventType;

        public Debounce(@NonNull String key, int eventType) {
            AppMethodBeat.i(76846);
            this.key = key;
            this.eventType = eventType;
            AppMethodBeat.o(76846);
        }
    }

    /**
     * Runs after each call to showAsDropDown with an anchor and two offsets. The popup's root view
     * is tagged with its class name, and the exposure runnable is scheduled on it; a null content
     * view schedules nothing.
     */
    @After("call(public void showAsDropDown(android.view.View,int,int)) && target(android.widget.PopupWindow)")
    public void popShowAsDrop(JoinPoint joinPoint) {
        AppMethodBeat.i(81657);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof PopupWindow) {
            PopupWindow popupWindow = (PopupWindow) joinPoint.getTarget();
            View view = popupWindow.getContentView();
            String descString = getDialogClassName(popupWindow);
            if (view != null) {
                // The tag and the delayed exposure go on the root view of the content, not on the
                // content view itself.
                view = view.getRootView();
                view.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
            }
            createDialogShowEvent(popupWindow, view, descString);
        }
        AppMethodBeat.o(81657);
    }

    /**
     * Same steps as popShowAsDrop, for the one-argument showAsDropDown.
     */
    @After("call(public void showAsDropDown(android.view.View)) && target(android.widget.PopupWindow)")
    public void afterShowAsDrop1Args(JoinPoint joinPoint) {
        AppMethodBeat.i(81662);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof PopupWindow) {
            PopupWindow view = (PopupWindow) joinPoint.getTarget();
            View contentView = view.getContentView();
            String descString = getDialogClassName(view);
            if (contentView != null) {
                contentView = contentView.getRootView();
                contentView.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
            }
            createDialogShowEvent(view, contentView, descString);
        }
        AppMethodBeat.o(81662);
    }

    /**
     * Same steps as popShowAsDrop, for the overload that also takes a gravity.
     */
    @After("call(public void showAsDropDown(android.view.View,int,int,int)) && target(android.widget.PopupWindow)")
    public void popShowAsDrop4Args(JoinPoint joinPoint) {
        AppMethodBeat.i(81660);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof PopupWindow) {
            PopupWindow view = (PopupWindow) joinPoint.getTarget();
            View contentView = view.getContentView();
            String descString = getDialogClassName(view);
            if (contentView != null) {
                contentView = contentView.getRootView();
                contentView.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
            }
            createDialogShowEvent(view, contentView, descString);
        }
        AppMethodBeat.o(81660);
    }

    /**
     * Same steps as popShowAsDrop, for showAtLocation.
     */
    @After("call(void showAtLocation(android.view.View,int,int,int)) && target(android.widget.PopupWindow)")
    public void afterShowAtLocation(JoinPoint joinPoint) {
        AppMethodBeat.i(81652);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof PopupWindow) {
            PopupWindow view = (PopupWindow) joinPoint.getTarget();
            View contentView = view.getContentView();
            String descString = getDialogClassName(view);
            if (contentView != null) {
                contentView = contentView.getRootView();
                contentView.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
            }
            createDialogShowEvent(view, contentView, descString);
        }
        AppMethodBeat.o(81652);
    }

    /**
     * After a DialogFragment is shown through a FragmentManager, that manager gets the lifecycle
     * callbacks, which handle the dialog's own tracing.
     */
    @After("call(public void show(androidx.fragment.app.FragmentManager,String)) && target(androidx.fragment.app.DialogFragment)")
    public void afterDFShow(JoinPoint joinPoint) {
        AppMethodBeat.i(81638);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if ((joinPoint.getTarget() instanceof DialogFragment) && (joinPoint.getArgs()[0] instanceof FragmentManager)) {
            FragmentManager fragmentManager = (FragmentManager) joinPoint.getArgs()[0];
            // Registered non-recursively, so only fragments managed directly by this
            // FragmentManager reach the callbacks. Any earlier registration is removed first, so
            // the callbacks are held once per manager.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks);
            fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks, false);
        }
        AppMethodBeat.o(81638);
    }

    /**
     * Same registration as afterDFShow, for showNow.
     */
    @After("call(public void showNow(androidx.fragment.app.FragmentManager,String)) && target(androidx.fragment.app.DialogFragment)")
    public void afterDFShowNow(JoinPoint joinPoint) {
        AppMethodBeat.i(81643);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if ((joinPoint.getTarget() instanceof DialogFragment) && (joinPoint.getArgs()[0] instanceof FragmentManager)) {
            FragmentManager fragmentManager = (FragmentManager) joinPoint.getArgs()[0];
            fragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks);
            fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks, false);
        }
        AppMethodBeat.o(81643);
    }

    /**
     * Unlike the other two overloads, this one registers without unregistering first, and only
     * when the fragment already has a manager after the transaction call.
     */
    @After("call(public int show(androidx.fragment.app.FragmentTransaction,String)) && target(androidx.fragment.app.DialogFragment)")
    public void afterDFShowT(JoinPoint joinPoint) {
        AppMethodBeat.i(81648);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) joinPoint.getTarget();
            if (dialogFragment.getFragmentManager() != null) {
                dialogFragment.getFragmentManager().registerFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks, false);
            }
        }
        AppMethodBeat.o(81648);
    }

    /**
     * The within clause excludes calls made from inside androidx.fragment code, so dialogs shown
     * by DialogFragment itself are not caught here.
     */
    @After("call(public void show()) && target(android.app.Dialog) && !within(androidx.fragment..*)")
    public void afterDialogShow(JoinPoint joinPoint) {
        AppMethodBeat.i(81634);
        TraceLog.logError(TAG, " " + joinPoint.getSignature() + "  " + joinPoint.getTarget());
        if (joinPoint.getTarget() instanceof Dialog) {
            Dialog dialog = (Dialog) joinPoint.getTarget();
            Window window = dialog.getWindow();
            // A dialog without a window is neither tagged nor scheduled.
            if (window == null) {
                AppMethodBeat.o(81634);
                return;
            }
            View decorView = window.getDecorView();
            String descString = getDialogClassName(dialog);
            if (decorView != null) {
                // The decor view is tagged with the dialog's class name and also serves as the
                // view for the delayed exposure.
                decorView.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
            }
            createDialogShowEvent(dialog, decorView, descString);
        }
        AppMethodBeat.o(81634);
    }

    public static void click(Object dialog, DialogInterface dialogInterface, int which) {
    }
}
