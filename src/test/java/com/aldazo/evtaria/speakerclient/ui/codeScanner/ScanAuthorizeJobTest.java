package com.aldazo.evtaria.speakerclient.ui.codeScanner;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.camera.CameraManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean;
import com.sylador.ting.android.smartdevice.bleconnect.ScreenAuthorizationActivity;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Arrays;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.ScreenIntents;
import standin.device.ScreenSpeaker;

/** Scan a screen speaker's QR code and answer its sign-in: declined first, then allowed (it binds). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanAuthorizeJobTest {

    @Test
    public void scanningTheScreensCodeAsksToSignInAndTheAnswerReachesTheCloud() throws Exception {
        HomeActivity home = SignedIn.openHome();
        ScreenIntents.install(CloudServer.start());
        XYAccountManager.saveXYAccessToken(GsonSingleton.get().fromJson(
                "{\"osAccessToken\":\"" + SignedIn.TOKEN + "\",\"osRefreshToken\":\"r\",\"osExpiresIn\":86400}",
                XMResponseBean.ResponseBean.DataBean.class));
        // the phone is on silent: the scanner's beep stays off (the host has no media player for it)
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ScreenSpeaker screen = new ScreenSpeaker("SN-SCREEN-1");

        Activity page = scan(home, screen.qr());
        page.findViewById(R.id.tv_cancel).performClick();
        await(() -> ScreenIntents.loginAnswer(screen.key()) != null, 10);
        assertEquals("0", ScreenIntents.loginAnswer(screen.key()));
        await(page::isFinishing, 10);

        page = scan(home, screen.qr());
        page.findViewById(R.id.tv_next).performClick();
        await(() -> ScreenIntents.loginAnswer(screen.key()) != null, 10);
        assertEquals("1", ScreenIntents.loginAnswer(screen.key()));
        // the speaker reports the binding done: the page says so and offers to finish
        TextView hello = page.findViewById(R.id.tv_hello);
        await(() -> hello.getText().toString().equals(hello.getContext().getString(R.string.binding_screen_success)), 10);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_complete).getVisibility());
        screen.stop();
    }

    /** From the Content tab's scan icon: the camera sees the code, the authorization page opens. */
    private static Activity scan(HomeActivity home, String qr) throws Exception {
        home.findViewById(R.id.iv_scan_content).performClick();
        ScannerActivity scanner = (ScannerActivity) SignedIn.build(SignedIn.awaitNextStarted(home));
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.scanner_preview)).getHolder());
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scanner.getCameraManager());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // a hand-held phone never sees the code quite square: its frames turn it a little (ZXing misreads
        // about one code in twenty seen exactly square, the next frames read it)
        byte[][] frames = new byte[5][];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = frame(qr, size.width, size.height, scanner.getCameraManager(), TURNS[i]);
        }
        int[] shown = {0};
        // the camera hands a frame to the callback the scanner sets once its decode thread is ready
        await(() -> {
            shadowOf(camera).invokePreviewCallback(frames[shown[0]++ % frames.length]);
            return scanner.isFinishing();
        }, 10);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScreenAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        Constant.saveAuthorizeCode("");
        Activity page = Robolectric.buildActivity(ScreenAuthorizationActivity.class, next).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(Constant.getAuthorizeCode()), 10);
        return page;
    }

    private static final double[] TURNS = {0, 4, -4, 8, -8};

    /** A camera frame (luminance; the sensor is turned 90 degrees) with the code inside the scanner's frame, turned by degrees. */
    private static byte[] frame(String text, int w, int h, CameraManager cm, double degrees) throws Exception {
        Rect r = cm.getFramingRectInPreview(h, w);
        int side = Math.min(r.width(), r.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] data = new byte[w * h * 3 / 2];
        Arrays.fill(data, (byte) 255);
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees)), mid = side / 2.0;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int qx = (int) Math.round(cos * (x - mid) + sin * (y - mid) + mid);
                int qy = (int) Math.round(-sin * (x - mid) + cos * (y - mid) + mid);
                boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
                if (dark) data[(h - 1 - r.left - x) * w + r.top + y] = 0;
            }
        }
        return data;
    }
}
