/*
 * Resizes the first child of an activity's content frame so it fits the area left visible in the
 * window, such as when a soft keyboard covers part of the screen. assistActivity builds an
 * instance, which registers itself as a global layout listener on that child, and keeps it in a
 * static map keyed by a weak reference to the activity. Each layout pass records the child's first
 * positive height, then compares it with the visible frame height and sets the child's layout
 * height to match. releaseActivity removes the listener and restores the saved layout height, so
 * it should follow assistActivity for the same activity.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AndroidBug5497Workaround implements ViewTreeObserver.OnGlobalLayoutListener {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private WeakReference<View> mChildOfContentRef;
    /**
     * Visible height from the last pass that changed the layout; starts at 0, so the first
     * measured height always counts as a change.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int mOriginLayoutParamsHeight;
    /**
     * First positive height the child reports; all later comparisons measure against it.
     */
    private int mOriginHeight;


    /**
     * WeakReference does not override equals, so two references to the same activity are separate
     * keys; releaseActivity has to scan entries and compare the referents.
     */
    private static Map<WeakReference<Activity>, AndroidBug5497Workaround> mWorkaroundMap;

    static {
        AppMethodBeat.i(30744);
        mWorkaroundMap = new HashMap<>();
        AppMethodBeat.o(30744);
    }

    private AndroidBug5497Workaround(Activity activity) {
        AppMethodBeat.i(30718);
        FrameLayout content = activity.findViewById(android.R.id.content);
        View childOfContent = content.getChildAt(0);
        mChildOfContentRef = new WeakReference<>(childOfContent);
        if (childOfContent.getViewTreeObserver() != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // The child's parent is the content FrameLayout, so its params can be cast to
        // FrameLayout.LayoutParams; the original height is kept so release can restore it.
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        mOriginLayoutParamsHeight = frameLayoutParams.height;
        AppMethodBeat.o(30718);
    }

    public static void assistActivity(@NonNull Activity activity) {
        AppMethodBeat.i(30703);
        AndroidBug5497Workaround androidBug5497Workaround = new AndroidBug5497Workaround(activity);
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        mWorkaroundMap.put(activityRef, androidBug5497Workaround);
        AppMethodBeat.o(30703);
    }

    private int computeUsableHeight() {
        AppMethodBeat.i(30740);
        Rect r = new Rect();
        View childOfContent = mChildOfContentRef.get();
        if (childOfContent != null) {
            childOfContent.getWindowVisibleDisplayFrame(r);
        }
        // If the view has been collected, the rect stays empty and the result is 0.
        int i = r.bottom - r.top;
        AppMethodBeat.o(30740);
        return i;
    }

    private void possiblyResizeChildOfContent() {
        AppMethodBeat.i(30725);
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mOriginHeight;
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // With an original height of 2000 and a visible height of 1200, the difference of 800
            // exceeds 500, so the height becomes 1200 plus the status bar height. With a visible
            // height of 1900, the difference of 100 restores the height to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightNow + BaseUtil.getStatusBarHeight(BaseApplication.getTopActivity());
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            View childOfContent = mChildOfContentRef.get();
            if (childOfContent != null) {
                childOfContent.requestLayout();
            }
            usableHeightPrevious = usableHeightNow;
        }
        AppMethodBeat.o(30725);
    }

    private void release() {
        AppMethodBeat.i(30729);
        View childOfContent = mChildOfContentRef.get();
        if (childOfContent != null && childOfContent.getViewTreeObserver() != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            frameLayoutParams.height = mOriginLayoutParamsHeight;
        }
        AppMethodBeat.o(30729);
    }

    public static void releaseActivity(@NonNull Activity activity) {
        AppMethodBeat.i(30710);
        Iterator<Map.Entry<WeakReference<Activity>, AndroidBug5497Workaround>> iterator = mWorkaroundMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<WeakReference<Activity>, AndroidBug5497Workaround> entry = iterator.next();
            WeakReference<Activity> key = entry.getKey();
            // Stale entries whose activity is gone are dropped during the same scan.
            if (key == null || key.get() == null || entry.getValue() == null) {
                iterator.remove();
                continue;
            }
            Activity ac = key.get();
            if (ac == activity) {
                entry.getValue().release();
                iterator.remove();
                // Only the first matching entry is released; later entries for the same activity
                // stay in the map.
                break;
            }
        }
        AppMethodBeat.o(30710);
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(30721);

        View childOfContent = mChildOfContentRef.get();
        if (childOfContent == null) {
            AppMethodBeat.o(30721);
            return;
        }
        // Before the first layout the height is 0, so capturing waits until a pass reports a
        // positive height.
        if (mOriginHeight <= 0) {
            mOriginHeight = childOfContent.getHeight();
        }
        if (mOriginHeight <= 0) {
            AppMethodBeat.o(30721);
            return;
        }
        possiblyResizeChildOfContent();
        AppMethodBeat.o(30721);
    }

}
