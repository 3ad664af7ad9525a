/*
 * Holds the application Context in a static field so code without its own Context can reach it;
 * getAppContext returns null until init runs.
 */
package com.cmcm.xiaobao.phone;

import android.content.Context;

public class SmartHomeApp {

    private static SmartHomeApp mSmartHomeApp;
    public static Context mContext;

    public static SmartHomeApp getInstance() {
        if (mSmartHomeApp == null) {
            mSmartHomeApp = new SmartHomeApp();
        }
        return mSmartHomeApp;
    }

    public void init(Context context) {
        mContext = context;
    }

    public static Context getAppContext() {
        return mContext;
    }
}
