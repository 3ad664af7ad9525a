package com.ximalaya.ting.android.xmlogmanager.uploadlog;

public class UploadConfig {

    public int getRetryCount() {
        throw null;
    }

    public LogMarker getConfig() {
        throw null;
    }
}
