/*
 * Appends each reported table name and its data to a local debug log on a background thread. log
 * queues an item and records the app files directory once. sendWriteLogMsg then starts a writer
 * thread if none is alive and wakes it through M_SEM. The writer drains the queue, writing one
 * line per item with the date, table and data separated by "!@#$#@!", and exits after waiting 30
 * seconds with nothing queued. Output goes to log.0 and log.1 under files/infoc/log, each capped
 * at 512 KB; when both are full, the older file is rotated out.
 */
package com.cmcm.xiaobao.phone.infoc;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

/**
 * Debug
 */

public class InfocLog {

    static class LogItem{
        String tableName;
        String data;
    }
    private InfocLog(){}
    private static InfocLog mInstance = new InfocLog();
    private static final String LOG_DIR_PATH = "/infoc/log";
    private static final String LOG_FILE_NAME_FIRST = "log.0";
    private static final String LOG_FILE_NAME_SECOND = "log.1";
    private static final long MAX_FILE_SIZE = 512L * 1024L;
    /**
     * 30 * 1000 = 30,000 ms, which is how long an idle writer thread waits for new items before
     * exiting.
     */
    private static final long THREAD_RETAIN_TIME = 30*1000; // 30sec
    private static final String LOG_FMT = "%s!@#$#@!%s!@#$#@!%s\n";
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Thread mWriteThread = null;
    /**
     * Used only as a monitor for wait and notify between log calls and the writer thread.
     */
    private static final byte[] M_SEM = new byte[1];
    /**
     * After an idle wait, the queue is checked again while holding the InfocLog lock, which
     * sendWriteLogMsg also holds. A concurrent log call therefore either has its item picked up
     * here, or finds mWriteThread cleared and starts a new thread. The identity check keeps an
     * exiting thread from clearing a newer thread's reference.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while(true){
                LogItem item = getItemFromList();
                if(item == null){
                    waitForNewWrite();
                    synchronized (InfocLog.this) {
                        item = getItemFromList();
                        if(item == null){
                            if(mWriteThread == Thread.currentThread()){
                                mWriteThread = null;
                            }
                            return;
                        }
                    }
                }
                if(item == null){
                    return;
                }
                writeDataToFile(item);
            }
        }
    };
    private File mCurrentLogFile = null;
    private final LinkedList<LogItem> mLogItemList = new LinkedList<>();
    private String filesDirPath;

    /**
     * Items with an empty table name or empty data are dropped. The files directory is taken from
     * the first Context only.
     */
    public static void log(Context ctx, String tableName, String data) {
        if(TextUtils.isEmpty(tableName) || TextUtils.isEmpty(data)){
            return;
        }

        synchronized (mInstance.mLogItemList) {
            LogItem item = new LogItem();
            item.tableName = tableName;
            item.data = data;
            mInstance.mLogItemList.addLast(item);
        }
        if(TextUtils.isEmpty(mInstance.filesDirPath)){
            mInstance.filesDirPath = ctx.getFilesDir().getAbsolutePath();
        }
        mInstance.sendWriteLogMsg();
    }

    /**
     * A new thread is started only when none exists or the previous one has finished. notifyAll
     * wakes a writer that is waiting in waitForNewWrite.
     */
    public synchronized void sendWriteLogMsg(){
        if(mWriteThread == null || !mWriteThread.isAlive()){
            mWriteThread = new Thread(mRunnable,"InfocLog:writeThread");
            mWriteThread.start();
        }
        synchronized (M_SEM) {
            M_SEM.notifyAll();
        }
    }

    private LogItem getItemFromList(){
        synchronized (mLogItemList) {
            LogItem item = null;
            if(!mLogItemList.isEmpty()) {
                item= mLogItemList.remove();
            }
            return item;
        }
    }

    private void waitForNewWrite(){
        synchronized (M_SEM) {
            try {
                M_SEM.wait(THREAD_RETAIN_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each item is appended by opening the file, writing the bytes in the platform default charset
     * and closing it. If a write fails, the error is printed and the item is lost.
     */
    private void writeDataToFile(LogItem item){
        File file = getLogFile();

        if(file == null){
            return;
        }

        String date = mDateFormat.format(new Date());

        String content = String.format(LOG_FMT, date, item.tableName, item.data);

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, true);
            os.write(content.getBytes());
            os.flush();
            // Once the file reaches 524,288 bytes (512 * 1024), the cached file is cleared so that
            // the next write selects a file again through getRightLogFile.
            if(file.length() >= MAX_FILE_SIZE){
                mCurrentLogFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(os);
        }
    }

    private void closeOutputStream(OutputStream os){
        if(os != null){
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cached file is reused until it is cleared or becomes unwritable. Returns null when the
     * log directory cannot be created, and writeDataToFile then discards the item.
     */
    private File getLogFile(){
        if(mCurrentLogFile == null || !mCurrentLogFile.canWrite()) {
            String parentDirsPath = mInstance.filesDirPath  + LOG_DIR_PATH;
            if(parentDirsExist(parentDirsPath)){
                mCurrentLogFile = getRightLogFile(parentDirsPath);
            }else{
                return null;
            }
        }
        return mCurrentLogFile;
    }

    private boolean parentDirsExist(String parentDirs){
        boolean result = false;
        if(!TextUtils.isEmpty(parentDirs)){
            File file = new File(parentDirs);
            if(file.exists()){
                result = true;
            }else{
                boolean mkResult = file.mkdirs();
                if(mkResult){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * log.0 is used while it is below the limit; otherwise log.1 is used while it is below the
     * limit. When both are full, log.0 is deleted, log.1 is renamed to log.0 and an empty log.1 is
     * created, so log.0 always holds the older lines.
     */
    private File getRightLogFile(String parentDirs){
        File file = new File(parentDirs, LOG_FILE_NAME_FIRST);
        boolean result = isLogFileValid(file);

        if(result){
            return file;
        }else{
            file = new File(parentDirs, LOG_FILE_NAME_SECOND);
            result = isLogFileValid(file);
            if(!result){
                File fileFirst = new File(parentDirs, LOG_FILE_NAME_FIRST);
                if(isFileOverSize(fileFirst) && isFileOverSize(file)){
                    fileFirst.delete();
                    file.renameTo(fileFirst);
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        file = null;
                    }
                }
            }
            return file;
        }
    }

    private boolean isFileOverSize(File f){
        return f != null && f.exists() && f.length() >= MAX_FILE_SIZE;
    }

    /**
     * Creates the file if it is missing; it counts as valid only when it exists and is smaller
     * than MAX_FILE_SIZE.
     */
    private boolean isLogFileValid(File file) {
        boolean result = false;
        if (file != null) {
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return result;
                }
            }
            if(file.exists() && file.length()< MAX_FILE_SIZE){
                result = true;
            }
        }
        return result;
    }
}
