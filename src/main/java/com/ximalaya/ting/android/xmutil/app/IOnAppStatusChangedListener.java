package com.ximalaya.ting.android.xmutil.app;

import android.content.Intent;

/** Told when the app's first Activity starts (foreground) and its last one stops (background). */
public interface IOnAppStatusChangedListener {

    void onForeground(Intent activityIntent);

    void onBackground(Intent activityIntent);
}
