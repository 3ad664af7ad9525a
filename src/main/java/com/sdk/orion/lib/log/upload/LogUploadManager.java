/*
 * Holds process-wide settings for capturing and uploading logs in one lazily created instance,
 * configured through chainable setters, and schedules uploads. setLogEnable copies the flag and a
 * fresh log file path under getLogDir into Constant, where UploadService later reads them. Setting
 * the context first lets that directory resolve from it. startUploadLog posts a message to a
 * main-looper handler, which starts UploadService once the delay expires.
 */
package com.sdk.orion.lib.log.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.orion.lib.log.upload.utils.LogFileNameUtils;
import com.sdk.orion.lib.log.upload.utils.LogFileUtil;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.Constant;

import java.io.File;

public class LogUploadManager {
    public static LogUploadManager slogUploadManager;
    public Context mContext;
    /**
     * Shared by every instance and bound to the main looper, so upload requests are timed and
     * started on the main thread.
     */
    public static MainHandler sMainHandler = new MainHandler(Looper.getMainLooper());
    private boolean logEnable;
    private String logDir;
    private String logProfix;
    private SystemMsgListener systemMsgListener;
    private String logSystemMsg;
    private String mOvsClientId = "default";
    private boolean isEnable4gUpload;

    public static String LOG_PATH_DEFAULT = "/sdcard/xiaobao/log";

    public static class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UploadService.MSG_WHAT:
                    // The message object becomes the service's FROM extra; startUploadLog always
                    // sends an empty string.
                    UploadService.startUpload(LogUploadManager.getInstance().getContext(), msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    private LogUploadManager() {
    }

    public static LogUploadManager getInstance() {
        if (null == slogUploadManager) {
            slogUploadManager = new LogUploadManager();
        }
        return slogUploadManager;
    }

    public Context getContext() {
        // Falls back to the application context when setContext was never called or was given
        // null.
        return null == mContext ? BaseApp.getAppContext() : mContext;
    }

    public String getLogDir() {
        // Resolves once and then caches the result: the cache directory from LogFileUtil if there
        // is one, otherwise LOG_PATH_DEFAULT. An empty string counts as unset.
        if (TextUtils.isEmpty(logDir)) {
            File externalCacheDir = LogFileUtil.getDirCache(getContext());
            logDir = null == externalCacheDir ? LOG_PATH_DEFAULT : externalCacheDir.getAbsolutePath();
        }
        return logDir;
    }

    public String getLogProfix() {
        return null == logProfix ? "xiaobao_" : logProfix;
    }

    public String getLogSystemMsg() {
        return null == systemMsgListener ? "" : systemMsgListener.getSystemMsg();
    }

    public String getOvsClientId() {
        // Starts as "default"; a null set later is returned as an empty string.
        return null == mOvsClientId ? "" : mOvsClientId;
    }

    public boolean isEnable4gUpload() {
        return isEnable4gUpload;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public LogUploadManager setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public LogUploadManager setEnable4gUpload(boolean enable4gUpload) {
        isEnable4gUpload = enable4gUpload;
        return this;
    }

    public LogUploadManager setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        Constant.setLogEnable(logEnable);
        // The file name is generated at this moment, so each call points Constant at a new file,
        // whether logging was turned on or off.
        Constant.setLogFilePath(new File(getLogDir(), LogFileNameUtils.generateFileName()).getAbsolutePath());
        return this;
    }

    public LogUploadManager setLogProfix(String logProfix) {
        this.logProfix = logProfix;
        return this;
    }

    public LogUploadManager setLogSystemMsg(SystemMsgListener systemMsgListener) {
        this.systemMsgListener = systemMsgListener;
        return this;
    }

    public LogUploadManager setOvsClientId(String tenantId) {
        this.mOvsClientId = tenantId;
        return this;
    }

    // A delay argument of 0 schedules the upload after UPLOAD_DELAY; any other value uploads at once
    public void startUploadLog(int delay) {
        // Dropping any pending request first means only the latest call counts. With delay 0 the
        // upload waits 300000 ms, which is five minutes, and repeated calls keep pushing it back.
        sMainHandler.removeMessages(UploadService.MSG_WHAT);
        Message msg = Message.obtain();
        msg.what = UploadService.MSG_WHAT;
        msg.obj = "";
        sMainHandler.sendMessageDelayed(msg, 0 == delay ? UploadService.UPLOAD_DELAY : 0);
    }

    public interface SystemMsgListener {
        String getSystemMsg();
    }
}
