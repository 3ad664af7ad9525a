/*
 * Set up the view, touch mode and position, then call show. It adds the view to the Activity's
 * WindowManager as an application window and posts its removal on the main looper DURATION_MS
 * later. A failed add or remove is swallowed, so the toast simply does not appear or stay.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A toast drawn in the Activity's own window (used when system toasts are off, or the toast must
 * take clicks); it removes itself after 2 seconds.
 */
class WindowToast {
    private static final long DURATION_MS = 2000L;
    private final Activity activity;
    private View view;
    /**
     * True by default, so the toast ignores touches.
     */
    private boolean notFocusable = true;
    private int gravity = Gravity.CENTER;
    private int x;
    private int y;

    WindowToast(Activity activity) {
        this.activity = activity;
    }

    void setView(View view) {
        this.view = view;
    }

    void setNotFocusable(boolean clickable) {
        // a clickable toast must take touches; otherwise it lets them through
        this.notFocusable = !clickable;
    }

    void setPosition(int gravity, int x, int y) {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    void show() {
        // With no view, or a finishing activity, nothing is shown.
        if (view == null || activity.isFinishing()) {
            return;
        }
        final WindowManager wm = activity.getWindowManager();
        // The window never takes focus; FLAG_NOT_TOUCHABLE is added only when the toast is not
        // clickable, so touches pass through to the activity.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | (notFocusable ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0), PixelFormat.TRANSLUCENT);
        lp.gravity = gravity;
        lp.x = x;
        lp.y = y;
        try {
            wm.addView(view, lp);
        } catch (RuntimeException e) {
            return;
        }
        // Holds the view that was added, so a later setView does not change what gets removed.
        final View shown = view;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                // Throws if the view is already gone; that is ignored.
                wm.removeViewImmediate(shown);
            } catch (RuntimeException ignored) {
            }
        }, DURATION_MS);
    }
}
