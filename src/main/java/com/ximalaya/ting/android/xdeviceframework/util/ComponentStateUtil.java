/*
 * Static helpers that answer null-safe questions about collections and Activity lifecycle, and
 * detach a global layout listener. The methods hold no state and do not call each other. Each one
 * brackets its body with AppMethodBeat.i and AppMethodBeat.o using one numeric id per method, and
 * every return path calls o before it leaves.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * 判断组件生命周期相关的工具类
 */
public class ComponentStateUtil {

    /**
     * 判断集合是否为空
     *
     * @param collection
     * @param <T>
     * @return
     */
    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        AppMethodBeat.i(18752);
        // Null and an empty collection both count as empty, so callers need no separate null
        // check.
        boolean ret = (collection == null || collection.isEmpty());
        AppMethodBeat.o(18752);
        return ret;
    }


    /**
     * 判断两个List的元素是否\完全\相同，通常不考虑元素顺序
     *
     * @param list1
     * @param list2
     * @return
     */
    public static <T> boolean isListEqual(List<T> list1, List<T> list2) {
        AppMethodBeat.i(18756);
        // The same reference, including both lists being null, counts as equal before any null
        // check runs.
        if (list1 == list2) {
            AppMethodBeat.o(18756);
            return true;
        }

        if (list1 == null || list2 == null) {
            AppMethodBeat.o(18756);
            return false;
        }

        // Lists of different sizes can't match. With equal sizes the result is
        // list1.containsAll(list2), which ignores order, so [a, b] and [b, a] are equal.
        if (list1.size() != list2.size()) {
            AppMethodBeat.o(18756);
            return false;
        }

        boolean result = list1.containsAll(list2);
        AppMethodBeat.o(18756);
        return result;
    }

    /**
     * @param reference WeakReference 类型的Activity
     * @return 返回 Activity是否已经处于存活状态
     */
    public static boolean isActivityAlive(WeakReference<Activity> reference) {
        AppMethodBeat.i(18760);
        boolean alive = true;
        if (reference == null || reference.get() == null) {
            AppMethodBeat.o(18760);
            return false;
        }
        // get() is read again here, so the referent is checked for null a second time in case it
        // was cleared after the first check.
        Activity activity = reference.get();
        if (activity == null || activity.isFinishing()) {
            alive = false;
            AppMethodBeat.o(18760);
            return alive;
        }
        // android 17版本添加了Activity的 isDestroyed 的接口。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            alive = false;
            AppMethodBeat.o(18760);
            return alive;
        }
        AppMethodBeat.o(18760);
        return alive;
    }

    /**
     * Runs the same checks as the WeakReference overload on a direct reference. Null, finishing,
     * or destroyed on API 17 and above all mean not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        AppMethodBeat.i(18765);
        boolean alive = true;
        if (activity == null || activity.isFinishing()) {
            alive = false;
            AppMethodBeat.o(18765);
            return alive;
        }
        // android 17版本添加了Activity的 isDestroyed 的接口。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            alive = false;
            AppMethodBeat.o(18765);
            return alive;
        }
        AppMethodBeat.o(18765);
        return alive;
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener listener) {
        AppMethodBeat.i(18775);
        // A null observer is ignored, so callers can pass a view's observer without checking it
        // first.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        }
        AppMethodBeat.o(18775);
    }
}
