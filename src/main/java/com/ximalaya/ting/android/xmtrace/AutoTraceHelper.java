/*
 * Stores and reads trace metadata on Android views through View tags keyed by ResourceIds. A
 * status map holding pageKey and isShown ("1" or "0") is written by markViewShown and by
 * ensureFragmentPageKey for a fragment's root view. It is read back by getTraceStatusMap,
 * isViewShown and getShownPageKey. Other methods bind or read a PageInfo, a marked trace id, trace
 * data with its module type, a page-root flag, and a cloned page Bundle on a fragment's or
 * activity's root view. The getters return null or false when the view or tag is missing or of
 * another type.
 */
package com.ximalaya.ting.android.xmtrace;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmtrace.page.PageTraceManager;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class AutoTraceHelper {
    // 获取埋点traceId
    public static String getMarkedTraceId(View view) {
        AppMethodBeat.i(76259);
        if (view == null) {
            AppMethodBeat.o(76259);
            return null;
        }

        String resultContent = null;
        Object tmp = view.getTag(ResourceIds.trace_id_key_for_mark);
        // Only a String tag counts. The instanceof test also rules out null, so any other tag
        // gives null.
        if (tmp != null && tmp instanceof String) {
            resultContent = tmp.toString();
        }
        AppMethodBeat.o(76259);
        return resultContent;
    }

    public static PageTraceManager.PageInfo getPageTraceId(@NonNull View view) {
        AppMethodBeat.i(76250);
        // Returns the PageInfo stored by bindPageTraceId, or null if the tag is absent or of
        // another type. The view itself must not be null.
        Object tag = view.getTag(ResourceIds.trace_id_key_for_page_traceid);
        if (tag != null && tag instanceof PageTraceManager.PageInfo) {
            PageTraceManager.PageInfo pageInfo = (PageTraceManager.PageInfo) tag;
            AppMethodBeat.o(76250);
            return pageInfo;
        }
        AppMethodBeat.o(76250);
        return null;
    }

    public static String getShownPageKey(View view) {
        AppMethodBeat.i(76252);
        Map<String, String> map = getTraceStatusMap(view);
        String resultContent = null;
        // The page key is returned only while the map says the view is shown. A hidden view, or
        // one with no map, yields null even when a pageKey is stored.
        if (map != null && TextUtils.equals("1", map.get("isShown"))) {
            resultContent = map.get("pageKey");
        }
        AppMethodBeat.o(76252);
        return resultContent;
    }

    /**
     * 标记fragment根view的显示状态，返回fragment对应的pageKey
     */
    static String ensureFragmentPageKey(Fragment fragment, boolean isShown) {
        AppMethodBeat.i(76236);
        // The key describes the fragment object itself. If fragment.getView() is null,
        // markViewShown does nothing, but the key is still returned.
        String pageKey = TraceViewUtils.describeObject(fragment);
        markViewShown(fragment.getView(), pageKey, isShown);
        AppMethodBeat.o(76236);
        return pageKey;
    }

    static boolean isViewShown(View view) {
        AppMethodBeat.i(76243);
        Map<String, String> map = getTraceStatusMap(view);
        if (map == null) {
            AppMethodBeat.o(76243);
            return false;
        }
        // TextUtils.equals treats a missing isShown entry as not shown.
        boolean shown = TextUtils.equals("1", map.get("isShown"));
        AppMethodBeat.o(76243);
        return shown;
    }

    static boolean isPageRootView(View view) {
        AppMethodBeat.i(76245);
        if (view == null) {
            AppMethodBeat.o(76245);
            return false;
        }
        boolean result = false;
        // A missing tag means false. A present tag is cast to Boolean and unboxed.
        Object tmp = view.getTag(ResourceIds.trace_mark_view_is_page_root_view);
        if (tmp != null) {
            result = (Boolean) tmp;
        }
        AppMethodBeat.o(76245);
        return result;
    }

    static void markViewShown(View view, String pageKey, boolean isShown) {
        AppMethodBeat.i(76239);
        if (view == null) {
            AppMethodBeat.o(76239);
            return;
        }
        // An existing map is updated in place and then set on the tag again, so a pageKey written
        // earlier survives a later call with an empty key. For example, marking with "A" and true,
        // then with null and false, leaves pageKey A and isShown 0.
        Map<String, String> map = getTraceStatusMap(view);
        if (map == null) {
            map = new HashMap<>();
        }
        if (!TextUtils.isEmpty(pageKey)) {
            map.put("pageKey", pageKey);
        }
        map.put("isShown", isShown ? "1" : "0");
        view.setTag(ResourceIds.trace_id_key_for_fragment_status, map);
        AppMethodBeat.o(76239);
    }

    /** 获取view上绑定的页面状态（pageKey、isShown） */
    public static Map<String, String> getTraceStatusMap(View view) {
        AppMethodBeat.i(76241);
        if (view == null) {
            AppMethodBeat.o(76241);
            return null;
        }
        Map<String, String> result = null;
        Object tmp = view.getTag(ResourceIds.trace_id_key_for_fragment_status);
        if (tmp != null && tmp instanceof Map) {
            result = (Map<String, String>) tmp;
        }
        AppMethodBeat.o(76241);
        return result;
    }

    /**
     * 绑定view对应的PageInfo
     */
    public static boolean bindPageTraceId(@NonNull View view, @NonNull PageTraceManager.PageInfo pageInfo) {
        AppMethodBeat.i(76249);
        view.setTag(ResourceIds.trace_id_key_for_page_traceid, pageInfo);
        AppMethodBeat.o(76249);
        return true;
    }

    public static class DataWrap {
        /**
         * Marks an index as not set. It is the field's starting value, but the constructor always
         * overwrites it with the index passed in.
         */
        public static final int INVALID_INDEX = -1000;
        private int index = INVALID_INDEX;
        private Object data;

        public DataWrap(int index, Object data) {
            this.index = index;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public int getIndex() {
            return index;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * 绑定view对应的trace data，模块类型为default
     *
     * @deprecated 可用bindTraceDataWithModule方法
     */
    @Deprecated
    public static void bindTraceData(@NonNull View view, @NonNull Object data) {
        AppMethodBeat.i(76261);
        // The null check runs despite the @NonNull hint. Both tags are set together, so the data
        // always carries the "default" module type.
        if (view == null) {
            AppMethodBeat.o(76261);
            return;
        }
        view.setTag(ResourceIds.trace_id_key_bind_trace_data, data);
        view.setTag(ResourceIds.trace_record_module_type, "default");
        AppMethodBeat.o(76261);
    }

    /**
     * 绑定view对应的trace data，模块类型为default
     *
     * @deprecated 可用bindTraceDataWithModule方法
     */
    @Deprecated
    public static void bindTraceData(@NonNull View view, @NonNull DataWrap data) {
        AppMethodBeat.i(76264);
        if (view == null) {
            AppMethodBeat.o(76264);
            return;
        }
        // Sets the same tags as the Object overload. Java picks this overload when the argument's
        // static type is DataWrap, and the tag holds the wrapper itself, not its data.
        view.setTag(ResourceIds.trace_id_key_bind_trace_data, data);
        view.setTag(ResourceIds.trace_record_module_type, "default");
        AppMethodBeat.o(76264);
    }

    /**
     * 绑定view对应的trace data及模块类型moduleType
     */
    public static void bindTraceDataWithModule(@NonNull View view, String moduleType, @NonNull Object data) {
        AppMethodBeat.i(76265);
        if (view == null) {
            AppMethodBeat.o(76265);
            return;
        }
        // moduleType is stored as given, even when null, and replaces any earlier "default" value.
        view.setTag(ResourceIds.trace_id_key_bind_trace_data, data);
        view.setTag(ResourceIds.trace_record_module_type, moduleType);
        AppMethodBeat.o(76265);
    }

    public interface IDataProvider {
        Object getData();

        Object getModule();

        String getModuleType();
    }

    /**
     * 绑定页面数据
     */
    public static void bindPageDataBundle(@NonNull Fragment fragment, Bundle data) {
        AppMethodBeat.i(76278);
        if (data == null) {
            AppMethodBeat.o(76278);
            return;
        }
        View pageView = fragment.getView();
        // The fragment's view must already exist. Before it is created or after it is destroyed,
        // nothing is bound.
        if (pageView == null) {
            AppMethodBeat.o(76278);
            return;
        }
        // A clone is stored so that later changes to the caller's Bundle do not change the bound
        // data. Bundle.clone is shallow, so mutable values inside the Bundle are still shared.
        pageView.setTag(ResourceIds.trace_id_key_bind_page_data_bundle, data.clone());
        AppMethodBeat.o(76278);
    }

    /**
     * 绑定页面数据，绑定在activity的根view上
     */
    public static void bindPageDataBundle(@NonNull Activity activity, Bundle data) {
        AppMethodBeat.i(76281);
        if (data == null) {
            AppMethodBeat.o(76281);
            return;
        }
        // For an activity, the data goes on the root of the window's decor view, so readers must
        // look for the tag there.
        View pageView = activity.getWindow().getDecorView().getRootView();
        if (pageView == null) {
            AppMethodBeat.o(76281);
            return;
        }
        pageView.setTag(ResourceIds.trace_id_key_bind_page_data_bundle, data.clone());
        AppMethodBeat.o(76281);
    }
}
