package com.ximalaya.ting.android.xmlog.action;

import com.ximalaya.ting.android.xmlog.XmLogger;

import java.io.File;
import java.util.List;

/** Where the log files live and how they (and the logs sent at once) are uploaded. */
public interface IUploadHandler {
    boolean canUpdate();

    boolean canUploadSyncLog();

    String getCacheDir();

    String getFileDir();

    String getGlobalParams();

    String getUploadDir();

    void onDebugLog(String first, String time, String format);

    void uploadFileList(List<File> files);

    void uploadSyncLog(XmLogger.Builder builder);
}
