/*
 * Derives tracing keys, positions and payload data for clicked Android views by reading tags
 * stored under ResourceIds keys and walking each view's chain of parents. buildTraceInfo is the
 * central path: it records the view's text, switch state and child texts into a SpecialProperty,
 * climbs the ancestors collecting page class, fragment, popup, layout, module and list-position
 * tags plus a slash path of class names with child indexes, then joins them into keys with
 * joinTraceKey and joinTraceKeySimple. getTraceData and getTraceIndex resolve bound data and a
 * 1-based position, falling back to the adapters of AbsListView and RecyclerView parents. Further
 * helpers cover permission and network checks, a version name cached in the static appVersion
 * field, gzip decoding, reflective field reads and path-segment formatting.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper.IDataProvider;
import com.ximalaya.ting.android.xmtrace.ResourceIds;
import com.ximalaya.ting.android.xmtrace.StringResourceIds;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.model.WrapModuleData;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import layout.inflate.InflateIds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * All behaviour is in static helpers; the one static field is the cached version name, and the two
 * nested classes are plain holders for results of buildTraceInfo.
 */
public class TraceViewUtils {
    /**
     * 拼接类信息
     */
    public static String joinTraceKey(String pageClass, String layoutFileId, String extraKey, String itemType, String path, boolean isInListItem, String moduleType, boolean multiSameSub) {
        AppMethodBeat.i(90559);
        // Every non-empty part is prefixed with "-", and the caller later prepends the owner's
        // simple class name; pageClass and isInListItem do not affect the result. Example:
        // layoutFileId "item_a", extraKey "btn", itemType "2", path "/FrameLayout[0]", no module
        // type, multiSameSub false gives "-item_a-btn-2".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(layoutFileId)) {
            builder.append("-").append(layoutFileId);
        }
        // When the layout repeats identical sub views the extraKey is dropped, because it would be
        // shared by those siblings and the positional path is what tells them apart.
        if (!TextUtils.isEmpty(extraKey) && !multiSameSub) {
            builder.append("-").append(extraKey);
        }
        if (!TextUtils.isEmpty(itemType)) {
            builder.append("-").append(itemType);
        }
        //当同一个布局中有相同的子view时，要优先区分这些子view, 而把listItem中的自控件信息放在后面
        if (TextUtils.isEmpty(extraKey) || multiSameSub) {
            if (!TextUtils.isEmpty(path)) {
                builder.append("-").append(path);
            }
        }
        if (!TextUtils.isEmpty(moduleType)) {
            builder.append("-").append(moduleType);
        }
        String key = builder.toString();
        AppMethodBeat.o(90559);
        return key;
    }

    /**
     * Uses the adapter's view type as a resource id, so adapters whose view types are layout ids
     * yield the layout entry name; otherwise the type is returned as text. Example: type 0 gives
     * "0" without a lookup, and type 5 that is no resource gives "5". Any exception from the
     * adapter leaves viewType at its last value and falls back the same way.
     */
    public static String getRecyclerItemName(RecyclerView recyclerView, View clicked) {
        AppMethodBeat.i(92368);
        int viewType = 0;
        String name = null;
        try {
            int position = recyclerView.getChildAdapterPosition(clicked);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                viewType = adapter.getItemViewType(position);
            }

            if (viewType != 0) {
                try {
                    name = recyclerView.getContext().getResources().getResourceEntryName(viewType);
                } catch (Resources.NotFoundException e) {
                }
            }

        } catch (Exception e) {
        }
        if (name == null) {
            name = viewType + "";
        }
        AppMethodBeat.o(92368);
        return name;
    }

    /**
     * Returns null for every view, so callers have to accept a null key.
     */
    public static String getViewKey(View view) {
        return null;
    }

    @Nullable
    public static String getFragmentKey(@NonNull Fragment fragment) {
        return null;
    }

    /**
     * Reads the page-data provider from the top of the hierarchy via getRootView, whereas
     * getPageDataProvider reads the tag on the given view itself; a null view or a tag of any
     * other type gives null.
     */
    public static IDataProvider getRootDataProvider(View view) {
        AppMethodBeat.i(93337);
        if (view == null) {
            AppMethodBeat.o(93337);
            return null;
        }
        Object tag = view.getRootView().getTag(ResourceIds.trace_id_key_bind_page_data_callback);
        if (tag instanceof IDataProvider) {
            IDataProvider result = (IDataProvider) tag;
            AppMethodBeat.o(93337);
            return result;
        } else {
            AppMethodBeat.o(93337);
            return null;
        }
    }

    /**
     * Cached result of getAppVersionName; an empty or null value means "not resolved yet", so the
     * next call queries the PackageManager again.
     */
    private static String appVersion = "";
    /**
     * Below API 23 permissions are granted at install time, so the check is treated as passed;
     * otherwise the application context from TraceUtils is checked. Any exception is logged and
     * reported as not granted.
     */
    private static boolean hasPermission(String permission) {
        AppMethodBeat.i(93420);
        boolean granted;
        try {
            granted = Build.VERSION.SDK_INT < 23
                    || ContextCompat.checkSelfPermission(TraceUtils.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            logError(e);
            AppMethodBeat.o(93420);
            return false;
        }
        AppMethodBeat.o(93420);
        return granted;
    }

    /**
     * Looks for the nearest AbsListView or RecyclerView ancestor within six levels and asks it for
     * the item holding the ancestor directly below it. Example: a button in a row LinearLayout
     * inside a ListView moves up once, then finds the ListView and calls getListItemData(list,
     * row).
     */
    public static Object findListItemData(View clickedItem) {
        AppMethodBeat.i(93589);
        // A view with no parent, or whose parent is not a View such as the top of a window, has no
        // list item to find.
        if (!(clickedItem.getParent() instanceof View)) {
            AppMethodBeat.o(93589);
            return null;
        }
        int i = 0;
        // The counter caps the climb at six parents, so a list further up yields null.
        while (clickedItem.getParent() != null && clickedItem.getParent() instanceof View && i < 6) {
            i++;
            if (clickedItem.getParent() instanceof AbsListView) {
                Object data = getListItemData((AbsListView) clickedItem.getParent(), clickedItem);
                AppMethodBeat.o(93589);
                return data;
            }
            if (clickedItem.getParent() instanceof RecyclerView) {
                Object data = getRecyclerItemData((RecyclerView) clickedItem.getParent(), clickedItem);
                AppMethodBeat.o(93589);
                return data;
            }
            clickedItem = (View) clickedItem.getParent();
        }
        AppMethodBeat.o(93589);
        return null;
    }

    /**
     * Only the Map type of the tag is checked; the String key and value types are assumed by the
     * unchecked cast.
     */
    @Nullable
    public static Map<String, String> getTraceLogTag(View view) {
        AppMethodBeat.i(93360);
        Object tag = view.getTag(ResourceIds.trace_log_tag);
        Map<String, String> result = null;
        if (tag instanceof Map) {
            result = (Map<String, String>) tag;
        }
        AppMethodBeat.o(93360);
        return result;
    }

    /**
     * Any tag object becomes text through String.valueOf, and the literal "default" is treated as
     * no module type so callers keep searching ancestors.
     */
    @Nullable
    public static String getRecordModuleType(View clicked) {
        AppMethodBeat.i(93358);
        Object tag = clicked.getTag(ResourceIds.trace_record_module_type);
        String moduleType = null;
        if (tag != null) {
            try {
                moduleType = String.valueOf(tag);
                if ("default".equals(moduleType)) {
                    moduleType = null;
                }
            } catch (Exception e) {
                logError(e);
            }
        }
        AppMethodBeat.o(93358);
        return moduleType;
    }

    /**
     * Returns the recorded title already wrapped as a path segment, for example "Home" becomes
     * ":Home#"; a missing, non-String or empty tag gives null.
     */
    @Nullable
    public static String getFragmentTitle (View clicked) {
        AppMethodBeat.i(92456);
        if (clicked == null) {
            AppMethodBeat.o(92456);
            return null;
        }
        Object fragmentTitle = clicked.getTag(ResourceIds.trace_record_fragment_title);
        if (fragmentTitle instanceof String) {
            String fragmentTitleString = (String) fragmentTitle;
            if (!(TextUtils.isEmpty(fragmentTitleString))) {
                AppMethodBeat.o(92456);
                return toPathSegment(fragmentTitleString);
            }
        }
        AppMethodBeat.o(92456);
        return null;
    }

    /**
     * Fills specialProperty as an output and returns a TraceInfo. Most fields are set only while
     * still null or empty, so the tag on the nearest ancestor wins, whereas pageStack gets one
     * entry per page-tagged ancestor, innermost first. Tags read under String keys are cast
     * directly, so a tag of another type makes this throw ClassCastException to the caller.
     */
    public static TraceInfo buildTraceInfo(View view, @Nullable String extraKey, @NonNull SpecialProperty specialProperty) throws Exception {
        AppMethodBeat.i(90589);
        StringBuilder pathBuilder = new StringBuilder();
        // Data is resolved from the clicked view before the walk replaces the view variable with
        // its ancestors.
        Object data = getTraceData(view);
        List<PageInfo> pageStack = new ArrayList<>();
        String fragmentTitle = null;
        String pageClass = null;
        // 弹窗类名；非弹窗时最终取页面类名
        String ownerClass = null;
        String moduleType = null;
        String layoutFileId = null;
        boolean isMultiSameSubView = false;
        boolean isPopup = false;
        String fragmentId = null;
        String itemType = null;
        String viewId = null;
        String pagerPosition = null;
        // Stays -1 until the first parent is examined, then holds the clicked view's 1-based
        // position among its siblings.
        int index = -1;
        // Once set, the path and marker suffix stop growing, while the other tags keep being
        // collected up to the top of the hierarchy.
        boolean reachRootView = false;
        String titlePositionSuffix = null;
        IDataProvider dataProvider = null;
        Bundle dataBundle = null;

        // marker start
        String markerId = AutoTraceHelper.getMarkedTraceId(view);
        if (!TextUtils.isEmpty(markerId)) {
            titlePositionSuffix = "-" + markerId;
        }
        // marker end

        if (view instanceof TextView) {
            // Text and switch state are captured at call time, before the walk, and stored on the
            // caller's SpecialProperty.
            specialProperty.text = ((TextView) view).getText() == null ? null : ((TextView) view).getText().toString();
        }
        if (view instanceof CompoundButton) {
            boolean checked = ((CompoundButton) view).isChecked();
            if (checked) {
                specialProperty.switchButton = "on";
            } else {
                specialProperty.switchButton = "off";
            }
        }
        specialProperty.contentDescription = view.getContentDescription() == null ? null : view.getContentDescription().toString();
        String position = null;
        String className = null;

        // Computed from the clicked view before the walk, because the view variable is reassigned
        // to ancestors inside the loop.
        boolean listItem = isInListItem(view);

        if (TextUtils.isEmpty(extraKey)
                && TextUtils.isEmpty(view instanceof TextView ? ((TextView) view).getText() : "")) {
            view.getContentDescription();
        }
        // Child texts are collected only for a group that is not itself a list item.
        if (view instanceof ViewGroup && !isInListItem(view)) {
            collectSubText((ViewGroup) view, specialProperty);
        }

        // Each pass examines the current view and then moves to its parent; the loop ends when the
        // parent is not a ViewGroup, which is the top of the hierarchy.
        do {
            if (view == null) {
                break;
            }

            if (layoutFileId == null) {
                Object tag = view.getTag(ResourceIds.trace_record_layout_file_id);
                if (tag != null) {
                    layoutFileId = (String) tag;
                }
            }

            // After a popup marker has been seen, page class, view id, page stack and fragment id
            // above it are ignored, so the page hosting the popup is not mixed into the popup's
            // keys. The popup tag is checked later in the same pass, so a view carrying both tags
            // still contributes its page class.
            if (!isPopup) {
                if (TextUtils.isEmpty(viewId)) {
                    viewId = AutoTraceHelper.getShownPageKey(view);
                }
                Object tag = view.getTag(ResourceIds.trace_record_page_class_current);
                if (tag != null) {
                    // The innermost page class becomes pageClass, but every tagged ancestor is
                    // still pushed onto pageStack together with its own fragment title.
                    pageClass = pageClass == null ? (String) tag : pageClass;
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.pageClass = (String) tag;
                    tag = view.getTag(ResourceIds.trace_record_fragment_title);
                    if (tag != null) {
                        pageInfo.fragmentTitle = (String) tag;
                        fragmentTitle = fragmentTitle == null ? pageInfo.fragmentTitle : fragmentTitle;
                    }
                    pageStack.add(pageInfo);
                }
            }

            if (!isPopup && fragmentId == null) {
                Object tag = view.getTag(ResourceIds.trace_record_fragment_id);
                if (tag != null) {
                    fragmentId = (String) tag;
                }
            }
            // The first popup class found wins, and setting isPopup changes how every later pass
            // behaves.
            if (ownerClass == null) {
                Object tag = view.getTag(ResourceIds.trace_id_key_pop_class_name);
                if (tag != null) {
                    ownerClass = (String) tag;
                    isPopup = true;
                }
            }
            if (moduleType == null) {
                moduleType = getRecordModuleType(view);
            }

            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view.getParent();
                View child = view;

                // Provider and bundle are read from the parent group rather than the current view,
                // so tags on the clicked view itself are never picked up here.
                if (dataProvider == null) {
                    Object tag = group.getTag(ResourceIds.trace_id_key_bind_page_data_callback);
                    if (tag != null && tag instanceof IDataProvider) {
                        dataProvider = (IDataProvider) tag;
                    }
                }
                if (dataBundle == null) {
                    Object tag = group.getTag(ResourceIds.trace_id_key_bind_page_data_bundle);
                    if (tag != null && tag instanceof Bundle) {
                        dataBundle = (Bundle) tag;
                    }
                }
                // True if any ancestor group carries the repeated-sub-view marker, whatever its
                // value.
                if (!isMultiSameSubView && hasMultiSameSubView(group)) {
                    isMultiSameSubView = true;
                }
                if (!reachRootView) {
                    // 页面根view，只需要查询一遍，获取当前view的childIndex
                    int childIndex = 0;
                    // childIndex stays 0 if the child is not found among the group's children.
                    for (int i = 0, count = group.getChildCount(); i < count; i++) {
                        if (group.getChildAt(i) == child) {
                            childIndex = i;
                            break;
                        }
                    }

                    // Set only from the innermost parent. Example: the clicked view is child 2 of
                    // its parent, so index becomes 3.
                    if (index == -1) {
                        // 第一次赋值，从1开始计数
                        index = childIndex + 1;
                    }

                    // The marker is looked up before this group's own segment is added, so the
                    // suffix covers only the path below the marked group. Example: a TextView
                    // directly inside a group marked "m1" gives "-m1/TextView"; one more level
                    // down, with path "/LinearLayout[1]" already built, it gives
                    // "-m1//LinearLayout[1]".
                    if (TextUtils.isEmpty(titlePositionSuffix)) {
                        String tempMarkerId = AutoTraceHelper.getMarkedTraceId(group);
                        if (!TextUtils.isEmpty(tempMarkerId)) {
                            if (pathBuilder.length() == 0) {
                                titlePositionSuffix = "-" + tempMarkerId + "/" + view.getClass().getSimpleName();
                            } else {
                                titlePositionSuffix = "-" + tempMarkerId + "/" + pathBuilder.toString();
                            }
                        }
                    }

                    // Segments are prepended, so the path reads from outermost to innermost.
                    // List-like containers use "[*]" so that every row of a list shares one path.
                    // Example: a TextView at index 1 in a row inside a RecyclerView gives
                    // "/RecyclerView[*]/LinearLayout[1]".
                    if (isListContainer(group)) {
                        pathBuilder.insert(0, "/" + group.getClass().getSimpleName() + "[" + "*" + "]");
                    } else {
                        pathBuilder.insert(0, "/" + group.getClass().getSimpleName() + "[" + childIndex + "]");
                    }
                }
                if (group instanceof ViewPager) {
                    if (TextUtils.isEmpty(pagerPosition)) {
                        pagerPosition = String.valueOf(((ViewPager) group).getCurrentItem());
                    }
                }
                // itemType comes from the nearest list, but position is overwritten by every
                // enclosing list, so the outermost AbsListView sets the final position.
                if (group instanceof AbsListView) {
                    int[] listItemPosition = getListItemPosition((AbsListView) group, child);
                    if (TextUtils.isEmpty(itemType)) {
                        itemType = String.valueOf(listItemPosition[1]);
                    }
                    position = String.valueOf(listItemPosition[0]);
                    specialProperty.position = position;
                    className = className == null ? group.getClass().getSimpleName() : className;
                }
                // 如果是 RecyclerView，获取对应的item类型和位置
                if (group instanceof RecyclerView) {
                    RecyclerView recyclerview = ((RecyclerView) group);
                    if (recyclerview.getAdapter() != null) {
                        int recyclerItemPosition = recyclerview.getChildAdapterPosition(child);
                        if (TextUtils.isEmpty(itemType)) {
                            itemType = getRecyclerItemName((RecyclerView) group, child);
                        }
                        position = String.valueOf(recyclerItemPosition);
                    }
                    className = recyclerview.getClass().getSimpleName();
                    specialProperty.position = position;
                    specialProperty.index = position;
                }

                // A group sitting directly in a HorizontalScrollView sets index to the child's
                // position in that group, or null if the child is not found, replacing any index
                // set by an inner RecyclerView.
                if (group.getParent() instanceof HorizontalScrollView) {
                    int childIndex = -1;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == child) {
                            childIndex = i;
                            break;
                        }
                    }
                    String index1 = childIndex >= 0 ? (childIndex + "") : null;
                    specialProperty.index = index1;
                }

                // For a popup this triggers at the group just above the view carrying the popup
                // tag, so the path holds only the segments up to and including that group.
                if (group.getTag(ResourceIds.trace_mark_view_is_page_root_view) != null
                        || isPopup) {
                    reachRootView = true;
                }

                view = group;
            } else {
                break;
            }
        } while (true);

        // Popup keys leave out the layout id and are owned by the popup class; for normal views
        // the owner is the innermost page class.
        if (isPopup) {
            layoutFileId = null;
        } else {
            ownerClass = pageClass;
        }
        String keyItemType = isPopup ? null : itemType;
        String fullName = joinTraceKey(ownerClass, layoutFileId, extraKey, keyItemType, pathBuilder.toString(), listItem, moduleType, isMultiSameSubView);
        String shortName = joinTraceKeySimple(ownerClass, layoutFileId, keyItemType, pathBuilder.toString(), listItem, moduleType, isMultiSameSubView);

        // The owner's simple name is prepended. Example: "com.a.HomeFragment" with "-item_a-btn"
        // gives "HomeFragment-item_a-btn". A view without an owner, or an owner ending in ".",
        // gets empty names.
        if (!TextUtils.isEmpty(ownerClass)) {
            String simpleName = ownerClass.substring(ownerClass.lastIndexOf(".") + 1, ownerClass.length());
            if (!TextUtils.isEmpty(simpleName)) {
                fullName = simpleName + fullName;
                shortName = simpleName + shortName;
                // The marker suffix gets the same prefix, for example "HomeFragment-m1".
                titlePositionSuffix = !TextUtils.isEmpty(titlePositionSuffix) ? simpleName + titlePositionSuffix : titlePositionSuffix;
            } else {
                fullName = "";
                shortName = "";
            }
        } else {
            fullName = "";
            shortName = "";
        }

        // The title is stored in segment form, such as ":Home#", and the custom-data slot is left
        // null.
        TraceInfo traceInfo = new TraceInfo(fullName, fragmentId, toPathSegment(fragmentTitle), ownerClass, pathBuilder.toString(), isPopup, null, dataProvider);
        traceInfo.listIndex = index;
        traceInfo.data = data;
        traceInfo.pageStack = pageStack;
        traceInfo.moduleType = moduleType;
        traceInfo.layoutFileId = layoutFileId;
        traceInfo.extraKey = extraKey;
        traceInfo.itemType = itemType;
        traceInfo.multiSameSub = isMultiSameSubView;
        traceInfo.dataBundle = dataBundle;
        traceInfo.shortName = shortName;
        traceInfo.positionSuffix = titlePositionSuffix;
        traceInfo.viewId = viewId;
        AppMethodBeat.o(90589);
        return traceInfo;
    }

    /**
     * Precedence runs as follows. The bound trace-data tag comes first. For AbsListView items, the
     * adapter item replaces it when the list has item click listeners. A RecyclerView parent with
     * an ItemDataProvider adapter replaces it too. A WrapModuleData tag is never replaced by list data.
     */
    public static Object getTraceData(View view) {
        AppMethodBeat.i(93587);
        // Bound trace data is the starting value; the steps below may replace or fill it.
        Object tag = view.getTag(ResourceIds.trace_id_key_bind_trace_data);
        // Only the direct parent is checked, so a view nested deeper inside a row does not reach
        // this branch.
        if (view.getParent() instanceof AbsListView
                && !(tag instanceof WrapModuleData)) {
            AbsListView mAbsListView = (AbsListView) view.getParent();
            if (mAbsListView.getOnItemClickListener() != null || mAbsListView.getOnItemLongClickListener() != null) {
                Object listData = getListItemData((AbsListView) view.getParent(), view);
                if (listData != null) {
                    tag = listData;
                }
            }
            //特殊处理ListView 中item的点击后，无法获取element  value
            if (view.hasOnClickListeners()) {
                // Because && binds tighter than ||, both a null tag and an empty String tag count
                // as missing here and in the callback check below; the list item then fills it
                // even when the list has no item listeners.
                if (tag == null || tag instanceof String && TextUtils.isEmpty((String) tag)) {
                    tag = getListItemData((AbsListView) view.getParent(), view);
                }
            }
        }
        // Recycler data replaces any tag except WrapModuleData, but only when the adapter is an
        // ItemDataProvider returning a non-null item.
        if (view.getParent() instanceof RecyclerView
                && !(tag instanceof WrapModuleData)) {
            Object listData = getRecyclerItemData((RecyclerView) view.getParent(), view);
            if (listData != null) {
                tag = listData;
            }
        }
        if (tag == null
                || tag instanceof String && TextUtils.isEmpty((String) tag)) {
            // The callback's module and data are read once and wrapped together, so the result
            // stays fixed after this call.
            Object dataCallbackTag = view.getTag(ResourceIds.trace_id_key_bind_data_callback);
            if (dataCallbackTag instanceof IDataProvider) {
                IDataProvider dataProvider = (IDataProvider) dataCallbackTag;
                Object tagData = dataProvider.getData();
                Object module = dataProvider.getModule();
                tag = new WrapModuleData(module, tagData);
            }
        }
        if (tag == null) {
            // As a last resort, ancestors up to six levels above are searched for a list item.
            tag = findListItemData(view);
        }
        AppMethodBeat.o(93587);
        return tag;
    }

    /**
     * Returns a 1-based position. Checks run in order: a null view gives 1; a positive indexOfList
     * field on the trace data is used as is; a direct child showing the "change" string gives 1; a
     * view with no parent gives 0; text-based rules may give 1; otherwise ancestors are climbed
     * until a container rule sets a 0-based index, and index + 1 is returned. Any exception gives
     * 1.
     */
    public static int getTraceIndex(View view) {
        AppMethodBeat.i(93649);

        if (view == null) {
            AppMethodBeat.o(93649);
            return 1;
        }
        try {
            int listIndex = getListIndex(view);
            // A field value of 0 or below falls through to the other rules.
            if (listIndex > 0) {
                AppMethodBeat.o(93649);
                return listIndex;
            }
            if (hasChangeText(view)) {
                AppMethodBeat.o(93649);
                return 1;
            }
            ViewParent parent;
            int index = 0;
            if ((parent = view.getParent()) != null) {
                try {
                    SpecialProperty specialProperty = new SpecialProperty();
                    // buildTraceInfo is used only to fill specialProperty text and subText and to
                    // get listIndex; the resource name serves as its extraKey. Exceptions here are
                    // logged and the climb below still runs.
                    TraceInfo traceInfo = buildTraceInfo(view, getViewResourceName(view), specialProperty);
                    String txtFlow = view.getContext().getString(StringResourceIds.trace_txt_flow);
                    // When the parent's simple class name contains the configured string, the
                    // 1-based sibling position computed by buildTraceInfo is returned.
                    if (parent.getClass().getSimpleName().contains(txtFlow)) {
                        AppMethodBeat.o(93649);
                        return traceInfo.listIndex;
                    }
                    String txtMore = view.getContext().getString(StringResourceIds.trace_txt_more);
                    String txtSeeMore = view.getContext().getString(StringResourceIds.trace_txt_see_more);
                    String txtPlay = view.getContext().getString(StringResourceIds.trace_txt_play);
                    // Texts starting with any of the three configured strings are always reported
                    // as position 1.
                    if (!TextUtils.isEmpty(specialProperty.text)
                            && (specialProperty.text.startsWith(txtMore) || specialProperty.text.startsWith(txtSeeMore) || specialProperty.text.startsWith(txtPlay))) {
                        AppMethodBeat.o(93649);
                        return 1;
                    }
                    String change = view.getContext().getString(StringResourceIds.trace_txt_change);
                    txtPlay = view.getContext().getString(StringResourceIds.trace_txt_play);
                    String txtAll = view.getContext().getString(StringResourceIds.trace_txt_all);
                    // subText keys are positional names, so this matches only if an entry's key
                    // equals the configured play string and its text equals the change or all
                    // string.
                    if (specialProperty.subText != null &&
                            (TextUtils.equals(specialProperty.subText.get(txtPlay), change)
                                    || TextUtils.equals(specialProperty.subText.get(txtPlay), txtAll))) {
                        AppMethodBeat.o(93649);
                        return 1;
                    }
                } catch (Exception e) {
                    logError(e);
                }

                if (!(parent instanceof ViewGroup)) {
                    AppMethodBeat.o(93649);
                    return 1;
                }

                // Collects the child index at each level, innermost first, for the
                // HorizontalScrollView rule.
                List<Integer> indexList = new ArrayList<>();
                // These three flags come from the immediate parent only, so their branches can
                // fire only on the first pass. A GridView is also an AbsListView, so the list
                // branch handles it first.
                boolean isRecycleView = parent instanceof RecyclerView;
                boolean isGridView = parent instanceof GridView;
                boolean isListView = parent instanceof AbsListView;

                do {
                    if (parent == null) {
                        break;
                    }
                    if (parent instanceof ViewGroup) {
                        // indexOfChild gives -1 when the view is not found, and that value is
                        // recorded as is.
                        int childIndex = ((ViewGroup) parent).indexOfChild(view);
                        indexList.add(childIndex);

                        boolean isInnerFlow = hasMultiSameSubView((View) parent);

                        boolean isHorizonScrollView = parent instanceof HorizontalScrollView;
                        boolean isRadioGroup = parent instanceof RadioGroup;
                        // Unlike the flags above, this is re-evaluated on each level, so an outer
                        // RecyclerView still ends the climb.
                        boolean isRecyclerGroup = parent instanceof RecyclerView;
                        if (isListView) {
                            index = getListItemPosition((AbsListView) parent, view)[0];
                            break;
                        } else if (isRecycleView) {
                            index = ((RecyclerView) parent).getChildAdapterPosition(view);
                            break;
                        } else if (isGridView) {
                            index = ((GridView) parent).getPositionForView(view);
                            break;
                        } else if (isRadioGroup) {
                            index = childIndex;
                            break;
                        } else if (isRecyclerGroup) {
                            index = ((RecyclerView) parent).getChildAdapterPosition(view);
                            break;
                        } else if (isHorizonScrollView && indexList.size() >= 2) {
                            index = indexList.get(indexList.size() - 2);
                            break;
                        } else if (parent instanceof ViewPager) {
                            ViewPager viewPager = ((ViewPager) parent);
                            if (viewPager.getChildCount() > 0) {
                                // The modulo keeps the value below the number of attached pages; a
                                // pager with no children leaves index 0, giving 1.
                                index = viewPager.getCurrentItem() % viewPager.getChildCount();
                            }
                            break;
                        } else if (isInnerFlow && !isHorizonScrollView) {
                            ViewGroup viewGroupGrandFather = (ViewGroup)parent.getParent();
                            if (viewGroupGrandFather != null) {
                                int currentChildIndex = -1;
                                for (int i = 0, count = viewGroupGrandFather.getChildCount(); i < count; i++) {
                                    View tempChild = viewGroupGrandFather.getChildAt(i);
                                    if (hasMultiSameSubView(tempChild)) {
                                        currentChildIndex ++;
                                        // 前面的flow已经遍历结束
                                        if (tempChild == parent) {
                                            break;
                                        }
                                    }
                                }
                                int innerChildIndex = childIndex;
                                index = currentChildIndex * ((ViewGroup) parent).getChildCount() + innerChildIndex;
                                break;
                            }
                        }
                        view = (View) parent;
                        parent = parent.getParent();
                        continue;
                    } else {
                        break;
                    }
                } while (true);

                AppMethodBeat.o(93649);
                // Converts to 1-based; an adapter position of -1 for a view not found in a
                // RecyclerView therefore gives 0.
                return index + 1;
            }
            AppMethodBeat.o(93649);
            return 0;
        } catch (Exception e) {
            logError(e);
        }
        AppMethodBeat.o(93649);
        return 1;
    }

    /**
     * Only the presence of the tag matters, so even a tag value of false counts as a marker.
     */
    public static boolean hasMultiSameSubView(View view) {
        AppMethodBeat.i(90556);
        if (view != null) {
            Object tag = view.getTag(ResourceIds.trace_id_key_has_multi_same_sub_view);
            AppMethodBeat.o(90556);
            return tag != null;
        }
        AppMethodBeat.o(90556);
        return false;
    }

    /**
     * 检查view是不是可点击或长按的
     */
    public static boolean isClickableView(View view) {
        AppMethodBeat.i(93391);
        // Being clickable is not enough on its own: an attached click listener is also required,
        // whereas long-clickable alone qualifies.
        if (view.isClickable() && view.hasOnClickListeners()) {
            AppMethodBeat.o(93391);
            return true;
        }
        if (view.isLongClickable()) {
            AppMethodBeat.o(93391);
            return true;
        }
        if (view instanceof CompoundButton) {
            AppMethodBeat.o(93391);
            return true;
        }
        if (view instanceof SeekBar) {
            AppMethodBeat.o(93391);
            return true;
        }
        // 父view是TabLayout的TabView时也视为可点击
        if (view.getParent() != null) {
            // The tab view class is compared by its fully qualified name, so the Material library
            // does not have to be on the classpath for this check.
            String targetTabLayoutClass = "com.google.android.material.tabs.TabLayout$TabView";
            String clickedClassName = view.getParent().getClass().getName();
            if (targetTabLayoutClass.equals(clickedClassName)) {
                AppMethodBeat.o(93391);
                return true;
            }
        }
        AppMethodBeat.o(93391);
        return false;
    }

    /**
     * Checks only the immediate parent: an AbsListView with item listeners, or any RecyclerView.
     */
    public static boolean isInListItem(View clicked) {
        AppMethodBeat.i(90564);
        boolean listItem = isInClickableList(clicked) || isRecyclerChild(clicked);
        AppMethodBeat.o(90564);
        return listItem;
    }

    /**
     * Reads an integer field named "indexOfList" by reflection from the resolved trace data, first
     * unwrapping WrapModuleData; a missing field, a null wrapped value or a non-Integer value such
     * as a Long gives -1.
     */
    private static int getListIndex(View clicked) {
        AppMethodBeat.i(93624);
        Object tag = getTraceData(clicked);
        if (tag != null && tag instanceof WrapModuleData) {
            tag = ((WrapModuleData) tag).data;
            if (tag == null) {
                AppMethodBeat.o(93624);
                return -1;
            }

            Object fieldValue = getFieldValue(tag, "indexOfList");
            if (fieldValue != null && fieldValue instanceof Integer) {
                int index = (int) fieldValue;
                AppMethodBeat.o(93624);
                return index;
            }
        } else {
            Object fieldValue = getFieldValue(tag, "indexOfList");
            if (fieldValue != null && fieldValue instanceof Integer) {
                int index = (int) fieldValue;
                AppMethodBeat.o(93624);
                return index;
            }
        }

        AppMethodBeat.o(93624);
        return -1;
    }

    /**
     * Checks only direct children: a TextView showing the configured "change" string, or the
     * second child of a LinearLayout with exactly two children; deeper views are not searched.
     */
    public static boolean hasChangeText(View view) {
        AppMethodBeat.i(93629);
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            if (childCount == 0) {
                AppMethodBeat.o(93629);
                return false;
            }
            String change = view.getContext().getString(StringResourceIds.trace_txt_change);
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof LinearLayout) {
                    if (((LinearLayout) child).getChildCount() == 2) {
                        child = ((LinearLayout) child).getChildAt(1);
                        if (child instanceof TextView) {
                            if (TextUtils.equals(((TextView) child).getText(), change)) {
                                AppMethodBeat.o(93629);
                                return true;
                            }
                        }
                    }
                } else {
                    if (child instanceof TextView) {
                        if (TextUtils.equals(((TextView) child).getText(), change)) {
                            AppMethodBeat.o(93629);
                            return true;
                        }
                    }
                }
            }
        }

        AppMethodBeat.o(93629);
        return false;
    }

    /**
     * Only direct TextView children are compared against the configured string; nested text is not
     * found.
     */
    public static boolean hasUninterestingText(View view) {
        AppMethodBeat.i(93633);
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            if (childCount == 0) {
                AppMethodBeat.o(93633);
                return false;
            }
            String uninterest = view.getContext().getString(StringResourceIds.trace_txt_uninteresting);
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView) {
                    if (TextUtils.equals(((TextView) child).getText(), uninterest)) {
                        AppMethodBeat.o(93633);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(93633);
        return false;
    }

    /**
     * Only a RadioButton whose text equals the configured refresh string matches; other views give
     * false.
     */
    public static boolean isRefreshButton(View clicked) {
        AppMethodBeat.i(93637);
        if (clicked instanceof RadioButton) {
            boolean equals = TextUtils.equals(clicked.getContext().getString(StringResourceIds.trace_txt_refresh), ((RadioButton) clicked).getText());
            AppMethodBeat.o(93637);
            return equals;
        }
        AppMethodBeat.o(93637);
        return false;
    }

    /**
     * 是否是一个可滚动的容器
     */
    public static boolean isScrollableContainer(View view) {
        // A ViewPager counts as scrollable only when its adapter is not fragment based; note the
        // local variable holds the negated isFragmentPager result.
        AppMethodBeat.i(93364);
        if (view instanceof ViewPager) {
            boolean fragmentPager = !isFragmentPager((ViewPager) view);
            AppMethodBeat.o(93364);
            return fragmentPager;
        }
        boolean isScrollableContainer = view instanceof AbsListView || view instanceof RecyclerView;
        AppMethodBeat.o(93364);
        return isScrollableContainer;
    }

    /**
     * True for repeated-sub-view groups, common list and table widgets, radio groups, pagers,
     * flippers and anything within a few levels below a HorizontalScrollView; such groups get
     * "[*]" in trace paths.
     */
    public static boolean isListContainer(View view) {
        AppMethodBeat.i(90553);
        boolean isListContainer = hasMultiSameSubView(view)
                || view instanceof AbsListView
                || view instanceof RecyclerView
                || view instanceof GridView
                ||view instanceof TableRow
                || view instanceof TableLayout
                || isInHorizontalScroll(view)
                || view instanceof RadioGroup
                || view instanceof ViewPager
                || view instanceof ViewFlipper;

        AppMethodBeat.o(90553);
        return isListContainer;
    }

    /**
     * Climbs at most four levels, because the counter is raised before the limit of 5 is checked.
     * After a view tagged with a page class, that view's parent is still checked, and then the
     * search stops so it does not reach into an enclosing page.
     */
    private static boolean isInHorizontalScroll(View view) {
        AppMethodBeat.i(90554);
        View child = view;
        int i = 0;
        boolean isInHorizontalScroll = false;
        Object currentPage = null;
        while (child.getParent() != null
                && child.getParent() instanceof View) {
            i++;
            // 已找到当前页或超过层数则停止
            if (currentPage != null || i >= 5) {
                break;
            }
            currentPage = child.getTag(ResourceIds.trace_record_page_class_current);
            if (child.getParent() instanceof HorizontalScrollView) {
                isInHorizontalScroll = true;
                break;
            }
            child = (View) child.getParent();
        }
        AppMethodBeat.o(90554);
        return isInHorizontalScroll;
    }

    /**
     * An AbsListView parent counts only when it has an item click or long-click listener; any
     * exception gives false.
     */
    private static boolean isInClickableList(View view) {
        AppMethodBeat.i(90565);
        try {
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof AbsListView) {
                    AbsListView absListView = (AbsListView) parent;
                    AppMethodBeat.o(90565);
                    return absListView.getOnItemClickListener() != null || absListView.getOnItemLongClickListener() != null;
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(90565);
        return false;
    }

    private static boolean isRecyclerChild(View clicked) {
        AppMethodBeat.i(90566);
        boolean recyclerChild = clicked.getParent() instanceof RecyclerView;
        AppMethodBeat.o(90566);
        return recyclerChild;
    }

    /**
     * Checks run in order: null context, network-state permission, connectivity service, active
     * network. A network still connecting also counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        AppMethodBeat.i(93427);
        if (context == null) {
            AppMethodBeat.o(93427);
            return false;
        }
        if (!hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            AppMethodBeat.o(93427);
            return false;
        }
        ConnectivityManager cm = SystemServiceManager.getConnectivityManager(context);
        if (cm == null) {
            AppMethodBeat.o(93427);
            return false;
        }
        NetworkInfo netinfo;

        try {
            netinfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            logError(e);
            AppMethodBeat.o(93427);
            return false;
        }

        if (netinfo != null && netinfo.isConnectedOrConnecting()) {
            AppMethodBeat.o(93427);
            return true;
        }

        AppMethodBeat.o(93427);
        return false;
    }

    /**
     * A non-empty cached value is returned without any lookup; a null context returns the cached
     * value, which is then empty or null.
     */
    public static String getAppVersionName(Context context) {
        AppMethodBeat.i(92375);
        if (!TextUtils.isEmpty(appVersion)) {
            String result = appVersion;
            AppMethodBeat.o(92375);
            return result;
        }
        if (context == null) {
            String result = appVersion;
            AppMethodBeat.o(92375);
            return result;
        }
        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                if (info != null) {
                    // A null versionName is stored and returned, and the next call queries again
                    // because TextUtils.isEmpty treats null as empty.
                    appVersion = info.versionName;
                }
            }
        } catch (Exception e) {
            logError(e);
            appVersion = "";
        }
        String result = appVersion;
        AppMethodBeat.o(92375);
        return result;
    }

    /**
     * Only line feeds are replaced, so "a\nb" becomes "a b", while carriage returns are kept.
     */
    public static String replaceNewlines(String s) {
        AppMethodBeat.i(93429);
        if (s != null) {
            Matcher m = Pattern.compile("\n").matcher(s);
            s = m.replaceAll(" ");
        }
        AppMethodBeat.o(93429);
        return s;
    }

    /**
     * A null context raises an exception inside the try and is reported as not debuggable.
     */
    public static boolean isDebuggable(Context context) {
        AppMethodBeat.i(93495);
        try {
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            AppMethodBeat.o(93495);
            return debuggable;
        } catch (Exception e) {
            AppMethodBeat.o(93495);
            return false;
        }
    }

    /**
     * Same joining as joinTraceKey, but without extraKey and with the path always included when
     * present. Example: "item_a", "2", "/FrameLayout[0]" gives "-item_a-2-/FrameLayout[0]".
     */
    public static String joinTraceKeySimple(String pageClass, String layoutFileId, String itemType, String path, boolean isInListItem, String moduleType, boolean multiSameSub) {
        AppMethodBeat.i(90560);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(layoutFileId)) {
            builder.append("-").append(layoutFileId);
        }
        if (!TextUtils.isEmpty(itemType)) {
            builder.append("-").append(itemType);
        }
        if (!TextUtils.isEmpty(path)) {
            builder.append("-").append(path);
        }
        if (!TextUtils.isEmpty(moduleType)) {
            builder.append("-").append(moduleType);
        }
        String key = builder.toString();
        AppMethodBeat.o(90560);
        return key;
    }

    /**
     * Reads the provider tag on the given view itself, not on its root; null view or a tag of
     * another type gives null.
     */
    @Nullable
    public static IDataProvider getPageDataProvider(View view) {
        AppMethodBeat.i(93328);
        if (view == null) {
            AppMethodBeat.o(93328);
            return null;
        }
        Object tag = view.getTag(ResourceIds.trace_id_key_bind_page_data_callback);
        if (tag instanceof IDataProvider) {
            IDataProvider callback = (IDataProvider) tag;
            AppMethodBeat.o(93328);
            return callback;
        }
        AppMethodBeat.o(93328);
        return null;
    }

    /**
     * 获取ListView item的layout和item内data
     */
    public static Object[] getInflateLayoutInfo(View clicked) {
        // Result slot 0 holds the inflate-layout mark (0 when none) and slot 1 holds trace data. A
        // mark on the clicked view returns at once with slot 1 null; otherwise descendants are
        // searched breadth first.
        AppMethodBeat.i(93601);
        Object[] result = new Object[2];
        result[0] = 0;
        result[1] = null;
        int mark = 0;
        Object tag;
        tag = clicked.getTag(InflateIds.common_key_mark_inflate_layout_name);
        if (tag != null && tag instanceof Integer) {
            mark = (int) tag;
            result[0] = mark;
            AppMethodBeat.o(93601);
            return result;
        }
        Object data = null;
        if (clicked instanceof ViewGroup) {
            Queue<View> queue = new LinkedList<>();
            ViewGroup clickedGroup = (ViewGroup) clicked;
            enqueueChildren(queue, clickedGroup);
            View poll;
            while ((poll = queue.poll()) != null) {
                // Data is taken from the first descendant in breadth-first order that yields
                // non-null trace data, which may come before the marked view is reached.
                if (data == null) {
                    data = getTraceData(poll);
                    result[1] = data;
                }
                tag = poll.getTag(InflateIds.common_key_mark_inflate_layout_name);
                if (tag != null && tag instanceof Integer) {
                    // The first marked descendant in breadth-first order wins; clearing the queue
                    // drops the remaining candidates.
                    queue.clear();
                    mark = (int) tag;
                    result[0] = mark;
                    AppMethodBeat.o(93601);
                    return result;
                }
                enqueueChildren(queue, poll);
            }
        }
        AppMethodBeat.o(93601);
        return result;
    }

    /**
     * An empty string returns true, since the loop never runs. Character.isDigit also accepts
     * non-ASCII digits.
     */
    public static boolean isAllDigits(String str) {
        AppMethodBeat.i(92389);
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                AppMethodBeat.o(92389);
                return false;
            }
        }
        AppMethodBeat.o(92389);
        return true;
    }

    @Nullable
    public static Object getListItemData(AbsListView absListView, View child) {
        AppMethodBeat.i(90561);
        if (absListView == null) {
            AppMethodBeat.o(90561);
            return null;
        }
        try {
            // getPositionForView gives -1 for a view not found, which the bounds check turns into
            // null.
            if (absListView.getAdapter() != null) {
                int pos = absListView.getPositionForView(child);
                if (pos >= 0 && pos < absListView.getAdapter().getCount()) {
                    Object listItem = absListView.getAdapter().getItem(pos);
                    AppMethodBeat.o(90561);
                    return listItem;
                }
            }
        } catch (Exception e) {
            logError(e);
        }
        AppMethodBeat.o(90561);
        return null;
    }

    /**
     * Returns {position, viewType}, with position shifted past header rows. Example: two headers
     * and raw position 5 give 3, while a header row at raw position 0 gives -2. Any exception is
     * logged and leaves the values set so far.
     */
    public static int[] getListItemPosition(@Nullable AbsListView absListView, @Nullable View view) {
        AppMethodBeat.i(93492);
        int[] pos = new int[]{0, 0};
        if (absListView == null || view == null) {
            AppMethodBeat.o(93492);
            return pos;
        }

        try {
            Adapter adapter = absListView.getAdapter();
            if (adapter != null) {
                int position = absListView.getPositionForView(view);
                if (adapter.getViewTypeCount() > 0) {
                    pos[1] = adapter.getItemViewType(position);
                } else {
                    pos[1] = 0;
                }
                //减去HeaderViewListAdapter的count，修正ListView Position
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                    position -= headerViewListAdapter.getHeadersCount();
                }
                pos[0] = position;
            }
        } catch (Exception e) {
            TraceLog.logError("UtilFuns", e.getMessage());
        }
        AppMethodBeat.o(93492);
        return pos;
    }

    @Nullable
    public static Object getRecyclerItemData(RecyclerView recyclerView, View clicked) {
        AppMethodBeat.i(90562);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only ItemDataProvider adapters expose items, so other adapters give null.
        if (adapter instanceof ItemDataProvider) {
            try {
                // A view that is not a child yields -1, which is passed to the adapter unchanged;
                // exceptions are logged and give null.
                int pos = recyclerView.getChildAdapterPosition(clicked);
                Object item = ((ItemDataProvider) adapter).getItem(pos);
                AppMethodBeat.o(90562);
                return item;
            } catch (Exception e) {
                logError(e);
            }
        }
        AppMethodBeat.o(90562);
        return null;
    }

    public static String getSimpleAppVersion(Context context) {
        AppMethodBeat.i(92385);
        String version = getAppVersionName(context);
        if (!TextUtils.isEmpty(version)) {
            String[] split = version.split("\\.");
            if (split != null && split.length > 3) {
                StringBuilder simpleVersionBuilder = null;
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (!TextUtils.isEmpty(s) && TraceViewUtils.isAllDigits(s)) {
                        if (simpleVersionBuilder == null) {
                            simpleVersionBuilder = new StringBuilder();
                            simpleVersionBuilder.append(s);
                        } else {
                            simpleVersionBuilder.append(".").append(s);
                        }
                    }
                }
                if (simpleVersionBuilder != null) {
                    version = simpleVersionBuilder.toString();
                }
            }
        }
        AppMethodBeat.o(92385);
        return version;
    }

    /**
     * 将gzip数据解压为字符串
     */
    @Nullable
    public static String gunzipToString(byte[] data, String charset) {
        // Null or empty input gives null, and so does any read failure: an unknown charset raises
        // UnsupportedEncodingException, an IOException, which is logged. Out-of-memory errors are
        // caught too and give null.
        AppMethodBeat.i(92404);
        if (data == null || data.length == 0) {
            AppMethodBeat.o(92404);
            return null;
        }

        String logPackString = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            int n;
            // Reads in 1 KB chunks until the stream reports -1, so the whole payload is held in
            // memory before conversion.
            while ((n = gunzip.read(buffer)) >= 0) {
                output.write(buffer, 0, n);
            }
            gunzip.close();
            logPackString = output.toString(charset);
        } catch (IOException e) {
            logError(e);
            TraceLog.logError("解压gzip 数据失败： ", e.getMessage());
        } catch (OutOfMemoryError e) {
            logError(e);
        } finally {
            try {
                if (gunzip != null) {
                    gunzip.close();
                }
                output.close();
                input.close();
            } catch (IOException e) {
                logError(e);
            }
            AppMethodBeat.o(92404);
        }
        return logPackString;
    }

    public static boolean isGzipData(byte[] data) {
        // Joins the first two bytes big-endian and compares them with the gzip header signature.
        // The mask on the second byte keeps a value such as 0x8b from sign-extending; the first
        // byte needs no mask for this match because 0x1f is positive. At least two bytes are
        // required.
        int magic = (data[0] << 8) | (data[1] & 0xff);
        return magic == 0x1f8b;
    }

    public static String getViewResourceName(View view) {
        AppMethodBeat.i(92445);
        try {
            // Ids 0 and -1 (View.NO_ID) give null, while a lookup failure, for example an id made
            // by View.generateViewId, gives "", so callers can tell "no id" from "no resource".
            int id = view.getId();
            if (id != 0 && id != -1) {
                String resourceEntryName = view.getContext().getResources().getResourceEntryName(id);
                AppMethodBeat.o(92445);
                return resourceEntryName;
            }
        } catch (Throwable e) {
            AppMethodBeat.o(92445);
            return "";
        }
        AppMethodBeat.o(92445);
        return null;
    }

    public static String getResourceName(Context context, int id) {
        AppMethodBeat.i(92441);
        try {
            // Any failure is logged and gives an empty string rather than null.
            String resourceEntryName = context.getResources().getResourceEntryName(id);
            AppMethodBeat.o(92441);
            return resourceEntryName;
        } catch (Exception e) {
            logError(e);
        }
        AppMethodBeat.o(92441);
        return "";
    }

    public static boolean isScreenLocked(Activity activity) {
        AppMethodBeat.i(92448);
        if (activity != null) {
            // The flag is read from the root of the activity's decor view; a missing or
            // non-Boolean tag means not locked.
            Object tag = activity.getWindow().getDecorView().getRootView().getTag(ResourceIds.trace_id_key_is_lock_screen);
            boolean result = false;
            if (tag instanceof Boolean) {
                result = (boolean) tag;
            }
            AppMethodBeat.o(92448);
            return result;
        }
        AppMethodBeat.o(92448);
        return false;
    }

    /**
     * Wraps a title as ":title#"; empty input gives null so callers can skip the segment.
     */
    public static String toPathSegment(String fragmentTitleString) {
        AppMethodBeat.i(93348);
        if (!TextUtils.isEmpty(fragmentTitleString)) {
            String segment = ":" + fragmentTitleString + "#";
            AppMethodBeat.o(93348);
            return segment;
        }
        AppMethodBeat.o(93348);
        return null;
    }

    @NonNull
    public static String appendPathSegment(@NonNull String path, String segment) {
        AppMethodBeat.i(93356);
        // At most one segment is appended, since a path already ending in "#" is returned
        // unchanged. Example: "/A" with "B" gives "/A:B#"; "/A" with the pre-wrapped ":B#" gives
        // "/A:B#" as well.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(segment) || path.endsWith("#")) {
            AppMethodBeat.o(93356);
            return path;
        } else {
            if (segment.endsWith("#")) {
                String result = new StringBuilder(path).append(segment).toString();
                AppMethodBeat.o(93356);
                return result;
            }
            String result = new StringBuilder(path).append(":").append(segment).append("#").toString();
            AppMethodBeat.o(93356);
            return result;
        }
    }

    /**
     * Only the two fragment-based androidx pager adapters count; a null or other adapter gives
     * false.
     */
    public static boolean isFragmentPager(ViewPager viewPager) {
        AppMethodBeat.i(93369);
        if ((viewPager.getAdapter() instanceof FragmentPagerAdapter)
                || (viewPager.getAdapter() instanceof FragmentStatePagerAdapter)) {
            AppMethodBeat.o(93369);
            return true;
        }
        AppMethodBeat.o(93369);
        return false;
    }

    /**
     * Children are queued in layout order; a view that is not a ViewGroup adds nothing.
     */
    public static void enqueueChildren(@NonNull Queue<View> queue, View clickedGroup) {
        AppMethodBeat.i(93603);
        if (clickedGroup instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) clickedGroup;
            for (int i = 0; i < group.getChildCount(); i++) {
                queue.offer(group.getChildAt(i));
            }
        }
        AppMethodBeat.o(93603);
    }

    /**
     * Returns {name, data}: the entry name of the marked layout when the lookup succeeds,
     * otherwise the supplied name, plus the trace data found by getInflateLayoutInfo.
     */
    public static Object[] getInflateLayoutKey(View clicked, String name) {
        AppMethodBeat.i(93605);
        Object[] result = getInflateLayoutInfo(clicked);
        int key = (int) result[0];
        String nameFromLayout = null;
        if (key != 0) {
            try {
                nameFromLayout = clicked.getContext().getResources().getResourceEntryName(key);
            } catch (Exception e) {
            }
        }
        name = firstNonNull(nameFromLayout, name);
        Object[] data = {name, result[1]};
        AppMethodBeat.o(93605);
        return data;
    }

    /**
     * Only null is skipped, so an empty first string is still returned.
     */
    public static String firstNonNull(String first, String second) {
        if (first != null) {
            return first;
        }
        return second;
    }

    /**
     * Keys are positional paths and values are visible texts. Example: TextView "Hi" at index 0
     * and a LinearLayout at index 1 holding TextView "Go" give "child0" to "Hi" and
     * "child1_child0" to "Go". subText is replaced only when some text was found.
     */
    public static void collectSubText(ViewGroup childView, SpecialProperty property) {
        AppMethodBeat.i(93607);
        if (childView.getChildCount() > 0) {
            final int count = childView.getChildCount();
            List<String[]> list = new ArrayList<>(3);
            collectSubTextRecursive(childView, count, 0, null, list);
            if (list.size() > 0) {
                property.subText = new HashMap<>(2);
                for (String[] strings : list) {
                    if (strings.length == 2 && strings[0] != null) {
                        property.subText.put(strings[0], strings[1]);
                    }
                }
            }
        }
        AppMethodBeat.o(93607);
    }

    private static void collectSubTextRecursive(ViewGroup childView, int count, int depth, String parent, List<String[]> list) {
        AppMethodBeat.i(93609);
        //最多只能下两层
        if (depth > 2) {
            AppMethodBeat.o(93609);
            return;
        }
        for (int i = 0; i < count; i++) {
            String position = parent == null ? "child" : parent + "_child";
            position += i;
            View childAt = childView.getChildAt(i);
            String text = null;
            // GONE and INVISIBLE children are skipped together with everything beneath them.
            if (childAt.getVisibility() != View.VISIBLE) {
                //不显示的不获取
                continue;
            }
            if (childAt instanceof TextView) {
                text = ((TextView) childAt).getText().toString();
            } else if (childAt instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) childAt;
                if (childGroup.getChildCount() <= 0) {
                    continue;
                }
                collectSubTextRecursive(childGroup, childGroup.getChildCount(), depth + 1, position, list);
            }

            if (!TextUtils.isEmpty(text)) {
                // Empty texts are not recorded, and a nested group contributes only through its
                // recursive call.
                list.add(new String[]{position, text});
            }
        }
        AppMethodBeat.o(93609);
    }

    public static String describeObject(@NonNull Object object) {
        AppMethodBeat.i(93610);
        // Yields the class name, "#" and the decimal hashCode, which identifies the instance
        // unless its class overrides hashCode.
        StringBuilder builder = new StringBuilder(object.getClass().getName()).append("#").append(object.hashCode());
        String result = builder.toString();
        AppMethodBeat.o(93610);
        return result;
    }

    public static Object getFieldValue(Object object, String fieldName) {
        AppMethodBeat.i(93614);
        // Strings and null are skipped. Declared fields of every class up the hierarchy are
        // searched, private ones included; any exception moves on to the superclass. A field
        // holding null gives the same result as a missing field.
        if (object != null && !(object instanceof String)) {
            Class<?> clazz = object.getClass();
            while (clazz != null) {
                try {
                    Field declaredField = clazz.getDeclaredField(fieldName);
                    declaredField.setAccessible(true);
                    Object value = declaredField.get(object);
                    AppMethodBeat.o(93614);
                    return value;
                } catch (Exception e) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
        AppMethodBeat.o(93614);
        return null;
    }

    /**
     * Returns the parent of the first view whose page-root tag is true, or the platform DecorView,
     * matched by class name; null if neither is reached. A false tag on a later view resets the
     * flag before the check.
     */
    public static View findPageRootView(View clickedView) {
        AppMethodBeat.i(93641);
        if (clickedView == null) {
            AppMethodBeat.o(93641);
            return null;
        }
        ViewGroup rootView = null;
        boolean ignoreKitKat = false;
        View child = clickedView;
        ViewParent parent = clickedView.getParent();
        while (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            Object tag = child.getTag(ResourceIds.trace_mark_view_is_page_root_view);
            if (tag != null) {
                ignoreKitKat = (boolean) tag;
            }
            if (ignoreKitKat || "com.android.internal.policy.DecorView".equals(parent.getClass().getName())) {
                rootView = group;
                break;
            }
            child = group;
            parent = parent.getParent();
        }
        AppMethodBeat.o(93641);
        return rootView;
    }

    /**
     * Only the message is logged, at debug level, so stack traces are dropped; a null throwable is
     * ignored.
     */
    public static void logError(Throwable throwable) {
        AppMethodBeat.i(93650);
        if (throwable == null) {
            AppMethodBeat.o(93650);
            return;
        }
        String message = throwable.getMessage();
        TraceLog.logDebug("xmtrace", message);
        AppMethodBeat.o(93650);
    }

    /**
     * One entry per page-tagged ancestor found by buildTraceInfo, holding its class and its raw
     * fragment title, which is not wrapped as a path segment.
     */
    public static class PageInfo {
        public String pageClass;
        public String fragmentTitle;
    }

    /**
     * Result of buildTraceInfo; the page-level constructor fills only page class, title, bundle
     * and provider. depth and matchType are not set by either constructor.
     */
    public static class TraceInfo {

        public String fullName;
        public String fragmentId;
        public String title;
        public String pageClass;
        public String path;
        public boolean popup;
        public int depth;
        public AutoTraceHelper.IDataProvider dataProvider;

        public Bundle dataBundle;
        public int listIndex;
        public Object data;
        public List<PageInfo> pageStack;
        public String moduleType;
        public String layoutFileId;
        public String extraKey;
        public String itemType;
        public boolean multiSameSub;
        public String shortName;
        public String positionSuffix;
        public String viewId;
        public String matchType;
        public Object extraObject;

        public TraceInfo(
                String fullName, String fragmentId, String title, String pageClass,
                String path, boolean popup, Object customData, AutoTraceHelper.IDataProvider dataProvider
        ) {
            this.fullName = fullName;
            this.fragmentId = fragmentId;
            this.title = title;
            this.pageClass = pageClass;
            this.path = path;
            this.popup = popup;
            // The custom data passed in is kept in extraObject, so the data field is left for the
            // caller to assign.
            this.extraObject = customData;
            this.dataProvider = dataProvider;
        }

        public TraceInfo(String pageClass, String title, Bundle dataBundle, AutoTraceHelper.IDataProvider dataProvider) {
            this.dataBundle = dataBundle;
            this.title = title;
            this.pageClass = pageClass;
            this.dataProvider = dataProvider;
        }

    }

    /** A view is traced when it carries a trace mark or bound trace data. */
    public static boolean isTraceable(View view) {
        // A null view is never traceable, and the tag helpers below require a non-null view.
        return view != null && (hasTraceTag(view) || hasTraceData(view));
    }

    public static boolean hasTraceTag(View view) {
        return view.getTag(ResourceIds.trace_id_key_for_mark) != null;
    }

    public static boolean hasTraceData(View view) {
        // Data counts as bound whether it was set directly or through a data callback.
        return view.getTag(ResourceIds.trace_id_key_bind_trace_data) != null
                || view.getTag(ResourceIds.trace_id_key_bind_data_callback) != null;
    }
}
