/*
 * Writes each formatted line to a file in a given directory, and asks a FileNameGenerator for the
 * file name on every write. doPrintln first makes sure the directory exists. It then reopens the
 * writer if the generated file differs from the open one or that file has vanished, and finally
 * appends the line and flushes. It runs under the printer lock taken by AsyncStringPrinter, so its
 * fields need no further locking.
 */
package com.cmcm.xiaobao.phone.commons.log.printer;

import android.util.Log;

import com.cmcm.xiaobao.phone.commons.log.generator.FileNameGenerator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件输出器<br>
 *     - 异步<br>
 *     - 文件名使用{@link FileNameGenerator#generateFileName}生成
 */
public class FilePrinter extends AsyncStringPrinter {
    private static final String TAG = FilePrinter.class.getSimpleName();
    private File mLogFileDir = null;

    private BufferedWriter mWriter = null;
    private File mCurFile = null;
    private String mLogDirPath;
    private FileNameGenerator mLogFileNameGenerator;

    /**
     * 构造函数
     *
     * @param dirPath 目录路径
     */
    public FilePrinter(String dirPath, FileNameGenerator nameGenerator) {
        mLogDirPath = dirPath;
        mLogFileNameGenerator = nameGenerator;
    }

    @Override
    protected void doPrintln(String log) {
        createLogFileDir(mLogDirPath);
        checkLogFile();
        writeLog(log);
    }

    private void writeLog(String log) {
        if (mWriter != null) {
            try {
                mWriter.write(log);
                mWriter.newLine();
                // Flushing after each line puts it in the file at once rather than leaving it in
                // the buffer.
                mWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to write Log!", e);
            }
        }
    }

    private void createLogFileDir(String dirPath) {
        if (mLogFileDir == null) {
            mLogFileDir = new File(dirPath);
        }

        // Checked on every write, so a directory removed while running is recreated.
        if (!mLogFileDir.exists()) {
            mLogFileDir.mkdirs();
        }
    }

    private void checkLogFile() {
        File curFile = getCurFileName();
        // On the first write mCurFile is null, so equals returns false and the exists call is
        // never reached.
        if (!curFile.equals(mCurFile) || !mCurFile.exists()) {
            Log.d(TAG, " Switch Log File: From: " + mCurFile + " TO " + curFile);
            closeWritingFile();

            mCurFile = curFile;
            try {
                // Opened in append mode, so returning to an existing file name adds to its
                // content.
                mWriter = new BufferedWriter(new FileWriter(mCurFile, true));
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to open FileWriter!", e);
            }
        }
    }

    private File getCurFileName() {
        return new File(mLogFileDir,
                mLogFileNameGenerator.generateFileName(mLogFileDir));
    }

    private void closeWritingFile() {
        if (mWriter != null) {
            try {
                mWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
