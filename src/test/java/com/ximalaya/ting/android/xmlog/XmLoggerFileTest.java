/*
 * Starts XmLogger with file writing on and encryption off, logs one line with two fields, and
 * flushes. It then searches the app's files directory for the written log and checks that the
 * category, action and error code appear in it. find walks the xloggo tree depth first and returns
 * the first non-empty file whose name starts with xmlog, or null.
 */
package com.ximalaya.ting.android.xmlog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Diagnostics: app logs are written to the xlog files that the log upload sends. */
@RunWith(RobolectricTestRunner.class)
public class XmLoggerFileTest {

    @Test
    public void logLineLandsInTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Encryption is off so that the file holds plain text the assert can search for the logged
        // values.
        XmLogger.init(app, new XmLogConfig.Builder().setSyncEnable(true).setWritFileEnable(true)
                .setEncryptEnable(false).setAppVersion("1.0").build());

        XmLogger.log(XmLogger.Builder.buildLog("apm_account", "login").putString("path", "/mobile/login")
                .putInt("errCode", 1003));
        // The search below neither waits nor retries, so the line must be on disk once this flush
        // returns.
        XmLogger.flush(true);

        File dir = new File(app.getFilesDir(), "xloggo");
        File log = find(dir);
        assertNotNull("no log file under " + dir, log);
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("apm_account") && text.contains("login") && text.contains("1003"));
    }

    private static File find(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the directory does not exist, which here means nothing was
        // written.
        if (files == null) return null;
        for (File f : files) {
            if (f.isDirectory()) {
                File found = find(f);
                if (found != null) return found;
            } else if (f.getName().startsWith("xmlog") && f.length() > 0) {
                return f;
            }
        }
        return null;
    }
}
