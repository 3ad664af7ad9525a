package com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's content for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the root's height the keyboard counts as open. The listener hears each
 * change once.
 */
public class KeyboardVisibilityEvent {

    public static void setEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        if (activity == null || listener == null) return;
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {
                boolean isOpen = isKeyboardVisible(root, r);
                if (isOpen == wasOpened) return;
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }

    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        return root != null && isKeyboardVisible(root, new Rect());
    }

    private static boolean isKeyboardVisible(View root, Rect r) {
        root.getWindowVisibleDisplayFrame(r);
        int height = root.getRootView().getHeight();
        return height > 0 && height - r.height() > height / 4;
    }
}
