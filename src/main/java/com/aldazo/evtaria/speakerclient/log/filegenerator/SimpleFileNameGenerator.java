/*
 * Names size-rotated log files of the form base.N and keeps returning the chosen file until it
 * reaches the size limit. When a new file is needed, it lists the existing base.* files oldest
 * first by modification time and takes the index from the newest one. It moves to the next index
 * if that file is over the limit, and it deletes the oldest file when more than two exist.
 */
package com.aldazo.evtaria.speakerclient.log.filegenerator;

import com.aldazo.evtaria.speakerclient.log.LogUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class SimpleFileNameGenerator implements FileNameGenerator {
	public static final long MB = 1024L * 1024L;
	private String mFileName;

	private File mCurLogFile;
	private long mMaxLogSize; // bytes
	private static final int EXIST_LOG_FILE_LENGTH = 2;

	public SimpleFileNameGenerator(String fileName) {
		this(fileName, 5 * MB); // 5M
	}

	public SimpleFileNameGenerator(String fileName, long fileSize) {
		mFileName = fileName;
		mMaxLogSize = fileSize;
	}

	@Override
	public String generateFileName(File dir) {
		// The file is chosen again on the first call and whenever its length on disk reaches
		// mMaxLogSize; with the default limit of 5 * 1048576 bytes, a file of 5242880 bytes
		// triggers a new choice.
		if (mCurLogFile == null || mCurLogFile.length() >= mMaxLogSize) {
			mCurLogFile = getCurLogFile(dir);
		}
		return mCurLogFile.getName();
	}
	
	private File getCurLogFile(File dir) {
		File curLogFile = null;
		File[] existLogFiles = getExistLogFiles(dir);
		int logFileIndex = getCurLogFileIndex(existLogFiles);

		deleteExistLogFiles(existLogFiles);
		String fileName = String.format(Locale.CHINA, "%s.%d", mFileName, logFileIndex);
		curLogFile = new File(dir, fileName);

		return curLogFile;
	}

	/**
	 * 获取所有的日志文件，按修改时间从旧到新排序
	 * 
	 * @param logFileDir
	 *            日志文件根目录
	 * @return 日志文件数列 = {"filename.log.0","filename.log.1"...}
	 */
	private File[] getExistLogFiles(File logFileDir) {
		// Accepts any name that starts with the base name plus a dot; a null listing from a
		// missing or unreadable directory becomes an empty array.
		File[] logFiles = logFileDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith(mFileName + ".");
			}
		});
		if (logFiles == null) {
			logFiles = new File[0];
		}
		else {
			Arrays.sort(logFiles, new Comparator<File>() {

				@Override
				public int compare(File o1, File o2) {
					return Long.compare(o1.lastModified(), o2.lastModified());
				}
			});
		}
		return logFiles;
	}

	/**
	 * 获取当前使用日志文件index。例:
	 * <p>filename.log.x
	 * <p>取最新日志文件的索引，若该文件已超过最大大小则加一
	 */
	private int getCurLogFileIndex(File[] existLogFiles) {
		int curIndex = 0;
		try {
			if (existLogFiles.length > 0) {
				String fileName = existLogFiles[existLogFiles.length - 1].getName();
				int indexOf = fileName.lastIndexOf('.');
				String number = fileName.substring(indexOf + 1);
				// A suffix that is not a number throws here; the catch logs the error, and the
				// index stays at 0.
				curIndex = Integer.parseInt(number);

				if (existLogFiles[existLogFiles.length - 1].length() > mMaxLogSize) {
					curIndex = (curIndex + 1);
				}
			}
		}
		catch (Exception e) {
			LogUtil.e("FileNameGenerator", "Error!", e);
		}
		return curIndex;
	}

	/**
	 * 删除成功后，delete返回true。如果没有权限删除或者文件被占用，会返回false
	 */
	private void deleteExistLogFiles(File[] existLogFiles) {
		if (existLogFiles.length > EXIST_LOG_FILE_LENGTH) {
			File file = existLogFiles[0];
			file.delete();
		}
	}
}
