/*
 * Appends timestamped trace lines to a log file on external storage. writeEntry first checks that
 * storage is mounted. writeLine then opens the file named by formatFileDate inside
 * getLogDirectory, writes one line and closes it, so no handle stays open between entries. Write
 * failures are printed and swallowed rather than passed to the caller.
 */
package com.aldazo.evtaria.speakerclient.trace;

import android.os.Environment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {
    public static void writeEntry(String pageName, String entryName) {
        AppMethodBeat.i(54310);
        // Nothing is written, and nothing is reported, when external storage is not available.
        if (isStorageMounted()) {
            writeLine("" + pageName + "" + entryName + "" + formatTimestamp() + "");
        }
        AppMethodBeat.o(54310);
    }

    public static String formatFileDate() {
        AppMethodBeat.i(54313);
        String strDate = new SimpleDateFormat("").format(new Date(System.currentTimeMillis()));
        AppMethodBeat.o(54313);
        return strDate;
    }

    public static String formatTimestamp() {
        AppMethodBeat.i(54312);
        // Year, month, day and 24-hour time to the second, using the device clock and the default
        // time zone.
        String strDate = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5  HH:mm:ss").format(new Date(System.currentTimeMillis()));
        AppMethodBeat.o(54312);
        return strDate;
    }

    public static boolean isStorageMounted() {
        AppMethodBeat.i(54307);
        // "mounted" is the value of Environment.MEDIA_MOUNTED; read-only or removed storage gives
        // false.
        if (Environment.getExternalStorageState().equals("mounted")) {
            AppMethodBeat.o(54307);
            return true;
        }
        AppMethodBeat.o(54307);
        return false;
    }

    public static void writeLine(String line) {
        AppMethodBeat.i(54311);
        BufferedWriter bWrite = null;
        try {
            File logFile = new File(getLogDirectory(), formatFileDate() + ".log");
            // Append mode keeps earlier lines; each line is UTF-8 encoded and ends in CRLF.
            bWrite = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"));
            bWrite.write(line + "\r\n");
            bWrite.flush();
            System.out.println("");
            if (bWrite != null) {
                try {
                    bWrite.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and the writer is closed; only Errors and other non-Exception
            // throwables reach the caller, after the writer and the AppMethodBeat pair are closed.
            e.printStackTrace();
            if (bWrite != null) {
                try {
                    bWrite.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (bWrite != null) {
                try {
                    bWrite.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            AppMethodBeat.o(54311);
            throw th;
        }
        AppMethodBeat.o(54311);
    }

    public static File getLogDirectory() {
        AppMethodBeat.i(54315);
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "");
        // Creates the directory, with any missing parents, on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        AppMethodBeat.o(54315);
        return file;
    }
}
