/*
 * Keeps timestamped log lines in a fixed set of rotating files in one directory and can pack them
 * into a zip archive. logToSd asks getCurrentLogFile for a file with room, then appends one line
 * to it. The chosen file is cached in mCurrentLogFile and reused until it reaches the size limit.
 * Slot files are named prefix_i.log, and once every slot is full the least recently written one is
 * emptied. getLogZipFile deletes any old archive, then zips only the files matching the log prefix
 * and suffix.
 */
package com.ximalaya.ting.android.xmutil;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.logger.LoggerKeeper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LoggerFileKeeper implements LoggerKeeper {
    private SimpleDateFormat mDateFormat;
    private File mCurrentLogFile;

    private String mLogFileDirPath;
    private String mLogFilePrefix;
    private String mLogFileSuffix;
    private String mZipFileName;

    /**
     * Number of slot files, so with the default 3 the names run from prefix_0.log to prefix_2.log.
     */
    public int maxFileNumSize;
    /**
     * Compared directly with File.length(), so the value is in bytes.
     */
    public int perFileMaxSizeMB;
    public int bufferSize;

    public LoggerFileKeeper(String logFileDirPath) {
        // With this constructor the logs and the archive use different names, for example
        // XmUtil_Logger_Info_0.log and XmUtil_Logger_All.zip.
        this(logFileDirPath, "XmUtil_Logger_Info", "XmUtil_Logger_All");
    }

    public LoggerFileKeeper(String logFileDirPath, String filePredix) {
        this(logFileDirPath, filePredix, filePredix);
    }

    public LoggerFileKeeper(String logFileDirPath, String filePredix, String zipFilePrefix) {
        AppMethodBeat.i(4241);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        maxFileNumSize = 3;
        bufferSize = DEFAULT_BUFFER_SIZE;
        // This is 10485760 bytes, the size at which a file counts as full.
        perFileMaxSizeMB = 10 * 1024 * 1024;
        mLogFileSuffix = ".log";

        mLogFileDirPath = logFileDirPath;
        // The underscore comes before the slot index, so getCurrentLogFile and the prefix filter
        // in toZip both match names like prefix_0.log.
        this.mLogFilePrefix = filePredix + "_";

        mZipFileName = zipFilePrefix + ".zip";
        AppMethodBeat.o(4241);
    }

    public static final int DEFAULT_BUFFER_SIZE = 8192;

    private void toZip(File[] filesArray, OutputStream outputStream, String preFix, String suffix) {
        AppMethodBeat.i(4279);
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(outputStream);
            int len;
            for (File file : filesArray) {
                if (file == null) {
                    continue;
                }
                // The prefix and suffix checks keep the archive itself (.zip) and unrelated files
                // in the directory out of the zip.
                if (!file.getName().startsWith(preFix)) {
                    continue;
                }
                if (!file.getName().endsWith(suffix)) {
                    continue;
                }
                byte[] buf = new byte[bufferSize];
                zos.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream in = new FileInputStream(file);
                try {
                    while ((len = in.read(buf)) != -1) {
                        zos.write(buf, 0, len);
                    }
                    zos.closeEntry();
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            // An exception here stops zipping and is only printed, so the caller still gets back a
            // partial or empty archive.
            e.printStackTrace();
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(4279);
        }
    }

    @Override
    public boolean delLogZipFile() {
        AppMethodBeat.i(4276);
        // Returns false both when there is nothing to delete and when the paths are not set, so
        // false does not mean a delete failed.
        if (TextUtils.isEmpty(mLogFileDirPath) || TextUtils.isEmpty(mZipFileName)) {
            AppMethodBeat.o(4276);
            return false;
        }

        File logZipFile = new File(mLogFileDirPath, mZipFileName);
        if (logZipFile.exists()) {
            boolean res = logZipFile.delete();
            AppMethodBeat.o(4276);
            return res;
        }

        AppMethodBeat.o(4276);
        return false;
    }

    /**
     * 获取当前日志文件
     */
    public File getCurrentLogFile(File logFileDir) throws IOException {
        AppMethodBeat.i(4258);
        if (logFileDir == null) {
            AppMethodBeat.o(4258);
            return null;
        }
        // The cached file is reused without scanning again while it exists and is under the size
        // limit.
        if (mCurrentLogFile != null && mCurrentLogFile.exists() && mCurrentLogFile.length() < perFileMaxSizeMB) {
            AppMethodBeat.o(4258);
            return mCurrentLogFile;
        }
        File currentLogFile = null;
        File oldestLogFile = null;
        // Takes the first slot that is missing, which it creates, or the first that is under the
        // limit. While looking, it remembers the full slot with the oldest lastModified. With the
        // defaults, if _0 is full and _1 is missing, _1 is created and used.
        for (int i = 0; i < maxFileNumSize; i++) {
            String name = mLogFilePrefix + i + mLogFileSuffix;
            currentLogFile = new File(logFileDir, name);
            if (currentLogFile.exists()) {
                if (currentLogFile.length() < perFileMaxSizeMB) {
                    break;
                } else {
                    if (oldestLogFile == null) {
                        oldestLogFile = currentLogFile;
                    } else if (currentLogFile.lastModified() < oldestLogFile.lastModified()) {
                        oldestLogFile = currentLogFile;
                    }
                }
            } else {
                if (!currentLogFile.getParentFile().exists()) {
                    currentLogFile.getParentFile().mkdirs();
                }
                currentLogFile.createNewFile();
                break;
            }
            // Reset so that a loop that ends without a break leaves null, which tells the next
            // step that every slot was full.
            currentLogFile = null;
        }
        // If all slots are full, the oldest one is deleted and recreated empty. If maxFileNumSize
        // is 0, both values stay null and null is returned.
        if (currentLogFile == null && oldestLogFile != null) {
            oldestLogFile.delete();
            oldestLogFile.createNewFile();
            currentLogFile = oldestLogFile;
        }
        mCurrentLogFile = currentLogFile;
        AppMethodBeat.o(4258);
        return mCurrentLogFile;
    }

    /**
     * 获取所有日志文件的压缩包
     */
    @Override
    public File getLogZipFile() throws FileNotFoundException {
        AppMethodBeat.i(4265);
        if (TextUtils.isEmpty(mLogFileDirPath)) {
            AppMethodBeat.o(4265);
            return null;
        }
        try {
            // The old archive is removed first so the new one is built from the current files
            // only.
            delLogZipFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File logFileDir = new File(mLogFileDirPath);
        File[] files = logFileDir.listFiles();
        File logZipFile = new File(logFileDir.getAbsolutePath(), mZipFileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(logZipFile);
            toZip(files, fileOutputStream, mLogFilePrefix, mLogFileSuffix);
        } catch (FileNotFoundException e) {
            // Rethrown so the caller knows the archive file could not be opened.
            throw e;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(4265);
        }
        return logZipFile;
    }

    /**
     * 写入日志
     *
     * @return 是否写入成功
     */
    @Override
    public boolean logToSd(String log) throws Throwable {
        AppMethodBeat.i(4252);
        if (TextUtils.isEmpty(mLogFileDirPath)) {
            AppMethodBeat.o(4252);
            return false;
        }
        File logFileDir = new File(mLogFileDirPath);
        if (!logFileDir.exists()) {
            logFileDir.mkdirs();
        }
        // The directory is checked here so logToSd throws a clear message instead of failing later
        // inside getCurrentLogFile.
        if (!logFileDir.canWrite()) {
            Throwable throwable = new Exception("mLogFileDirPath:" + mLogFileDirPath + ",cannot write!!!");
            AppMethodBeat.o(4252);
            throw throwable;
        }

        File currentLogFile = getCurrentLogFile(logFileDir);
        if (currentLogFile == null || !currentLogFile.exists()) {
            Throwable throwable = new Exception("mLogFileDirPath:" + mLogFileDirPath + ",do not find a log file can write!!!");
            AppMethodBeat.o(4252);
            throw throwable;
        }

        PrintWriter writer = null;
        try {
            String time = mDateFormat.format(System.currentTimeMillis());
            writer = new PrintWriter(new FileWriter(currentLogFile, true));
            // The timestamp is updated on every write, because rotation picks the file with the
            // oldest lastModified as the one to overwrite.
            currentLogFile.setLastModified(System.currentTimeMillis());
            // The FileWriter opens in append mode, and each entry is one line: the time, a tab,
            // then the message.
            writer.println(time + "\t" + log);
        } finally {
            if (writer != null)
                writer.close();
            AppMethodBeat.o(4252);
        }
        return true;
    }


}
