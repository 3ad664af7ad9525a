package com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an Activity's layout for the soft keyboard: it counts as open while the visible part of
 * the content is less than 85% of the root view's height.
 */
public class KeyboardVisibilityEvent {

    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    public static void setEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                boolean open = isKeyboardVisible(root);
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }

    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        return root != null && isKeyboardVisible(root);
    }

    private static boolean isKeyboardVisible(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        return height > 0 && height - visible.height() > height * KEYBOARD_MIN_RATIO;
    }
}
