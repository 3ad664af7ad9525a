/*
 * Appends each formatted line to a file in a directory and asks the FileNameGenerator before every
 * write which file to use. doPrintln first makes sure the directory exists. It then switches the
 * writer when the generated file differs from the open one or the open file is gone. Finally it
 * writes the line and flushes.
 */
package com.aldazo.evtaria.speakerclient.log.printer;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.log.filegenerator.FileNameGenerator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FilePrinter extends AsyncStringPrinter {
	private final static String TAG = FilePrinter.class.getSimpleName();

	private String mLogDirPath;
	private FileNameGenerator mLogFileNameGenerator;
	private File mLogFileDir = null;

	private BufferedWriter mWriter = null;
	private File mCurFile = null;

	public FilePrinter(String dirPath, FileNameGenerator generator) {
		mLogDirPath = dirPath;
		mLogFileNameGenerator = generator;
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
				// Flushing after every line puts each line into the file without waiting for the
				// writer to close.
				mWriter.flush();
			}
			catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, "Failed to write Log!", e);
			}
		}
	}

	private void createLogFileDir(String dirPath) {
		if (mLogFileDir == null) {
			mLogFileDir = new File(dirPath);
		}
		if (!mLogFileDir.exists()) {
			mLogFileDir.mkdirs();
		}
	}

	private void checkLogFile() {
		File curFile = getCurFileName();
		// On the first call mCurFile is null, so equals returns false and the second test is never
		// reached; the exists test reopens a file that was deleted while open.
		if ((!curFile.equals(mCurFile)) || (!mCurFile.exists())) {
			Log.d(TAG, " Switch Log File: From: " + mCurFile + " TO " + curFile);
			closeWritingFile();
			mCurFile = curFile;
			try {
				// FileOutputStream is created without append mode, so an existing file with this
				// name starts out empty again.
				mWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mCurFile), "UTF-8"));
			}
			catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, "Failed to open FileWriter!", e);
			}
		}
	}

	private File getCurFileName() {
		return new File(mLogFileDir, mLogFileNameGenerator.generateFileName(mLogFileDir));
	}

	private void closeWritingFile() {
		if (mWriter != null) {
			try {
				mWriter.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
