package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.view.View;

/** The status bar's height, read once at start-up, and the top padding that keeps a title bar below it. */
public class StatusBarUtils {
    private static int sStatusBarHeight;

    public static void init(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        sStatusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return sStatusBarHeight;
    }

    public static void setViewPadding(View view) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + sStatusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
