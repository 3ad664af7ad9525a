/*
 * Builds two long-lived loggers that pass every message to a PrinterSet combining an
 * AndroidPrinter and a FilePrinter rooted at one shared cache directory. They differ only in how
 * the file name is chosen: getIns uses daily names prefixed "xiaobao_", while getUpgradeIns uses
 * size-rolled "app_upgrade.log.N" files.
 */
package com.cmcm.xiaobao.phone.commons.log;

import com.cmcm.xiaobao.phone.SmartHomeApp;
import com.cmcm.xiaobao.phone.commons.log.generator.DateFileNameGenerator;
import com.cmcm.xiaobao.phone.commons.log.generator.FileNameGenerator;
import com.cmcm.xiaobao.phone.commons.log.generator.SimpleFileNameGenerator;
import com.cmcm.xiaobao.phone.commons.log.printer.AndroidPrinter;
import com.cmcm.xiaobao.phone.commons.log.printer.FilePrinter;
import com.cmcm.xiaobao.phone.commons.log.printer.Printer;
import com.cmcm.xiaobao.phone.commons.log.printer.PrinterSet;
import com.sdk.orion.lib.log.upload.utils.LogFileUtil;

public class Logger {

    /**
     * Resolved once when the class initializes, from the Context stored by SmartHomeApp.init, so
     * init has to run before Logger is first touched.
     */
    private final static String LOG_DIR = LogFileUtil.getDirCache(SmartHomeApp.getAppContext()).getAbsolutePath();

    private Printer mLogPrinter = null;

    public static Logger getIns() {
        return INNER.INSTANCE;
    }

    public static Logger getUpgradeIns() {
        return INNER.INSTANCE_UPGRADE;
    }

    private Logger(FileNameGenerator fileNameGenerator) {
        Printer fp = new FilePrinter(LOG_DIR, fileNameGenerator);
        mLogPrinter = new PrinterSet(new AndroidPrinter(), fp);
    }

    public void printLog(int logLevel, String tag, String msg) {
        mLogPrinter.println(logLevel, tag, msg);
    }


    private static final class INNER {
        private static Logger INSTANCE = new Logger(new DateFileNameGenerator("xiaobao_"));
        private static Logger INSTANCE_UPGRADE = new Logger(new SimpleFileNameGenerator("app_upgrade.log"));
    }
}
