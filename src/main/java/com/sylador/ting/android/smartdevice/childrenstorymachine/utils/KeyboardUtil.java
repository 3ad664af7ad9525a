/*
 * Keeps the lower part of a chosen content view above the soft keyboard by adding bottom padding
 * that follows the window's visible frame. The constructor builds one global-layout listener and
 * looks up the decor view and the content view. enable() registers that listener on the decor
 * view's tree observer, and disable() removes it and clears the padding. The listener reads both
 * views only when it fires, which is after enable().
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class KeyboardUtil {
    private static final String TAG;
    private View contentView;
    private View decorView;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    static {
        AppMethodBeat.i(66684);
        TAG = KeyboardUtil.class.getSimpleName();
        AppMethodBeat.o(66684);
    }

    public KeyboardUtil(Activity activity, int contentViewId) {
        AppMethodBeat.i(66670);
        // Pads the bottom of the content view by the height hidden behind the soft keyboard
        this.onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(66636);
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // This is the measured content height minus the bottom of the visible frame,
                // clamped at 0. With a 1920 px content area and the frame ending at 1100, the
                // padding becomes 820. Once the keyboard closes, the difference drops to 0 or
                // below and the padding is cleared.
                int max = Math.max(decorView.findViewById(android.R.id.content).getMeasuredHeight() - rect.bottom, 0);
                if (max != 0) {
                    // setPadding requests a new layout, which fires this listener again, so
                    // unchanged values are skipped. Left, top and right padding are reset to 0
                    // each time.
                    if (contentView.getPaddingBottom() != max) {
                        contentView.setPadding(0, 0, 0, max);
                    }
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
                AppMethodBeat.o(66636);
            }
        };
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = activity.findViewById(contentViewId);
        AppMethodBeat.o(66670);
    }

    public void disable() {
        AppMethodBeat.i(66678);
        this.contentView.setPadding(0, 0, 0, 0);
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.onGlobalLayoutListener);
        AppMethodBeat.o(66678);
    }

    public void enable() {
        AppMethodBeat.i(66674);
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.onGlobalLayoutListener);
        AppMethodBeat.o(66674);
    }
}
