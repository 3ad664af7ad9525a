package com.sdk.orion.lib.myalarm.utils;

import android.content.Context;

/** Height of the status bar (from the platform's dimension), for pages drawn under it. */
public class StatusBarUtil {

    public static int getStatusBarHeightNew(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
