package com.ximalaya.ting.android.hybridview.log;

import android.content.Context;

/**
 * The hybrid log switches the app reads from its config at start: keep the JS SDK log in a file
 * (keep-log flag, 0 = off) and send it with the app's logs (upload flag, 0 = off).
 */
public class HybridLogSettings {
    private static final HybridLogSettings INSTANCE = new HybridLogSettings();

    private Context context;
    private int keepLogFlag;
    private int uploadLogFlag;

    public static HybridLogSettings getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setKeepLogFlag(int flag) {
        keepLogFlag = flag;
    }

    public boolean isKeepLog() {
        return keepLogFlag != 0;
    }

    public void setUploadLogFlag(int flag) {
        uploadLogFlag = flag;
    }

    public boolean isUploadLog() {
        return uploadLogFlag != 0;
    }
}
