/*
 * Helpers that turn list and view geometry into the values the trace layer reports: whether a view
 * is on screen, how far a list has scrolled, and which scroll configs apply. recordChildHeights
 * fills a per-list height cache that computeScrollOffset later sums, so heights must be recorded
 * before offsets are asked for. checkListScroll and getMaxVisiblePosition share a second, weakly
 * keyed map of the deepest row shown. reportViewPosition ties these together, computing corner
 * positions in dp and handing them with the view's trace info to PluginAgent.wrapEvent. Config
 * lookups go through ConfigDataModel and try a title-qualified path before the bare one.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ximalaya.ting.android.xmtrace.ExposureTracker;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigModel;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

// view trace 相关辅助函数
public class ViewTraceUtils {
    // 缓存列表各项高度，方便计算滚动偏移量
    private static Map<String, Map<String, Integer>> itemHeightCache;

    static {
        AppMethodBeat.i(90535);
        // The outer key is the list's hashCode as text and the inner key is the adapter position
        // as text. Entries are only added or overwritten in this class, so a list keeps the height
        // of every row it has laid out.
        itemHeightCache = new HashMap<>();
        AppMethodBeat.o(90535);
    }

    // 记录列表的Item高度
    public static void recordChildHeights(AbsListView view) {
        AppMethodBeat.i(90502);
        // A null list, or one with no laid-out children, leaves the cache untouched.
        if (view == null) {
            AppMethodBeat.o(90502);
            return;
        }
        int count = view.getChildCount();
        if (count == 0) {
            AppMethodBeat.o(90502);
            return;
        }
        // This key must be derived exactly as in computeScrollOffset, or the lookup there finds no
        // map and returns 0.
        String viewCode = view.hashCode() + "";
        Map<String, Integer> itemHeights = itemHeightCache.get(viewCode);
        if (itemHeights == null) {
            itemHeights = new HashMap<>();
            itemHeightCache.put(viewCode, itemHeights);
        }
        for (int i = 0; i < count; i++) {
            View childView = view.getChildAt(i);
            // Only children that are currently attached are visited, each keyed by its adapter
            // position. Scrolling fills the cache row by row, and a re-measured row overwrites its
            // old height.
            int method = view.getPositionForView(childView);
            int measuredHeight = childView.getMeasuredHeight();
            itemHeights.put(method + "", measuredHeight);
        }
        AppMethodBeat.o(90502);
    }

    // 当前是否是镜像布局
    public static boolean isLayoutRtl(RecyclerView recyclerView) {
        AppMethodBeat.i(90506);
        boolean isRtl = false;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // With no layout manager, the list is treated as left-to-right.
            isRtl = layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        AppMethodBeat.o(90506);
        return isRtl;
    }

    // 判断 view 是否落在屏幕范围内且可见区域不为空
    public static boolean isViewVisibleOnScreen(View argView) throws Exception {
        AppMethodBeat.i(90519);
        // Screen size is filled lazily from the trace context while it is still zero. If no
        // context is attached it stays zero, and the bounds test below then rejects any rect whose
        // left edge is at or past 0.
        if (PluginAgent.screenHeight == 0 || PluginAgent.screenWidth == 0) {
            if (XMTraceApi.getInstance().getContext() != null && XMTraceApi.getInstance().getContext().getResources() != null) {
                PluginAgent.initScreenValue(XMTraceApi.getInstance().getContext());
            }
        }
        if (argView == null) {
            AppMethodBeat.o(90519);
            return false;
        }
        Rect rect = new Rect();
        argView.getGlobalVisibleRect(rect);
        // A rect lying wholly left of, right of, above or below the screen counts as off screen; a
        // rect that only partly overlaps goes on to the size check.
        if (rect.right <= 0 || rect.left >= PluginAgent.screenWidth || rect.bottom <= 0 || rect.top >= PluginAgent.screenHeight) {
            AppMethodBeat.o(90519);
            return false;
        }
        // A rect can pass the bounds test and still be empty: (0,100)-(50,100) has height 0, so
        // both sides must be positive.
        int height = Math.abs(rect.bottom - rect.top);
        int width = Math.abs(rect.right - rect.left);
        AppMethodBeat.o(90519);
        return height > 0 && width > 0;
    }

    /**
     * 计算 x 轴方向滚动偏移量
     */
    public static int getHorizontalOffset(AbsListView view) {
        AppMethodBeat.i(90511);
        View childView = view.getChildAt(0);
        // With no children, the offset is 0.
        if (childView == null) {
            AppMethodBeat.o(90511);
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int left = childView.getLeft();
        int offset = 0;
        if (firstVisiblePosition >= 1) {
            offset = view.getWidth();
        }
        // The offset is the first child's scrolled-out part, plus one child width per position
        // before it, plus a whole list width once the first visible position is 1 or more. For
        // example, position 2, child width 300, left -40 and list width 1080 give 40 + 600 + 1080
        // = 1720.
        int horizontalOffset = -left + firstVisiblePosition * childView.getWidth() + offset;
        AppMethodBeat.o(90511);
        return horizontalOffset;
    }

    /**
     * 是否已显示
     */
    public static boolean isViewShown(View argView) throws Exception {
        // Stricter than isViewVisibleOnScreen: the view's own visibility must be VISIBLE and
        // getLocalVisibleRect must report a visible part before the screen-bounds and size checks
        // run.
        AppMethodBeat.i(90514);
        if (PluginAgent.screenHeight == 0 || PluginAgent.screenWidth == 0) {
            if (XMTraceApi.getInstance().getContext() != null && XMTraceApi.getInstance().getContext().getResources() != null) {
                PluginAgent.initScreenValue(XMTraceApi.getInstance().getContext());
            }
        }
        if (argView == null) {
            AppMethodBeat.o(90514);
            return false;
        }
        if (argView.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(90514);
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when none of the view is visible, which ends the check
        // before the global rect is taken.
        boolean viewHit = argView.getLocalVisibleRect(rect);
        if (!viewHit) {
            AppMethodBeat.o(90514);
            return false;
        }
        argView.getGlobalVisibleRect(rect);
        if (rect.right <= 0 || rect.left >= PluginAgent.screenWidth || rect.bottom <= 0 || rect.top >= PluginAgent.screenHeight) {
            AppMethodBeat.o(90514);
            return false;
        }
        int height = Math.abs(rect.bottom - rect.top);
        int width = Math.abs(rect.right - rect.left);
        AppMethodBeat.o(90514);
        return height > 0 && width > 0;
    }

    // 计算滚动距离（Y方向滚动的距离）
    // 根据缓存的 Item 高度计算
    public static int computeScrollOffset(AbsListView view, int firstVisibleItem) {
        AppMethodBeat.i(90505);
        int childCount = view.getChildCount();
        // An empty list has no first child to measure, so it reports 0.
        if (childCount == 0) {
            AppMethodBeat.o(90505);
            return 0;
        }
        String viewCode = view.hashCode() + "";
        Map<String, Integer> itemHeights = itemHeightCache.get(viewCode);
        // Returns 0 when recordChildHeights has never run for this list.
        if (itemHeights == null) {
            AppMethodBeat.o(90505);
            return 0;
        }
        // Sums the cached heights of every position before firstVisibleItem, then adds how far the
        // first child is scrolled past the top. For example, heights 120 and 80 for positions 0
        // and 1, firstVisibleItem 2 and a child top of -30 give 120 + 80 + 30 = 230.
        int top = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            Integer height = itemHeights.get(i + "");
            // A position that was never recorded counts as 0, so the result is too low until
            // recordChildHeights has seen those rows.
            if (height != null) {
                top += height;
            }
        }
        View firstVisibleView = view.getChildAt(0);
        top += Math.abs(firstVisibleView.getTop());
        AppMethodBeat.o(90505);
        return top;
    }

    // 遍历子节点
    public static void enqueueChildGroups(@NonNull Queue<ExposureTracker.ViewQueueItem> queue, ExposureTracker.ViewQueueItem item) {
        AppMethodBeat.i(90509);
        if (item.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) item.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                // Only direct children that are themselves ViewGroups are queued, each copying the
                // parent's pending value. Leaf views are never queued, and calling this again on
                // dequeued items walks the tree one level at a time.
                if (childView instanceof ViewGroup) {
                    ExposureTracker.ViewQueueItem subItem = new ExposureTracker.ViewQueueItem();
                    subItem.view = childView;
                    subItem.pending = item.pending;
                    queue.offer(subItem);
                }
            }
        }
        AppMethodBeat.o(90509);
    }


    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        AppMethodBeat.i(90523);
        // LinearLayoutManager and its subclasses give the first visible position directly, which
        // is -1 (RecyclerView.NO_POSITION) when nothing is visible. StaggeredGridLayoutManager
        // gives one position per span, and only the first span's is used. Any other manager, or
        // none, yields 0.
        RecyclerView.LayoutManager firstLm = recyclerView.getLayoutManager();
        int firtPos = 0;
        if (firstLm instanceof LinearLayoutManager) {
            firtPos = ((LinearLayoutManager) firstLm).findFirstVisibleItemPosition();
        } else if (firstLm instanceof StaggeredGridLayoutManager) {
            int[] pos = ((StaggeredGridLayoutManager) firstLm).findFirstVisibleItemPositions(null);
            if (pos != null && pos.length > 0) {
                firtPos = pos[0];
            }
        }
        AppMethodBeat.o(90523);
        return firtPos;
    }

    public static boolean isScrollTrackable(String fullName, String title) {
        AppMethodBeat.i(90524);
        // 如果title不为空，那么用title去配置表里找
        if (!TextUtils.isEmpty(title)) {
            // fullName and title joined by appendPathSegment are looked up in both the
            // scroll-depth and page-scroll configs, and a hit in either is enough.
            String titleFullName = TraceViewUtils.appendPathSegment(fullName, title);
            boolean isScrollDepthTrackable = ConfigDataModel.scrollDepthConfigs.hasConfig(titleFullName);
            boolean isPageScrollTrackable = ConfigDataModel.pageScrollConfigs.hasConfig(titleFullName);
            if (isScrollDepthTrackable || isPageScrollTrackable) {
                AppMethodBeat.o(90524);
                return true;
            }
        }
        // An empty title, or a title-qualified path with no hit, falls back to the bare fullName.
        boolean hasScrollDepth = ConfigDataModel.scrollDepthConfigs.hasConfig(fullName);
        boolean hasPageScroll = ConfigDataModel.pageScrollConfigs.hasConfig(fullName);
        if (hasScrollDepth || hasPageScroll) {
            AppMethodBeat.o(90524);
            return true;
        }
        AppMethodBeat.o(90524);
        return false;
    }


    public static boolean isScrollDepthMatched(View trackView) {
        AppMethodBeat.i(90527);
        // The same SpecialProperty is passed to buildTraceInfo and matchConfig. Any exception
        // during the lookup is logged and treated as no match.
        SpecialProperty sp = new SpecialProperty();
        try {
            String fullName = TraceViewUtils.getViewResourceName(trackView);
            TraceViewUtils.TraceInfo ti = TraceViewUtils.buildTraceInfo(trackView, fullName, sp);
            ConfigModel.ScrollDepths matchedScrollDepth = ConfigDataModel.scrollDepthConfigs.matchConfig(ti, sp);
            AppMethodBeat.o(90527);
            return matchedScrollDepth != null;
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
        AppMethodBeat.o(90527);
        return false;
    }

    public static void reportViewPosition(View trackView, String fullName, int dimension, int direction) {
        AppMethodBeat.i(90534);
        // Corners are built as "x,y" text. A view that is neither an AbsListView nor a
        // RecyclerView keeps top-left "0,0" and lower-right as its raw measured width and height
        // in pixels, while the list branches convert to dp.
        String size = trackView.getMeasuredWidth() + "," + trackView.getMeasuredHeight();
        String maxSize = size;
        String itemSize = "0,0";
        if (trackView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) trackView;
            // For an AbsListView the caller's dimension picks the axis, and 1 means vertical,
            // measured with the cached-height offset. For example, offset 230 and height 600 give
            // top-left y 230 and bottom y 830 before pixelToDp.
            if (dimension == 1) {
                int offset = ViewTraceUtils.computeScrollOffset(absListView, absListView.getFirstVisiblePosition());
                itemSize = "0," + TraceUtils.pixelToDp(offset);
                maxSize = TraceUtils.pixelToDp(trackView.getLeft() + trackView.getMeasuredWidth()) + ","
                        + TraceUtils.pixelToDp(offset + trackView.getMeasuredHeight());
            } else {
                // 计算滚动总位移
                int offset = ViewTraceUtils.getHorizontalOffset(absListView);
                // Any other dimension value is horizontal: x comes from getHorizontalOffset and y
                // from the list's top edge.
                itemSize = TraceUtils.pixelToDp(offset) + "," + TraceUtils.pixelToDp(trackView.getTop());
                maxSize = TraceUtils.pixelToDp(offset + trackView.getMeasuredWidth()) + ","
                        + TraceUtils.pixelToDp(trackView.getTop() + trackView.getMeasuredHeight());
            }
        } else if (trackView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) trackView;
            // 计算顶部位置
            // 纵向布局记为维度 1，否则记为 0
            dimension = ViewTraceUtils.isVerticalLayout(recyclerView) ? 1 : 0;
            // For a RecyclerView the caller's dimension is discarded, so the reported dimension
            // follows layout orientation.
            if (dimension == 1) {
                // RecyclerView's own computeVerticalScrollOffset takes the place of the height
                // cache, with the view's left edge as x.
                int rY = recyclerView.computeVerticalScrollOffset();
                itemSize = TraceUtils.pixelToDp(recyclerView.getLeft()) + "," + TraceUtils.pixelToDp(rY);
                maxSize = TraceUtils.pixelToDp(recyclerView.getLeft() + recyclerView.getMeasuredWidth()) + ","
                        + TraceUtils.pixelToDp(rY + recyclerView.getMeasuredHeight());
            } else {
                // The horizontal case mirrors this, with computeHorizontalScrollOffset as x and
                // the top edge as y.
                int rX = recyclerView.computeHorizontalScrollOffset();
                itemSize = TraceUtils.pixelToDp(rX) + "," + TraceUtils.pixelToDp(recyclerView.getTop());
                maxSize = TraceUtils.pixelToDp(rX + recyclerView.getMeasuredWidth()) + ","
                        + TraceUtils.pixelToDp(recyclerView.getTop() + recyclerView.getMeasuredHeight());
            }
        }


        // All values go into SpecialProperty as strings. The dimension stored is the one actually
        // used, which can differ from the argument for a RecyclerView.
        SpecialProperty sp = new SpecialProperty();
        sp.topLeftPosition = itemSize + "";
        sp.lowerRightPosition = maxSize + "";
        sp.dimension = dimension + "";
        sp.direction = direction + "";
        try {
            // The path given to wrapEvent is the caller's fullName with the built trace info's
            // title appended. Failures are logged rather than thrown to the caller.
            String viewResourceName = TraceViewUtils.getViewResourceName(trackView);
            TraceViewUtils.TraceInfo ti = TraceViewUtils.buildTraceInfo(trackView, viewResourceName, sp);
            PluginAgent.wrapEvent(trackView, ti, sp, 7, TraceViewUtils.appendPathSegment(fullName, ti.title),
                    ti.fullName, false);
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
        AppMethodBeat.o(90534);
    }

    /**
     * Holds the deepest last-visible position per list. WeakHashMap keys let a list that is
     * otherwise unreachable drop its entry.
     */
    private static final java.util.Map<AbsListView, Integer> sMaxVisible = new java.util.WeakHashMap<>();

    /** A page is traced when the config has its page event or any view config of it. */
    public static boolean isPageTracked(String pageId, String title) {
        // An empty pageId is never tracked. The lookup key gets the title appended only when a
        // title is present, and either a page config model or a page entry in any of the three
        // config tables is enough.
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }
        String key = TextUtils.isEmpty(title) ? pageId : TraceViewUtils.appendPathSegment(pageId, title);
        return ConfigDataModel.getPageConfigModel(pageId, title, null) != null
                || ConfigDataModel.trackEventConfigs.hasPage(key) || ConfigDataModel.pageScrollConfigs.hasPage(key)
                || ConfigDataModel.scrollDepthConfigs.hasPage(key);
    }

    public static boolean isViewVisible(View view) {
        try {
            // Exceptions from the on-screen check become false, so callers need no try block.
            return view != null && isViewVisibleOnScreen(view);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Linear and staggered managers answer by orientation. With no manager the list counts as
     * vertical, and any other manager is vertical when it can scroll vertically.
     */
    public static boolean isVerticalLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }
        return lm == null || lm.canScrollVertically();
    }

    /** Keeps the deepest position a list has shown (its scroll depth). */
    public static void checkListScroll(AbsListView view) {
        // Only a larger value replaces the stored one. After showing up to row 12 and scrolling
        // back to row 5, the stored depth stays 12.
        int last = view.getLastVisiblePosition();
        Integer max = sMaxVisible.get(view);
        if (max == null || last > max) {
            sMaxVisible.put(view, last);
        }
    }

    public static int getMaxVisiblePosition(AbsListView view) {
        Integer max = sMaxVisible.get(view);
        // -1 means checkListScroll has not run for this list.
        return max == null ? -1 : max;
    }

    /** Scrolled distance in pixels: rows above the first visible one, plus how far it is scrolled out. */
    public static int getScrollOffset(AbsListView view, int firstVisiblePosition) {
        View first = view.getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Assumes every row has the first child's height: position 3, height 100 and top -20 give
        // 300 + 20 = 320.
        return firstVisiblePosition * first.getHeight() - first.getTop();
    }
}
