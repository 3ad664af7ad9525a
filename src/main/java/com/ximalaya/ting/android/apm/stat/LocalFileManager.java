/*
 * Buffers APM statistic records on disk in fixed time windows, cleans up and zips earlier windows,
 * and packages the whole store for upload. Writes, deletes, window cleanup and dumps are posted as
 * messages to one HandlerThread created in init, so they run one after another on that thread;
 * zipFileForShare is the exception and runs on the caller's thread. Records go to
 * mDir/<window>/<type>/<process>/<subType>/<sessionId> through ApmFile objects cached in mMmfMap.
 * When the window index changes, the previous window directory is pruned and, if network_capture
 * data survives, zipped to <window>.zip, with the oldest zips removed once they pass 10 MB in
 * total. init must run first: until then storeData drops data and the other enqueue methods return
 * without doing anything.
 */
package com.ximalaya.ting.android.apm.stat;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ximalaya.ting.android.apm.ApmFileUtil;
import com.ximalaya.ting.android.apm.ProcessUtils;
import com.ximalaya.ting.android.apm.XmApm;
import com.ximalaya.ting.android.apm.upload.DumpFileStateTrace;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LocalFileManager {
    private static final String TAG = "LocalFileManager";
    private static final String APM_DIR_NAME = "xm_apm";
    private static final String APM_DUMP_FILE_NAME = "apm_dump";

    private static final int MSG_WRITE = 0;
    private static final int MSG_DELETE = 1;
    private static final int MSG_HANDLE_LAST_SESSION_DATA = 2;
    private static final int MSG_DUMP_FILE = 3;
    /**
     * Cap on the combined size of the .zip files directly in mDir; reaching it makes deleteOldZip
     * remove the oldest window zips.
     */
    private static final long MAX_LOCAL_FILE_SIZE = 10 * 1024 * 1024;
    /**
     * Sentinel for "no window written yet". mCurrentWriteTimestamp starts at this value, so the
     * first roll-over in getMemoryMapFile does not try to finish a previous window.
     */
    public static final long INVALID_DIR_TIMESTAMP = -1;


    /**
     * Null until init runs. Every public enqueue method checks it and returns early while it is
     * null.
     */
    private Handler mHandler;
    private File mDir;
    /**
     * Destination for dump zips. It is kept apart from mDir, so dump output is never picked up by
     * the zip listings of mDir.
     */
    private File mDumpDir;
    private Context mContext;

    /**
     * Volatile because storeData reads it on callers' threads while init sets it inside a
     * synchronized method. It is set only after mHandler exists.
     */
    private volatile boolean hasInit;
    /**
     * Window length in milliseconds. It is static and non-final, and init overwrites it with 5
     * minutes when zipping is requested and 60 otherwise. getFileTimestamp divides the clock by
     * it, so windows are numbered by index, not stamped with a time.
     */
    private static long INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(60);
    /**
     * Index of the window currently being written. getMemoryMapFile compares it to detect a
     * roll-over, and deleteInternal uses it as the upper bound when it picks window directories.
     */
    private volatile long mCurrentWriteTimestamp = -1;

    /**
     * Recreated for each upload in dumpFile and cleared by the upload callbacks or on zip failure.
     * The field is package-visible and shared across threads.
     */
    CountDownLatch countDownLatch;

    /**
     * Longest time, 600,000 ms (10 minutes), that the writer thread blocks waiting for an upload
     * callback when openWaitControl is on.
     */
    public long waitTimeOut = 10 * 60 * 1000L;

    /**
     * When true, dumpFile blocks the writer thread until the upload reports back or times out, so
     * queued writes wait behind the upload.
     */
    public boolean openWaitControl = true;


    /**
     * Keyed by the absolute session-file path. It is used only on the writer thread and is cleared
     * whenever the window changes, because cached files point into the old window directory.
     */
    private Map<String, ApmFile> mMmfMap = new HashMap<>();

    /**
     * Carries one dump request from dumpZipFile to the writer thread.
     */
    private class UploadLogEntry {
        UploadLogEntry(String uploadKey, String filePath, XmApm.IDumpFileListener iDumpFileListener, boolean isForceUpload) {
            this(uploadKey, filePath, iDumpFileListener, isForceUpload, DumpFileStateTrace.createStateTraceId());
        }

        @Override
        public String toString() {
            return "UploadLogEntry{" +
                    "uploadKey='" + uploadKey + '\'' +
                    ", iDumpFileListener=" + iDumpFileListener +
                    ", isForceUpload=" + isForceUpload +
                    ", filePath='" + mFilePath + '\'' +
                    ", dumpStateTraceId='" + dumpStateTraceId + '\'' +
                    '}';
        }

        UploadLogEntry(String uploadKey, String filePath, XmApm.IDumpFileListener iDumpFileListener, boolean isForceUpload, String dumpStateTraceId) {
            this.uploadKey = uploadKey;
            this.iDumpFileListener = iDumpFileListener;
            this.isForceUpload = isForceUpload;
            this.mFilePath = filePath;
            this.dumpStateTraceId = dumpStateTraceId;
        }

        String uploadKey;
        XmApm.IDumpFileListener iDumpFileListener;
        boolean isForceUpload;
        /**
         * Optional extra path to include in the dump. When it is empty, only the contents of mDir
         * are zipped.
         */
        String mFilePath;

        /**
         * Identifies this dump in the stage and error reports sent to DumpFileStateTrace.
         */
        String dumpStateTraceId;
    }

    /**
     * Payload for MSG_WRITE and MSG_DELETE. The delete path uses only type and subType.
     */
    private class WriteEntry {
        WriteEntry(String type, String subType, AbsStatData data) {
            this.type = type;
            this.subType = subType;
            this.data = data;
        }

        String type;
        String subType;
        AbsStatData data;
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, so the four known codes are handled
     * before any Message callback. Other codes fall through to normal Handler dispatch.
     */
    private class WriterHandler extends Handler {
        WriterHandler(Looper looper) {
            super(looper);
        }

        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_DELETE:
                    WriteEntry writeEntry = (WriteEntry) msg.obj;
                    if (writeEntry != null) {
                        deleteInternal(writeEntry);
                    }
                    break;
                case MSG_WRITE:
                    writeEntry = (WriteEntry) msg.obj;
                    if (writeEntry != null) {
                        writeInternal(writeEntry);
                    }
                    break;
                case MSG_HANDLE_LAST_SESSION_DATA:
                    // The Boolean was autoboxed by handleLastSessionFile.
                    if (msg.obj instanceof Boolean) {
                        handleLastAppStartFile((boolean) msg.obj);
                    }
                    break;
                case MSG_DUMP_FILE:
                    if (msg.obj != null && msg.obj instanceof UploadLogEntry) {
                        UploadLogEntry entry = (UploadLogEntry) msg.obj;
                        dumpFile(entry);
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }

        }
    }

    private LocalFileManager() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final LocalFileManager INSTANCE = new LocalFileManager();
    }

    public static LocalFileManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void init(Context context, boolean isNeedZip) {
        init(context, isNeedZip, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public synchronized void init(Context context, boolean isNeedZip, int priority) {
        if (hasInit) {
            return;
        }

        mContext = context;
        // External app storage is used when it is mounted or not removable. getExternalFilesDir
        // can still return null, which the next check covers by falling back to internal files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            mDir = context.getExternalFilesDir(APM_DIR_NAME);
            mDumpDir = context.getExternalFilesDir(APM_DUMP_FILE_NAME);
        } else {
            mDir = new File(mContext.getFilesDir(), APM_DIR_NAME);
            mDumpDir = new File(mContext.getFilesDir(), APM_DUMP_FILE_NAME);
        }

        if (mDir == null || mDumpDir == null) {
            mDir = new File(mContext.getFilesDir(), APM_DIR_NAME);
            mDumpDir = new File(mContext.getFilesDir(), APM_DUMP_FILE_NAME);
        }
        // Must be set before any write computes a window. For example, with isNeedZip true a clock
        // of 1,000,000,000 ms gives window 1,000,000,000 / 300,000 = 3333.
        if (isNeedZip) {
            INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(5);
        } else {
            INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(60);
        }
        HandlerThread thread = new HandlerThread("apm-file-writer-thread", priority);
        thread.start();
        mHandler = new WriterHandler(thread.getLooper());
        // Only the main process (whose process name equals the package name) queues cleanup of
        // earlier windows. handleTimeStampFile repeats this check.
        if (TextUtils.equals(ProcessUtils.getProcessName(), mContext.getPackageName())) {
            // Posting works here because mHandler was assigned just above, even though hasInit is
            // still false.
            getInstance().handleLastSessionFile(false);
        }
        // Set last, so storeData enqueues only after the handler and directories are ready.
        hasInit = true;
    }

    /**
     * Posts a request for the writer thread to finish every window directory older than the
     * current window.
     */
    public void handleLastSessionFile(boolean fromLaunch) {
        if (mHandler == null) {
            return;
        }
        Message message = mHandler.obtainMessage();
        message.what = MSG_HANDLE_LAST_SESSION_DATA;
        message.obj = fromLaunch;
        mHandler.sendMessage(message);
    }


    /**
     * Returns at once and does the write on the writer thread. Before init the record is silently
     * dropped.
     */
    public void storeData(String type, String subType, AbsStatData data) {
        if (!hasInit) {
            return;
        }

        if (mHandler == null) {
            return;
        }
        WriteEntry entry = new WriteEntry(type, subType, data);
        Message message = mHandler.obtainMessage();
        message.what = MSG_WRITE;
        message.obj = entry;
        mHandler.sendMessage(message);
    }

    /**
     * Serializes the record and appends it as one line. Exceptions are printed and swallowed, so
     * one bad record does not stop the writer thread.
     */
    private synchronized void writeInternal(WriteEntry entry) {
        if (entry == null || entry.data == null) {
            return;
        }

        ApmFile hostFile = getMemoryMapFile(entry);
        try {
            hostFile.writeLine(entry.data.serialize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the ApmFile for an entry and rolls windows. For example, with 60-minute windows,
     * crossing an hour boundary moves the index from N to N+1. The code then saves N+1 with the
     * session id, finishes window N via handleTimeStampFile and clears the cache.
     */
    private ApmFile getMemoryMapFile(WriteEntry entry) {
        long time = getFileTimestamp();
        if (time != mCurrentWriteTimestamp) {
            Logger.i(TAG, "fileTimestamp != mCurrentWriteTimestamp " + time + "  " + mCurrentWriteTimestamp);
            XmApm.getInstance().saveLastTimestamp(time, XmLogger.Control.getSessionId());
            if (mCurrentWriteTimestamp != INVALID_DIR_TIMESTAMP) {
                handleTimeStampFile(mCurrentWriteTimestamp);
            }
            mCurrentWriteTimestamp = time;
            // Cached ApmFile instances point at the old window's paths, so they are dropped here.
            mMmfMap.clear();
        }
        File timestampDir = new File(mDir, String.valueOf(time));
        if (!timestampDir.exists()) {
            timestampDir.mkdir();
        }

        // The result is mDir/<window>/<type>/<processName>/<subType>. mkdirs creates it as a
        // directory, and the session file goes inside it.
        String outputFilename = generateDirFilename(timestampDir, entry.type, entry.subType);
        File file = new File(outputFilename);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file is named after the logging session id, so each session writes its own file per
        // subType.
        file = new File(outputFilename, "" + XmLogger.Control.getSessionId());
        ApmFile apmFile = mMmfMap.get(file.getAbsolutePath());
        if (apmFile == null) {
            apmFile = new ApmFile(file.getAbsolutePath(), entry.subType);
            mMmfMap.put(file.getAbsolutePath(), apmFile);
        } else {
            // The cached instance is reused only while its companion file (suffix .0, or .0a for
            // network_capture) still exists. If that file is gone, for example after a MSG_DELETE
            // removed the folder, the old instance is cleared and a fresh one is created.
            File normalFile;
            if ("network_capture".equals(entry.subType)) {
                normalFile = new File(file.getAbsolutePath() + ".0a");
            } else {
                normalFile = new File(file.getAbsolutePath() + ".0");
            }
            if (!normalFile.exists()) {
                apmFile.clear();
                apmFile = new ApmFile(file.getAbsolutePath(), entry.subType);
                mMmfMap.put(file.getAbsolutePath(), apmFile);
            }
        }

        return apmFile;
    }

    private String generateDirFilename(File dir, String type, String subType) {
        // Example: window dir 3333, type perf, subType fps gives .../3333/perf/<processName>/fps.
        return dir.getAbsolutePath() + File.separator + type + File.separator + ProcessUtils.getProcessName() + File.separator + subType;
    }

    /**
     * listFiles is called only for the filter's side effect. Every directory whose name parses as
     * a number below the current window index is finished through handleTimeStampFile.
     */
    private void handleLastAppStartFile(final boolean isAppStart) {
        final long currentFileTimestamp = getFileTimestamp();
        mDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                File file = new File(dir, name);
                if (!file.isDirectory()) {
                    return false;
                }

                long dirTimestamp = -1;
                try {
                    // Names that are not numbers are skipped. The zips and the lock file are plain
                    // files, so the directory check above has already excluded them.
                    dirTimestamp = Long.valueOf(name);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if (dirTimestamp < currentFileTimestamp) {
                    handleTimeStampFile(dirTimestamp);
                    return true;
                } else {
                    return false;
                }

            }
        });

    }


    /**
     * Prunes a finished window, only in the main process. It walks type, process and subType
     * levels and deletes empty or non-directory entries. A subType directory with content survives
     * only if its name contains network_capture; every other subType directory is deleted. Parents
     * left empty are then removed bottom-up, and whatever survives is zipped.
     */
    private void handleTimeStampFile(long time) {
        if (mContext != null && TextUtils.equals(mContext.getPackageName(), ProcessUtils.getProcessName())) {
            File timestampFile = new File(mDir, time + "");
            boolean hasPreSampleData = false;
            if (timestampFile.exists() && timestampFile.isDirectory()) {
                Logger.i(TAG, "handleLastTimeStampFile path : " + timestampFile.getAbsolutePath());
                File[] typeList = timestampFile.listFiles();
                if (typeList != null && typeList.length != 0) {
                    for (File typeFile : typeList) {
                        String fileName = typeFile.getName();
                        Logger.i(TAG, "handleLastTimeStampFile handle file type ");
                        // Only entries that no longer exist take this branch. An existing plain
                        // file at this level goes to the else branch, where listFiles returns null
                        // and the file is deleted as empty.
                        if (!typeFile.exists() && !typeFile.isDirectory()) {
                            Logger.i(TAG, "handleLastTimeStampFile typeFile not exists or not a directory ");
                            if (typeFile.exists() && !typeFile.isDirectory()) {
                                ApmFileUtil.deleteFolder(typeFile);
                            }
                            continue;
                        } else {
                            File[] processList = typeFile.listFiles();
                            if (processList == null || processList.length == 0) {
                                ApmFileUtil.deleteFolder(typeFile);
                                Logger.i(TAG, "handleLastTimeStampFile delete typeFile ");
                                continue;
                            }
                            for (File processFile : processList) {
                                if (!processFile.exists() || !processFile.isDirectory()) {
                                    //文件夹异常的话，要进行删除。
                                    Logger.i(TAG, "handleLastTimeStampFile processDir path  not exists or not a directory");
                                    if (processFile.exists() && !processFile.isDirectory()) {
                                        ApmFileUtil.deleteFolder(processFile);
                                    }
                                    continue;
                                }

                                File[] subTypeFileList = processFile.listFiles();
                                if (subTypeFileList == null || subTypeFileList.length == 0) {
                                    Logger.i(TAG, "handleLastTimeStampFile subTypeList==null or subTypeList" +
                                            ".length==0  deleteFolder");
                                    ApmFileUtil.deleteFolder(processFile);
                                    continue;
                                }

                                for (File subTypeFile : subTypeFileList) {
                                    if (!subTypeFile.exists() || !subTypeFile.isDirectory()) {
                                        //文件夹异常的话，要进行删除。
                                        Logger.i(TAG, "handleLastTimeStampFile subtypeFile path  not exists or not a directory");
                                        if (subTypeFile.exists() && !subTypeFile.isDirectory()) {
                                            ApmFileUtil.deleteFolder(subTypeFile);
                                        }
                                        continue;
                                    }

                                    File[] subTypeFiles = subTypeFile.listFiles();
                                    if ((subTypeFiles == null || subTypeFiles.length == 0)) {
                                        Logger.i(TAG, "handleLastTimeStampFile subTypeFileList==null or subTypeFileList" +
                                                ".length==0");
                                        ApmFileUtil.deleteFolder(subTypeFile);
                                    } else {
                                        // Surviving network_capture data is what triggers the zip
                                        // step below.
                                        if (subTypeFile.getName().contains("network_capture")) {
                                            hasPreSampleData = true;
                                        } else {
                                            ApmFileUtil.deleteFolder(subTypeFile);
                                        }
                                    }

                                }
                                // The directory is listed again after the deletions above, so a
                                // process directory emptied by them is removed too.
                                File[] subTypeFileList1 = processFile.listFiles();
                                if (subTypeFileList1 != null && subTypeFileList1.length == 0) {
                                    ApmFileUtil.deleteFolder(processFile);
                                }


                            }

                            File[] processFileList = typeFile.listFiles();
                            if (processFileList != null && processFileList.length == 0) {
                                ApmFileUtil.deleteFolder(typeFile);
                            }

                        }

                    }

                    // Same re-check one level up. A window left with no type directories is
                    // removed outright.
                    File[] typeList1 = timestampFile.listFiles();
                    if (typeList1 != null && typeList1.length == 0) {
                        ApmFileUtil.deleteFolder(timestampFile);
                    }

                } else {
                    Logger.i(TAG, "handleLastTimeStampFile typeList is null or length=0");
                    // An empty window directory is deleted, and the return skips zipping.
                    ApmFileUtil.deleteFolder(timestampFile);
                    Logger.i(TAG, "handleLastTimeStampFile delete dir " + timestampFile.getAbsolutePath());
                    return;
                }
            } else {
                // A plain file whose name matches the window number is removed.
                if (timestampFile.exists() && !timestampFile.isDirectory()) {
                    ApmFileUtil.deleteFolder(timestampFile);
                }

                Logger.i(TAG, timestampFile.getAbsolutePath() +
                        " exists : " + timestampFile.exists() + " isDirectory : " +
                        timestampFile.isDirectory());
                return;
            }

            if (hasPreSampleData) {
                Logger.i(TAG, "handleLastTimeStampFile hasPreSampleData is true , start zip file ");
                // The zip sits beside the window directories as <window>.zip, which is the name
                // pattern deleteOldZip parses.
                String fileZipPath = timestampFile.getAbsolutePath() + ".zip";
                try {
                    ApmFileUtil.zip(timestampFile.getAbsolutePath(), fileZipPath);
                    //压缩成功后删除文件夹
                    ApmFileUtil.deleteFolder(timestampFile);

                    File file = new File(fileZipPath);
                    // A zero-length zip holds nothing useful and is deleted.
                    if (file.length() == 0) {
                        file.delete();
                    }

                    // Example: if the zips now total 12 MB, deleteOldZip(12 MB) deletes the oldest
                    // window zips until the total is below 10 MB.
                    long fileSize = ApmFileUtil.getZipFileSizeInDir(mDir);
                    Logger.i(TAG, "zipFileSize : " + fileSize);
                    if (fileSize >= MAX_LOCAL_FILE_SIZE) {
                        deleteOldZip(fileSize);
                    }
                    Logger.i(TAG, "handleLastTimeStampFile zip file success  , zip file path : " + fileZipPath);
                } catch (Exception e) {
                    Logger.i(TAG, "handleLastTimeStampFile zip file error  , error exception  : " + e);
                    e.printStackTrace();
                }
            } else {
                Logger.i(TAG, "handleLastTimeStampFile hasPreSampleData is false");
            }
        }
    }

    /**
     * For every window directory whose index is not above the current one, deletes the
     * type/process/subType folder for the current process. The loop stops (break) at the first
     * listed window where that folder or the window itself is missing, so later windows in
     * listFiles order are not visited.
     */
    private void deleteInternal(WriteEntry entry) {
        Logger.i(TAG, "deleteInternal " + entry.type + " " + entry.subType);
        if (mDir == null) {
            return;
        }
        if (mDir.exists() && mDir.isDirectory()) {
            File[] processes = mDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    File file = new File(dir, name);
                    if (!file.isDirectory()) {
                        return false;
                    }

                    // A name that fails to parse keeps -1, which is never above
                    // mCurrentWriteTimestamp, so non-numeric directories pass this filter as well.
                    long poccessTime = -1;
                    try {
                        poccessTime = Long.valueOf(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return poccessTime <= mCurrentWriteTimestamp;
                }
            });
            if (processes == null || processes.length == 0) {
                return;
            }

            for (File process : processes) {
                if (!process.exists()) {
                    break;
                }
                String outputFilename = generateDirFilename(process, entry.type, entry.subType);
                Logger.i(TAG, "outputFilename : " + outputFilename);
                File file = new File(outputFilename);
                if (!file.exists() || !file.isDirectory()) {
                    break;
                }

                Logger.i(TAG, "clear folder : " + file.getAbsolutePath());
                ApmFileUtil.deleteFolder(file);
            }
        }
    }


    /**
     * Same as the overload below, with a newly generated trace id.
     */
    public void dumpZipFile(XmApm.IDumpFileListener iDumpFileListener, String xmLogUploadKey, String filePath, boolean isForceUpload) {
        dumpZipFile(iDumpFileListener, xmLogUploadKey, filePath, isForceUpload, DumpFileStateTrace.createStateTraceId());
    }

    /**
     * 普通文件采样dump
     */
    public void dumpZipFile(XmApm.IDumpFileListener iDumpFileListener, String xmLogUploadKey, String filePath, boolean isForceUpload, String dumpStateTraceId) {
        // Before init, nothing is queued and the listener is never called.
        if (mHandler == null) {
            return;
        }

        UploadLogEntry uploadLogEntry = new UploadLogEntry(xmLogUploadKey, filePath, iDumpFileListener, isForceUpload, dumpStateTraceId);
        Message message = mHandler.obtainMessage();
        message.what = MSG_DUMP_FILE;
        message.obj = uploadLogEntry;
        mHandler.sendMessage(message);
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public String zipFileForShare() {
        if (mDir == null || !mDir.exists()) {
            return "";
        }
        if (mDumpDir == null || !mDumpDir.exists()) {
            mDumpDir = mContext.getExternalFilesDir(APM_DUMP_FILE_NAME);
        }

        File zipFile = new File(mDumpDir, "dump-share-apm" + ".zip");
        try {
            boolean zip = ApmFileUtil.zip(mDir.getAbsolutePath(), zipFile.getAbsolutePath());
            if (zip) {
                return zipFile.getAbsolutePath();
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void dumpFile(UploadLogEntry entry) {
        if (entry == null) {
            return;
        }
        DumpFileStateTrace.onStart(entry.dumpStateTraceId, "compress", entry.mFilePath);
        Logger.i(TAG, "begin dumpFile,  uploadLogEntry = " + entry.toString() + " assignFilePath " + entry.mFilePath);

        final XmApm.IDumpFileListener iDumpFileListener = entry.iDumpFileListener;
        boolean isForceUpload = entry.isForceUpload;
        String xmLogUploadKey = entry.uploadKey;
        FileLock fileLock = null;
        try {
            //判断文件是否存在
            if (mDir == null || !mDir.exists()) {
                if (iDumpFileListener != null) {
                    iDumpFileListener.onError("file not exists");
                }
                // Each failure reports a distinct code to DumpFileStateTrace and the same message
                // to the listener. Codes used here: -20 missing dir, -21 locked, -22 I/O or
                // interrupt, -23 zip failure, -24 no log file, -25 timeout.
                DumpFileStateTrace.onError(entry.dumpStateTraceId, -20, "file not exists");
                Logger.i(TAG, "begin dumpFile, mDir is null ");
                return;
            }
            // Serves as a dump-in-progress marker. tryLock does not block and returns null when
            // another program already holds the lock.
            final String lockPath = mDir.getAbsolutePath() + File.separator + "lock";
            //判断是否已经在上传文件
            File lockFile = new File(lockPath);
            RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
            fileLock = randomAccessFile.getChannel().tryLock();

            if (fileLock == null) {
                if (iDumpFileListener != null) {
                    iDumpFileListener.onError("file lock by other");
                }
                DumpFileStateTrace.onError(entry.dumpStateTraceId, -21, "file lock by other");
                Logger.i(TAG, "file lock by other ");
                randomAccessFile.close();
                return;
            }

            String assignFilePath = entry.mFilePath;
            int logSwitchState = -1;
            if (!TextUtils.isEmpty(assignFilePath)) {
                // The code handles three outcomes. State 1 uploads the logger zip, state 0 adds a
                // "log switch" tip file, and any other value looks up the assigned path through
                // AssignFileManager. The value stays -1 when no path was given.
                logSwitchState = LoggerFileManager.checkIfUploadLoggerFile(assignFilePath, mContext);
                Logger.i(TAG, "logSwitchState " + logSwitchState);
                File file = null;
                if (logSwitchState == 1) {
                    if (Logger.sLoggerFileKeeper != null) {
                        file = Logger.sLoggerFileKeeper.getLogZipFile();
                    }
                    if (file == null || file.length() == 0) {
                        Logger.i(TAG, "upload log zip file is null");
                        // A placeholder tip file stands in for a missing or empty log zip. If even
                        // that cannot be made, the dump aborts with -24.
                        file = ApmFileUtil.getTipFile("not log file", mContext);
                        if (file == null) {
                            DumpFileStateTrace.onError(entry.dumpStateTraceId, -24, "upload log zip file is null");
                            if (iDumpFileListener != null) {
                                iDumpFileListener.onError("upload log zip file is null");
                            }
                            fileLock.channel().close();
                            return;
                        }
                    } else {
                        Logger.i(TAG, "upload log file" + file);
                    }
                } else if (logSwitchState == 0) {
                    //logger check
                    file = ApmFileUtil.getTipFile("log switch", mContext);
                } else {
                    file = AssignFileManager.checkFilePath(assignFilePath, mContext);
                }

                if (file != null) {
                    // The extra file is zipped into mDir/other.zip, so the full mDir zip below
                    // includes it.
                    File outputZipFile = new File(mDir, "other.zip");
                    if (!outputZipFile.exists()) {
                        outputZipFile.createNewFile();
                    }
                    Logger.i(TAG, " get assignFile path " + file.getAbsolutePath());
                    ApmFileUtil.zip(file.getAbsolutePath(), outputZipFile.getAbsolutePath());
                } else {
                    Logger.i(TAG, " not find file " + assignFilePath);
                }
            }

            // Listed before the dump zip is created. These window zips, plus other.zip, are
            // deleted after a successful upload unless the state is 0.
            final File[] zipList = mDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return !new File(dir, name).isDirectory() && name.endsWith(".zip");
                }
            });

            // Re-resolved because the directory may have been removed since init. If external
            // storage gives null, it falls back to internal files.
            if (mDumpDir == null || !mDumpDir.exists()) {
                mDumpDir = mContext.getExternalFilesDir(APM_DUMP_FILE_NAME);
                if (mDumpDir == null) {
                    mDumpDir = new File(mContext.getFilesDir(), APM_DUMP_FILE_NAME);
                    mDumpDir.mkdirs();
                }
            }
            // Using the current milliseconds in the name keeps successive dumps from overwriting
            // each other.
            File zipFile = new File(mDumpDir, "dump-" + System.currentTimeMillis() + ".zip");
            boolean zip = false;
            // The state 0 path uses the three-argument zip overload with other.zip as its extra
            // argument.
            if (logSwitchState == 0) {
                zip = ApmFileUtil.zip(mDir.getAbsolutePath(), zipFile.getAbsolutePath(), "other.zip");
            } else {
                zip = ApmFileUtil.zip(mDir.getAbsolutePath(), zipFile.getAbsolutePath());
            }
            if (!zip) {
                DumpFileStateTrace.onError(entry.dumpStateTraceId, -23, "file zip failure!");
                if (iDumpFileListener != null) {
                    iDumpFileListener.onError("file zip failure!");
                }
                // Releases any thread waiting on a latch left by a previous dump.
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                    countDownLatch = null;
                }
                Logger.i(TAG, " dumpZipFile method zip file fail");
                try {
                    fileLock.channel().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reports that the compress stage succeeded, before the upload begins.
            DumpFileStateTrace.onSuccess(entry.dumpStateTraceId, zipFile);
            if (zipFile.length() > 0) {
                Logger.i(TAG, " dumpZipFile method zip file success , file path : " + zipFile.getAbsolutePath() + " file length : " + zipFile.length());
                countDownLatch = new CountDownLatch(1);
                // the upload callbacks reset the field, so wait on this instance
                final CountDownLatch uploadLatch = countDownLatch;
                final int finalIsLoggerSwitchState = logSwitchState;
                // The lock stays held during the asynchronous upload and is released by whichever
                // callback runs.
                final FileLock finalFileLock = fileLock;
                XmApm.getInstance().uploadZipFile(xmLogUploadKey, isForceUpload, zipFile, entry.dumpStateTraceId, new XmApm.IDumpFileListener() {
                    @Override
                    public void onSuccess() {
                        // Local window zips are deleted only after a successful upload, and not
                        // when the dump carried only the log-switch tip.
                        if (finalIsLoggerSwitchState != 0) {
                            for (File f : zipList) {
                                if (f != null && f.exists()) {
                                    f.delete();
                                }
                            }
                        }
                        if (finalIsLoggerSwitchState == 1) {
                            LoggerFileManager.deleteLoggerZipFile();
                        }
                        if (iDumpFileListener != null) {
                            iDumpFileListener.onSuccess();
                        }

                        try {
                            finalFileLock.channel().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        uploadLatch.countDown();
                        // The field is cleared only if it still refers to this upload's latch, so
                        // a latch created by a later dump is left alone.
                        if (countDownLatch == uploadLatch) {
                            countDownLatch = null;
                        }
                        Logger.i(TAG, " dumpZipFile method upload file success ");
                    }

                    @Override
                    public void onError(String error) {
                        if (iDumpFileListener != null) {
                            iDumpFileListener.onError(error);
                        }
                        try {
                            finalFileLock.channel().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        uploadLatch.countDown();
                        if (countDownLatch == uploadLatch) {
                            countDownLatch = null;
                        }
                        Logger.i(TAG, " dumpZipFile method upload file fail :  " + error);
                    }
                });

                if (openWaitControl) {
                    try {
                        // Blocks the writer thread for up to waitTimeOut. If it times out, the
                        // code reports -25 and closes the lock channel itself.
                        if (!uploadLatch.await(waitTimeOut, TimeUnit.MILLISECONDS)) {
                            DumpFileStateTrace.onError(entry.dumpStateTraceId, -25, "file upload timeout failure!");
                            if (iDumpFileListener != null) {
                                iDumpFileListener.onError("file upload timeout failure!");
                            }
                            if (fileLock != null) {
                                try {
                                    fileLock.channel().close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        DumpFileStateTrace.onError(entry.dumpStateTraceId, -22, e.getMessage());
                        if (iDumpFileListener != null) {
                            iDumpFileListener.onError(e.getMessage());
                        }
                        if (fileLock != null) {
                            try {
                                fileLock.channel().close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            } else {
                // An empty dump zip is treated as success with nothing to upload. Local zips are
                // cleaned up just as after an upload, and the lock is released.
                if (logSwitchState == 1) {
                    LoggerFileManager.deleteLoggerZipFile();
                }
                if (logSwitchState != 0) {
                    for (File f : zipList) {
                        if (f != null && f.exists()) {
                            f.delete();
                        }
                    }
                }
                try {
                    fileLock.channel().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (iDumpFileListener != null) {
                    iDumpFileListener.onSuccess();
                }
                Logger.i(TAG, " dumpZipFile length 0 ");

            }

        } catch (IOException e) {
            // Covers I/O failures from the lock file, createNewFile and zipping.
            DumpFileStateTrace.onError(entry.dumpStateTraceId, -22, e.getMessage());
            Logger.i(TAG, " dumpZipFile method dump file fail " + e);
            e.printStackTrace();
            if (iDumpFileListener != null) {
                iDumpFileListener.onError(e.getMessage());
            }
            if (fileLock != null) {
                try {
                    fileLock.channel().close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns a window index. With 60-minute windows, 7,200,000 ms and 10,799,999 ms both give 2,
     * and 10,800,000 ms gives 3.
     */
    private long getFileTimestamp() {
        return System.currentTimeMillis() / INTERVAL_NEW_FILE;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void deleteOldZip(long maxFileSize) {

        Logger.i(TAG, "call deleteOldZip");

        if (mDir == null) {
            return;
        }
        File[] fileList = mDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return !TextUtils.isEmpty(name) && name.endsWith(".zip");
            }
        });
        List<Long> timeList = new ArrayList<>();
        if (fileList == null) {
            return;
        }
        for (File file : fileList) {
            try {
                if (file.getName().startsWith("other")) {
                    file.delete();
                } else {
                    String zipFileName = file.getName();
                    int index = zipFileName.lastIndexOf(".zip");
                    // The part before .zip must be a window number. Other names throw
                    // NumberFormatException and are skipped.
                    timeList.add(Long.valueOf(zipFileName.substring(0, index)));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        long deleteFileSize;
        File deleteFile;
        // Ascending order puts the oldest windows first, because indexes grow with time.
        Collections.sort(timeList);
        for (long fileTime : timeList) {
            deleteFile = new File(mDir, fileTime + ".zip");
            if (deleteFile.exists()) {
                deleteFileSize = deleteFile.length();
                // The size is subtracted only when the delete succeeds, so a file that could not
                // be deleted does not count toward the reduction.
                if (deleteFile.delete()) {
                    Logger.i(TAG, deleteFile.getAbsolutePath() + " deleted");
                    maxFileSize -= deleteFileSize;
                }

            }

            if (maxFileSize < MAX_LOCAL_FILE_SIZE) {
                break;
            }
        }
    }
}
