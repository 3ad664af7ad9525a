/*
 * Appends tagged log lines to local files through a queue and one background writer thread. log()
 * enqueues an item, remembers the app files directory from the first context it sees, and calls
 * sendWriteLogMsg, which starts the thread when none is alive and wakes it. The thread drains the
 * queue in order, waits up to 30 seconds when idle, and ends once the queue stays empty. Lines go
 * to log.0 or log.1 in the infoc/log folder, each capped near 512 KB.
 */
package com.sdk.orion.ui.baselibrary.report;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * InfocLog 写入本地日志文件
 */
public class InfocLog {
    /**
     * Eagerly built single instance; the static log() always works on this object, and getLogFile
     * reads its filesDirPath.
     */
    private static InfocLog mAppInstance = new InfocLog();
    private SimpleDateFormat mDateFormat;
    private Thread mWriteThread;

    private static final String LOG_DIR_PATH = "/infoc/log";
    private static final String LOG_FILE_NAME_FIRST = "log.0";
    private static final String LOG_FILE_NAME_SECOND = "log.1";
    /**
     * Each line is time, table name and data separated by the literal text !@#$#@! and ended by
     * the platform line separator, for example table "t" and data "d" give
     * "<time>!@#$#@!t!@#$#@!d".
     */
    private static final String LOG_FMT = "%s!@#$#@!%s!@#$#@!%s%n";

    //每个Log文件大小上限
    private static final long MAX_FILE_SIZE = 1024 * 512;
    //线程在没有log 写入的情况下继续存活时间
    private static final long THREAD_RETAIN_TIME = 30 * 1000;

    private File mCurrentLogFile = null;
    private String filesDirPath;

    /**
     * Take the next item; if there is none, wait on WRITE_LOCK and try once more; if there is
     * still none, recheck while holding the InfocLog monitor. sendWriteLogMsg holds that same
     * monitor, so an item queued just before it runs is either seen here or finds mWriteThread
     * null and gets a new thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(72307);
            while (true) {
                LogItem logItem = getItemFromList();

                //当log item为null的时候，等待新的日志来写入，以免线程频繁创建销毁
                if (logItem == null) {
                    waitForNewWrite();
                    logItem = getItemFromList();
                }

                //下次还是没有收到新写入，过期销毁
                if (logItem == null) {
                    synchronized (InfocLog.this) {
                        logItem = getItemFromList();
                        if (logItem == null) {
                            mWriteThread = null;
                            break;
                        }
                    }
                }

                writeDataToFile(logItem);
            }
            AppMethodBeat.o(72307);
        }
    };

    static class LogItem {
        String tableName;
        String data;
    }

    /**
     * FIFO of pending items; every access locks the list itself, separate from the InfocLog
     * monitor used for writing.
     */
    private final LinkedList<LogItem> mLogItemList = new LinkedList<>();

    private LogItem getItemFromList() {
        AppMethodBeat.i(72328);
        LogItem result;
        synchronized (this.mLogItemList) {
            result = mLogItemList.isEmpty() ? null : mLogItemList.remove();
        }
        AppMethodBeat.o(72328);
        return result;
    }

    /**
     * Static one-byte array used only as the monitor for waking the writer thread.
     */
    private static final byte[] WRITE_LOCK = new byte[1];

    private void waitForNewWrite() {
        AppMethodBeat.i(72330);
        synchronized (WRITE_LOCK) {
            try {
                // Returns on notifyAll from sendWriteLogMsg or after 30000 ms; an interrupt is
                // printed and treated like a timeout.
                WRITE_LOCK.wait(THREAD_RETAIN_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(72330);
    }

    /**
     * 写入文件
     */
    private synchronized void writeDataToFile(LogItem logItem) {
        AppMethodBeat.i(72332);
        File file = getLogFile();
        if (file == null) {
            AppMethodBeat.o(72332);
            return;
        }

        FileOutputStream fos = null;
        String logData = String.format(LOG_FMT, mDateFormat.format(new Date()), logItem.tableName, logItem.data);
        try {
            // Opens in append mode for each item, so earlier lines stay and the stream is closed
            // after every write.
            fos = new FileOutputStream(file, true);
            byte[] bytes = logData.getBytes();
            fos.write(bytes);
            fos.flush();
            // The size check runs after the write, so a file can pass 512 KB by one line; clearing
            // mCurrentLogFile makes the next getLogFile choose a file again. A failed write is
            // printed and its item is dropped.
            if (file.length() >= MAX_FILE_SIZE) {
                mCurrentLogFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(fos);
        }
        AppMethodBeat.o(72332);
    }

    private void closeOutputStream(OutputStream os) {
        AppMethodBeat.i(72333);
        if (os == null) {
            AppMethodBeat.o(72333);
            return;
        }

        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(72333);
    }

    /**
     * 获取日志文件
     */
    private File getLogFile() {
        AppMethodBeat.i(72344);
        if (mCurrentLogFile != null && mCurrentLogFile.canWrite()) {
            File file = mCurrentLogFile;
            AppMethodBeat.o(72344);
            return file;
        }

        final String filesDir = mAppInstance.filesDirPath + LOG_DIR_PATH;
        if (!parentDirsExist(filesDir)) {
            AppMethodBeat.o(72344);
            return null;
        }

        mCurrentLogFile = getRightLogFile(filesDir);
        File file = mCurrentLogFile;
        AppMethodBeat.o(72344);
        return file;
    }

    /**
     * 获取合适的日志文件
     */
    private File getRightLogFile(String logDir) {
        AppMethodBeat.i(72386);
        File firstLogFile = new File(logDir, LOG_FILE_NAME_FIRST);
        if (isLogFileValid(firstLogFile)) {
            AppMethodBeat.o(72386);
            return firstLogFile;
        }

        final File secondLogFile = new File(logDir, LOG_FILE_NAME_SECOND);
        if (isLogFileValid(secondLogFile)) {
            AppMethodBeat.o(72386);
            return secondLogFile;
        }

        // Reached when neither file is under the cap. If both are full, log.0 is deleted, log.1
        // becomes log.0 and an empty log.1 is created, e.g. both at 520 KB leave the newer one as
        // log.0 and writes resume in the new log.1, so at most two files of history remain.
        if (isFileOverSize(firstLogFile) && isFileOverSize(secondLogFile)) {
            firstLogFile.delete();
            secondLogFile.renameTo(firstLogFile);
            try {
                secondLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                AppMethodBeat.o(72386);
                return null;
            }
        }
        AppMethodBeat.o(72386);
        return secondLogFile;
    }

    private boolean isFileOverSize(File target) {
        AppMethodBeat.i(72387);
        boolean isOverFileSize = target != null && target.exists() && target.length() >= MAX_FILE_SIZE;
        AppMethodBeat.o(72387);
        return isOverFileSize;
    }

    private boolean isLogFileValid(File file) {
        AppMethodBeat.i(72388);
        if (file == null) {
            AppMethodBeat.o(72388);
            return false;
        }

        if (!file.exists()) {
            try {
                // A missing file is created here, so the validity check has the side effect of
                // making log.0 or log.1 exist.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                AppMethodBeat.o(72388);
                return false;
            }
        }

        boolean isValid = file.exists() && file.length() < MAX_FILE_SIZE;
        AppMethodBeat.o(72388);
        return isValid;
    }

    private InfocLog() {
        AppMethodBeat.i(72318);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        mWriteThread = null;
        mCurrentLogFile = null;
        AppMethodBeat.o(72318);
    }

    private boolean parentDirsExist(String path) {
        AppMethodBeat.i(72383);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(72383);
            return false;
        }
        final File file = new File(path);
        boolean exists = file.exists() || file.mkdirs();
        AppMethodBeat.o(72383);
        return exists;
    }

    public static void log(Context context, String tableName, String data) {
        AppMethodBeat.i(72322);
        // Items with an empty or null table name or data are dropped without being queued.
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(data)) {
            AppMethodBeat.o(72322);
            return;
        }

        synchronized (mAppInstance.mLogItemList) {
            LogItem logItem = new LogItem();
            logItem.tableName = tableName;
            logItem.data = data;
            mAppInstance.mLogItemList.addLast(logItem);
        }

        // The directory is taken only from the first call's context; later contexts are ignored.
        if (TextUtils.isEmpty(mAppInstance.filesDirPath)) {
            mAppInstance.filesDirPath = context.getFilesDir().getAbsolutePath();
        }

        mAppInstance.sendWriteLogMsg();
        AppMethodBeat.o(72322);
    }

    public synchronized void sendWriteLogMsg() {
        AppMethodBeat.i(72325);
        // A new thread is started when none exists or the previous one has ended; the notify below
        // then wakes a thread already waiting.
        if (mWriteThread == null || !mWriteThread.isAlive()) {
            mWriteThread = new Thread(mRunnable, "InfocLog:writeThread");
            mWriteThread.start();
        }

        synchronized (WRITE_LOCK) {
            WRITE_LOCK.notifyAll();
        }
        AppMethodBeat.o(72325);
    }

}
