package com.ximalaya.ting.android.xmlogmanager.uploadlog;

public class UploadConfig {

    public int getRetryCount() {
        throw null;
    }

    public LogMarker getConfig() {
        throw null;
    }

    /** Told of each log file a batch takes in; this config keeps no count of them. */
    public void onFileAdded() {
    }
}
