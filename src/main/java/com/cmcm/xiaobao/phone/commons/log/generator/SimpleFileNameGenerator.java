/*
 * Picks a numbered log file name of the form fileName + "." + N, keeping the current file until it
 * reaches the size limit (5 MB by default). When a new choice is needed it scans the directory for
 * earlier numbered files, continues from the newest one's number, and removes the oldest once more
 * than two exist.
 */
package com.cmcm.xiaobao.phone.commons.log.generator;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class SimpleFileNameGenerator implements FileNameGenerator {

    public static final long MB = 1024L * 1024L;
    private File mCurLogFile;
    private long mMaxLogSize;
    private String mFileName;

    public SimpleFileNameGenerator(String fileName) {
        this(fileName, 5 * MB);
    }

    public SimpleFileNameGenerator(String fileName, long maxLogSize) {
        mFileName = fileName;
        mMaxLogSize = maxLogSize;
    }

    @Override
    public String generateFileName(File logDir) {
        // The directory is rescanned only at first use or once the cached file reaches the limit;
        // a file not yet created reports length 0 and is kept.
        if (mCurLogFile == null || mCurLogFile.length() >= mMaxLogSize) {
            mCurLogFile = getCurLogFile(logDir);
        }
        return mCurLogFile.getName();
    }

    private File getCurLogFile(File logDir) {
        File[] existLogFiles = getExistLogFiles(logDir);
        int curLogFileIndex = getCurLogFileIndex(existLogFiles);
        deleteExistLogFiles(existLogFiles);
        String curLogFileName = String.format(Locale.CHINA, "%s.%d", mFileName, curLogFileIndex);
        return new File(logDir, curLogFileName);
    }

    private File[] getExistLogFiles(File logDir) {
        File[] existLogFiles = logDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(mFileName + ".");
            }
        });
        if (existLogFiles == null) {
            existLogFiles = new File[0];
        } else {
            // Oldest first by modification time, so the last element is the most recently written
            // file.
            Arrays.sort(existLogFiles, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o1.lastModified(), o2.lastModified());
                }
            });
        }
        return existLogFiles;
    }

    private static final int TYPE_TWO = 2;

    /**
     * Example: files .0 and .1 with .1 newest at 6 MB gives 2; at 3 MB it stays 1, and an empty
     * directory gives 0. A suffix that does not parse as a number is logged and yields 0.
     */
    private int getCurLogFileIndex(File[] existLogFiles) {
        int curLogFileIndex = 0;
        try {
            if (existLogFiles.length > 0) {
                String lastExistFileName = existLogFiles[existLogFiles.length - 1].getName();
                int commaIndex = lastExistFileName.lastIndexOf('.');
                String logFileNumStr = lastExistFileName.substring(commaIndex + 1);
                curLogFileIndex = Integer.valueOf(logFileNumStr);
                if (existLogFiles[existLogFiles.length - 1].length() > mMaxLogSize) {
                    curLogFileIndex++;
                }
            }
        } catch (Exception e) {
            LogUtil.e("FileNameGenerator", "Error!", e);
        }
        return curLogFileIndex;
    }

    private void deleteExistLogFiles(File[] existLogFiles) {
        // Removes only the single oldest file per rescan, and only when at least three matching
        // files exist.
        if (existLogFiles.length > TYPE_TWO) {
            File firstLogFile = existLogFiles[0];
            firstLogFile.delete();
        }
    }
}
