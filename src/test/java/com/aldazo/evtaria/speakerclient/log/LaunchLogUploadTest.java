/*
 * The first launch agrees to privacy; the second launch, on an agreed app, must schedule the
 * upload. The paused main looper's clock is advanced 4 minutes and then 1 more. This shows the
 * upload service is not started before the five-minute mark and is started by it.
 */
package com.aldazo.evtaria.speakerclient.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.lib.log.upload.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A launch of an agreed app schedules the log upload, which starts five minutes later. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchLogUploadTest {

    @Test
    public void launchUploadsTheLogFiveMinutesLater() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the next launch
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor runs only the tasks that fall due within the advanced time, so at 4 minutes a
        // five-minute delay is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(startedUpload(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(UploadService.class.getName(), startedUpload(app));
        assertEquals("evtaria_", LogUploadManager.getInstance().getLogProfix());
    }

    private static String startedUpload(Application app) {
        android.content.Intent i;
        // getNextStartedService removes each intent it returns. The 4-minute check therefore also
        // drains earlier services, and the 5-minute check sees only later starts; services other
        // than the upload are skipped.
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (UploadService.class.getName().equals(i.getComponent().getClassName())) return i.getComponent().getClassName();
        }
        return null;
    }
}
