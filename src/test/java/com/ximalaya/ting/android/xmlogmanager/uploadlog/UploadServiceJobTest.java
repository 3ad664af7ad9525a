package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.ximalaya.ting.android.xmlog.XmLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import standin.logcollector.LogCollectorStandIn;

/**
 * The log upload service (JobService): after the user agrees at the launcher, the app's log set-up gives the
 * app log its upload handler; when the system runs the upload job, the lines the app logged reach the collector.
 * Nothing in the tree schedules this job (no JobScheduler call), so the test runs it as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceJobTest {

    @Test
    public void uploadJobSendsTheAppLogToTheCollector() throws Exception {
        LogCollectorStandIn collector = new LogCollectorStandIn();
        collector.start();
        System.setProperty("xlog.upload.url", collector.url());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            long end = System.currentTimeMillis() + 20000;
            while (XmLogger.getConfig() == null && System.currentTimeMillis() < end) Thread.sleep(20);
            XmLogger.log(XmLogger.Builder.buildLog("apm_account", "login").putInt("errCode", 1003));
            XmLogger.flush(true);
            assertTrue(collector.parts.isEmpty());

            Robolectric.buildService(UploadService.class).create().get().onStartJob(null);
            end = System.currentTimeMillis() + 20000;
            while (!sent(collector, "1003") && System.currentTimeMillis() < end) Thread.sleep(50);
            assertTrue("the collector got no file with the logged line", sent(collector, "1003"));
        } finally {
            collector.stop();
            System.clearProperty("xlog.upload.url");
        }
    }

    private static boolean sent(LogCollectorStandIn collector, String text) {
        for (LogCollectorStandIn.Part p : collector.parts) {
            if ("file".equals(p.name) && new String(p.data, StandardCharsets.UTF_8).contains(text)) return true;
        }
        return false;
    }
}
