/*
 * Process-wide holder for the upload configuration, the context and an optional debug callback.
 * getInstance returns the single instance built in InstanceHolder's static initialiser.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 日志上传
 */
public class XmLogHelper {
    private UploadConfig uploadTask;
    private Context context;
    private XlogDataDebugCallback xlogDataDebugCallback;

    /** Shown the upload data instead of the log when set (debug tool). */
    public interface XlogDataDebugCallback {
        void onDataDebug();
    }
    private XmLogHelper() {
    }

    public static XmLogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public UploadConfig getUploadTask() {
        return uploadTask;
    }

    public XlogDataDebugCallback getXlogDataDebugCallback() {
        return xlogDataDebugCallback;
    }

    public Context getContext() {
        return context;
    }


    /**
     * The class loader runs this static initialiser once, on first access from getInstance, so
     * creating the instance needs no explicit lock.
     */
    private static class InstanceHolder {
        public static XmLogHelper INSTANCE;

        static {
            AppMethodBeat.i(52530);
            INSTANCE = new XmLogHelper();
            AppMethodBeat.o(52530);
        }
    }

    /**
     * Carries the same numeric values as UploadFailStrategy.Environment.
     */
    public @interface Environment {
        int ENVIRONMENT_ON_LINE = 1;
        int ENVIRONMENT_TEST = 4;
        int ENVIRONMENT_UAT = 6;
        int ENVIRONMENT_DEBUG = 100;
    }
}
