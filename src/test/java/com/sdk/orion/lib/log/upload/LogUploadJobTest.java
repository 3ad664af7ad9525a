/*
 * Runs the log upload from the manager's request through to a zip file in a local folder. The
 * manager is configured and started, and the main looper is idled so the start of UploadService is
 * recorded. The service's work is then run by hand, and the folder named by cos.store.dir is
 * polled for the result. Finally the test opens the zip, checks that it is encrypted and holds the
 * log under its own file name, and waits for the log file to lose the line written here.
 */
package com.sdk.orion.lib.log.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sdk.orion.CloudTestBase;
import com.sdk.orion.utils.Constant;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

/** The SDK log is zipped (encrypted), signed by the speaker service and uploaded to COS. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadJobTest extends CloudTestBase {

    @Test
    public void logIsZippedSignedAndUploaded() throws Exception {
        // A fresh temp folder is set as cos.store.dir to receive the upload, so the zip found
        // there can only come from this run.
        File store = Files.createTempDirectory("cos").toFile();
        System.setProperty("cos.store.dir", store.getPath());
        Context app = RuntimeEnvironment.getApplication();
        // 4G upload and logging are enabled and the client id is set to client-9; that id
        // reappears in the uploaded file's path.
        LogUploadManager.getInstance().setContext(app).setEnable4gUpload(true).setOvsClientId("client-9").setLogEnable(true);
        File log = new File(Constant.getLogFilePath());
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "speaker log line".getBytes(StandardCharsets.UTF_8));

        // The main looper is idled after startUploadLog, so any work it queued there runs before
        // the started service is read.
        LogUploadManager.getInstance().startUploadLog(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the started service but does not run it, so the service is built
        // from the same intent and onHandleIntent is called directly.
        Robolectric.buildService(UploadService.class, started).create().get().onHandleIntent(started);

        File uploaded = null;
        // The zip may appear on another thread, so the folder is walked every 20 ms for up to 20
        // seconds, and the main looper is idled on each pass for anything posted there.
        long end = System.currentTimeMillis() + 20000;
        while (uploaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Stream<java.nio.file.Path> files = Files.walk(store.toPath())) {
                uploaded = files.map(java.nio.file.Path::toFile).filter(f -> f.getName().endsWith(".zip")).findFirst().orElse(null);
            }
            Thread.sleep(20);
        }
        assertTrue("nothing uploaded", uploaded != null);
        // The stored path contains the folders androidclient and client-9, joined with the
        // platform's separator.
        assertTrue(uploaded.getPath().contains("androidclient" + File.separator + "client-9"));
        ZipFile zip = new ZipFile(uploaded);
        assertTrue(zip.isEncrypted());
        assertEquals(log.getName(), ((net.lingala.zip4j.model.FileHeader) zip.getFileHeaders().get(0)).getFileName());
        // the log folder is emptied after the upload (the service then logs its system line anew)
        end = System.currentTimeMillis() + 5000;
        while (logged(log) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertFalse("the uploaded log is cleared", logged(log));
    }

    /**
     * Returns true only while the file exists and still contains the written line, so a log
     * recreated with other lines counts as cleared.
     */
    private static boolean logged(File log) throws java.io.IOException {
        return log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("speaker log line");
    }
}
