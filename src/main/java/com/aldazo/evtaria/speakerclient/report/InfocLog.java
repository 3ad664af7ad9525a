/*
 * Appends tagged report records to local log files on a background thread. Callers use the static
 * log method: it queues a table-name/data pair on a shared list, remembers the app's files
 * directory, and starts or wakes a writer thread. That thread drains the queue and writes each
 * record as a timestamped line. When the queue is empty it waits up to 30 seconds for more work,
 * and exits if the queue is still empty. Output alternates between two files in infoc/log, each
 * switched away from once it reaches 512 KiB, so the oldest records are dropped when both are
 * full.
 */
package com.aldazo.evtaria.speakerclient.report;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class InfocLog {
    /**
     * One-byte array used only as the monitor for the writer's timed wait and the wake-up notify;
     * it carries no data.
     */
    private static final byte[] M_SEM = new byte[1];
    /**
     * Created eagerly; every static entry point works through this single instance.
     */
    private static InfocLog mInstance = new InfocLog();
    private static final String LOG_DIR_PATH = "/infoc/log";//文件夹名字
    private static final String LOG_FILE_NAME_FIRST = "log.0";//第一个文件
    private static final String LOG_FILE_NAME_SECOND = "log.1";//第二个文件
    private static final String LOG_FMT = "%s!@#$#@!%s!@#$#@!%s\n";//时间、表名、数据
    private static final long THREAD_RETAIN_TIME = 30 * 1000;
    /**
     * 512 * 1024 = 524288 bytes. A file at or above this size counts as full.
     */
    private static final long MAX_FILE_SIZE = 512 * 1024;
    private String filesDirPath;
    /**
     * Used only by writeDataToFile, which is only called from the writer runnable.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Guarded by the InfocLog monitor: set in sendWriteLogMsg and cleared by the writer just
     * before it exits.
     */
    private Thread mWriteThread = null;
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            LogItem item;
            while (true) {
                item = getItemFromList();
                if (item == null) {
                    // An empty queue makes the thread sleep until notified or until
                    // THREAD_RETAIN_TIME passes, then check once more.
                    waitForNewWrite();
                    item = getItemFromList();
                }
                if (item == null) {
                    // The last empty check and the clearing of mWriteThread run under the same
                    // lock as sendWriteLogMsg. An item queued while the thread is leaving is
                    // therefore either taken here, or sendWriteLogMsg sees null and starts a new
                    // thread.
                    synchronized (InfocLog.this) {
                        item = getItemFromList();
                        if (item == null) {
                            mWriteThread = null;
                            break;
                        }
                    }
                }
                writeDataToFile(item);
            }
        }
    };

    /**
     * The file currently being appended to. Null makes getLogFile choose again on the next write.
     */
    private File mCurrentLogFile = null;
    private final LinkedList<LogItem> mLogItemList = new LinkedList<>();

    private InfocLog() {
    }

    static class LogItem {
        String tableName;
        String data;
    }

    /**
     * A null or empty table name or data is dropped without notice. The item is queued before the
     * writer is started or woken, so the writer finds it. The files directory is taken from the
     * first call's context and reused after that.
     */
    public static void log(Context context, String tableName, String data) {
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(data)) {
            return;
        }

        synchronized (mInstance.mLogItemList) {
            LogItem item = new LogItem();
            item.tableName = tableName;
            item.data = data;
            mInstance.mLogItemList.addLast(item);
        }

        if (TextUtils.isEmpty(mInstance.filesDirPath)) {
            mInstance.filesDirPath = context.getFilesDir().getAbsolutePath();
        }
        mInstance.sendWriteLogMsg();
    }

    public synchronized void sendWriteLogMsg() {
        // A writer that has cleared the field or has finished is replaced. Otherwise the running
        // writer is only notified.
        if (mWriteThread == null || !mWriteThread.isAlive()) {
            mWriteThread = new Thread(mRunnable, "InfocLog:writeThread");
            mWriteThread.start();
        }

        synchronized (M_SEM) {
            M_SEM.notifyAll();
        }
    }

    /**
     * FIFO removal that returns null when the queue is empty; the list lock is held only for the
     * check and the removal.
     */
    private LogItem getItemFromList() {
        LogItem item = null;
        synchronized (mLogItemList) {
            if (!mLogItemList.isEmpty()) {
                item = mLogItemList.remove();
            }
        }
        return item;
    }

    private void waitForNewWrite() {
        synchronized (M_SEM) {
            try {
                M_SEM.wait(THREAD_RETAIN_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeDataToFile(LogItem item) {
        File logFile = getLogFile();
        if (logFile == null) {
            return;
        }
        String currentTime = this.mDateFormat.format(new Date());
        // Each record is one line: local time, table name and data, separated by a fixed marker
        // string.
        String logMsg = String.format(LOG_FMT, currentTime, item.tableName, item.data);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(logFile, true);
            // getBytes encodes with the platform default charset.
            fos.write(logMsg.getBytes());
            fos.flush();
            // 当前写入的日志文件超限时，下次写入日志时会重新判断应该写到哪个日志文件中
            if (logFile.length() >= MAX_FILE_SIZE) {
                mCurrentLogFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(fos);
        }
    }

    private void closeOutputStream(OutputStream fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private File getLogFile() {
        String logDir;
        // Chooses again when no file is set or the current one is no longer writable. Returns null
        // if the log folder can't be made, and writeDataToFile then skips that record.
        if (this.mCurrentLogFile == null || !this.mCurrentLogFile.canWrite()) {
            logDir = (mInstance.filesDirPath + LOG_DIR_PATH);
            if (!parentDirsExist(logDir)) {
                return null;
            }
            this.mCurrentLogFile = getRightLogFile(logDir);
        }
        return this.mCurrentLogFile;
    }

    private boolean parentDirsExist(String logDir) {
        if (TextUtils.isEmpty(logDir)) {
            return false;
        }
        File fileDir = new File(logDir);
        // An existing folder, or a successful mkdirs, counts as present.
        return fileDir.exists() || fileDir.mkdirs();
    }

    /**
     * Prefers log.0 while it is under the cap, creating it if absent, then log.1 the same way.
     * When both are full, log.0 is deleted, log.1 is renamed to log.0, and a fresh empty log.1 is
     * returned. E.g. with log.0 at 600 KiB and log.1 at 520 KiB, log.1's content becomes log.0 and
     * writing continues in a new log.1.
     */
    private File getRightLogFile(String logDir) {
        File firstLogFile = new File(logDir, LOG_FILE_NAME_FIRST);
        // 取到当前行为false说明当前日志文件超过了最大容量，需要切换日志文件
        boolean isFirstFileValid = isLogFileValid(firstLogFile);
        if (isFirstFileValid) {
            return firstLogFile;
        }

        File secondeLogFile = new File(logDir, LOG_FILE_NAME_SECOND);
        boolean isSecondeFileValid = isLogFileValid(secondeLogFile);
        if (isSecondeFileValid) {
            return secondeLogFile;
        }

        boolean shouldSwitchFile = isFileOverSize(firstLogFile) && isFileOverSize(secondeLogFile);
        if (shouldSwitchFile) {
            firstLogFile.delete();
            secondeLogFile.renameTo(firstLogFile);
            try {
                secondeLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return secondeLogFile;
    }

    private boolean isFileOverSize(File file) {
        return file != null && file.exists() && file.length() >= MAX_FILE_SIZE;
    }

    /**
     * Creates a missing file first. Returns false if that creation fails, and true only if the
     * file then exists and is below MAX_FILE_SIZE.
     */
    private boolean isLogFileValid(File file) {
        if (file != null) {
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            if (file.exists()
                    && file.length() < MAX_FILE_SIZE) {
                return true;
            }
        }

        return false;
    }
}
