/*
 * Provides two shared loggers that both write under LOG_DIR: one with date-based file names
 * starting "SpeakerApp_", and one that always writes to "app_upgrade.log". Each sends printLog
 * calls through a PrinterSet built from an Android printer and a file printer.
 */
package com.aldazo.evtaria.speakerclient.log;

import com.aldazo.evtaria.speakerclient.log.filegenerator.DateFileNameGenerator;
import com.aldazo.evtaria.speakerclient.log.filegenerator.FileNameGenerator;
import com.aldazo.evtaria.speakerclient.log.filegenerator.SimpleFileNameGenerator;
import com.aldazo.evtaria.speakerclient.log.printer.AndroidPrinter;
import com.aldazo.evtaria.speakerclient.log.printer.FilePrinter;
import com.aldazo.evtaria.speakerclient.log.printer.Printer;
import com.aldazo.evtaria.speakerclient.log.printer.PrinterSet;

public class Logger {

    private static final String LOG_DIR = "/sdcard/SpeakerApp/log";

    private Printer mLogPrinter = null;

    private static final class INNER {
        /**
         * Holder class: the first call to either getter sets up INNER, and that builds both
         * loggers together.
         */
        private static Logger INSTANCE = new Logger(new DateFileNameGenerator("SpeakerApp_"));
        private static Logger INSTANCE_UPGRADE = new Logger(new SimpleFileNameGenerator("app_upgrade.log"));
    }

    private Logger(FileNameGenerator fileNameGenerator) {
        Printer filePrinter = new FilePrinter(LOG_DIR,fileNameGenerator);
        Printer androidPrinter = new AndroidPrinter();
        // The PrinterSet is given the Android printer first, then the file printer.
        mLogPrinter = new PrinterSet(androidPrinter,filePrinter);
    }

    public static Logger getIns() {
        return INNER.INSTANCE;
    }

    public static Logger getUpgradeIns() {
        return INNER.INSTANCE_UPGRADE;
    }

    public void printLog(int priority, String tag, String msg) {

        mLogPrinter.println(priority, tag, msg);
    }
}
