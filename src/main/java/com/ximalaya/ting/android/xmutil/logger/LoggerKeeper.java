package com.ximalaya.ting.android.xmutil.logger;

import java.io.File;
import java.io.FileNotFoundException;

/** Keeps log lines in files on storage and packs them into a zip for upload. */
public interface LoggerKeeper {

    boolean logToSd(String log) throws Throwable;

    boolean delLogZipFile();

    File getLogZipFile() throws FileNotFoundException;
}
