/*
 * Watches a log directory for newly created files and, on a background handler thread, moves
 * finished log files into a sibling "tmp_<dirname>" directory with a timestamp suffix, then hands
 * every file in that directory to the configured upload handler. onEvent and asyncFlush only post
 * messages, and FileMoveHandler does the work, so all moves, renames and uploads run on one thread
 * in message order. Both messages end in moveFile, then checkAndUploadFile, which first merges a
 * legacy "tmp" directory and then uploads. tmpLogDir is computed on first use and cached, and
 * fileMoveHandler is static, so each new instance replaces the handler of the previous one.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 日志目录监控，监控到文件生成之后，将其转移到临时目录并上传，也可以对log进行flush
 */
public class LogFileObserver extends FileObserver {
    private static final String TAG = LogFileObserver.class.getSimpleName();
    private XmLogConfig config;
    private static final int EVENT_FLUSH = 1;
    private static final int EVENT_MOVE = 2;
    private String logDirPath;
    private String tmpLogDir = "";
    /**
     * Static and reassigned in every constructor, so getFileMoveHandler returns the handler of the
     * most recently built observer, bound to that observer's paths.
     */
    private static FileMoveHandler fileMoveHandler;

    public LogFileObserver(Context context, String path, XmLogConfig config) {
        // Only CREATE events are delivered, so appending to an existing log file never triggers a
        // move.
        super(path, FileObserver.CREATE);
        this.config = config;
        this.logDirPath = path;
        // Started before getLooper so the looper exists when the handler is built.
        HandlerThread handlerThread = new HandlerThread("xlog file move thread");
        handlerThread.start();
        fileMoveHandler = new FileMoveHandler(handlerThread.getLooper());
    }

    @Override
    public void onEvent(int event, String path) {
        // With uploading unavailable or sending suppressed, nothing is moved and Xlog.checkLogDir
        // is called instead.
        if (!config.canUpload() || XmLogger.Control.isNotSend()) {
            Xlog.checkLogDir();
            return;
        }
        if (event == FileObserver.CREATE) {
            // 清除不规范的日志文件
            FileUtil.cleanUnFormalFile(logDirPath);
            if (fileMoveHandler != null) {
                // Posting instead of moving here serialises this work with flush requests on the
                // handler thread.
                fileMoveHandler.sendMessage(fileMoveHandler.obtainMessage(EVENT_MOVE));
            }
        }
    }

    //将日志目录下的文件转移到临时目录
    private void flushFile() {
        if (!config.canUpload()) {
            return;
        }
        initTmpLogDir();
        if (TextUtils.isEmpty(tmpLogDir)) {
            return;
        }
        try {
            File dirFile = new File(tmpLogDir);
            // Returns only when the path is missing and mkdirs fails; an existing path lets the
            // move go ahead.
            if (!dirFile.exists() && !dirFile.isDirectory() && !dirFile.mkdirs()) {
                return;
            }
            // A flush moves every file in the log directory, while EVENT_MOVE takes only what
            // FileUtil.getCanUploadFiles returns.
            List<File> tmpFileList = FileUtil.getAllFile(logDirPath);
            moveFile(tmpFileList, tmpLogDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void flushAndMoveFile() {
        // Flushing first makes buffered entries reach disk before the files are renamed away.
        XmLogger.flush(true);
        flushFile();
    }

    private void checkAndUploadFile() {
        initTmpLogDir();
        if (TextUtils.isEmpty(tmpLogDir)) {
            return;
        }
        // Legacy files are merged before listing so they go out in the same upload batch.
        compatibleOld();
        File tmpDir = new File(tmpLogDir);
        File[] tmpFiles = tmpDir.listFiles();
        if (tmpFiles == null || tmpFiles.length <= 0) {
            return;
        }
        //上传临时目录下的所有文件
        List<File> fileList = Arrays.asList(tmpFiles);
        // Uploading needs both a handler and file writing enabled; otherwise files stay in the tmp
        // directory and are listed again by the next call.
        if (config.getUploadHandler() != null && config.isWritFileEnable()) {
            config.getUploadHandler().uploadFileList(fileList);
        }
    }

    //兼容处理，把老版本 tmp 目录中残留的文件移到新的临时目录
    private void compatibleOld() {
        try {
            String parentPath = new File(logDirPath).getParent();
            // The legacy directory is a "tmp" sibling of the log directory, e.g. /a/logs gives
            // /a/tmp.
            String oldLogPath = parentPath + File.separator + "tmp";
            File oldDir = new File(oldLogPath);
            if (!oldDir.exists() || !oldDir.isDirectory()) {
                return;
            }
            List<File> fileList = FileUtil.getAllFile(oldDir);
            if (fileList == null || fileList.size() <= 0) {
                return;
            }
            for (File file : fileList) {
                if (file.exists() && file.isFile()) {
                    File newFile = new File(tmpLogDir, file.getName());
                    if (newFile.exists()) {
                        // A file of the same name in the new directory is replaced by the legacy
                        // one.
                        newFile.delete();
                    }
                    file.renameTo(newFile);
                }
            }
            // File.delete removes a directory only when it is empty, so the old directory survives
            // if any rename failed.
            oldDir.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按时间戳重命名文件并移到目标目录，然后上传临时目录中的文件
    private void moveFile(List<File> fileList, String destDir) {
        if (fileList != null && fileList.size() > 0) {
            for (File file : fileList) {
                if (file.exists() && file.isFile()) {
                    //得到文件名，并按照时间戳重新命名
                    String fileName = file.getName();
                    // Strips the last extension and adds the current millis, so "main.xlog"
                    // becomes "main_<millis>.xlog", keeping names from earlier moves distinct.
                    fileName = fileName.substring(0, fileName.lastIndexOf('.')) + "_" + System.currentTimeMillis() + ".xlog";
                    File newFile = new File(destDir, fileName);
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    file.renameTo(newFile);
                }
            }
        }
        // Runs even when nothing was moved, so files left over from earlier moves are offered for
        // upload again.
        checkAndUploadFile();
    }
    //初始化临时文件夹
    private void initTmpLogDir() {
        // Cached after the first success; an empty value means it is not yet set or the last
        // attempt failed, so it is retried.
        if (!TextUtils.isEmpty(tmpLogDir)) {
            return;
        }
        File logDir = new File(logDirPath);
        if (logDir.exists() && logDir.isDirectory()) {
            // For /a/logs this gives /a/tmp_logs, next to the log directory rather than inside it,
            // so the observer gets no events for moved files.
            tmpLogDir = logDir.getParent() + File.separator + "tmp_" + logDir.getName();
        } else if (logDir.mkdirs()) {
            tmpLogDir = logDir.getParent() + File.separator + "tmp_" + logDir.getName();
        } else {
            tmpLogDir = "";
        }
    }

    public void asyncFlush(long delay) {
        // The delay is in milliseconds; XmLogger.flush runs later on the handler thread.
        fileMoveHandler.sendMessageDelayed(fileMoveHandler.obtainMessage(EVENT_FLUSH), delay);
    }

    private class FileMoveHandler extends Handler {

        FileMoveHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EVENT_FLUSH) {
                flushAndMoveFile();
            } else if (msg.what == EVENT_MOVE) {
                // Nothing happens when FileUtil reports no uploadable files.
                List<File> logList = FileUtil.getCanUploadFiles(logDirPath);
                if (logList != null && logList.size() > 0) {
                    initTmpLogDir();
                    // Created here because moveFile does not create the destination itself.
                    new File(tmpLogDir).mkdirs();
                    moveFile(logList, tmpLogDir);
                }
            }
        }
    }

    public static FileMoveHandler getFileMoveHandler() {
        return fileMoveHandler;
    }
}
