/*
 * Runs a QR scan loop. onResume creates a CameraManager. Once the preview surface exists,
 * startCamera opens the camera, starts a DecodeThread limited to QR_CODE, starts the preview and
 * asks for one frame, addressed to the decode thread's handler as DECODE. Messages on the
 * main-looper handler drive the loop: a decoded code stops scanning and goes to handleScanText, a
 * miss asks for the next frame, and a restart turns scanning back on. requestFrame needs both the
 * scanning flag and a decodeThread. onPause clears both through stopDecoding, which also sends
 * QUIT, and then releases the camera.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.camera.CameraManager;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.decode.DecodeThread;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.view.ScannerView;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sdk.orion.orion.OrionClient;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;

import java.util.Collections;
import java.util.Timer;

/**
 * Scans a speaker screen's QR code (http://ip:port/...?key=...). The address and key go to the cloud's
 * screen-speaker start; on success the authorization screen opens, otherwise scanning resumes.
 * Handler messages: 1 a decoded code, 2 no code in the frame, 4 restart after a pause.
 */
public class ScannerActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * These codes are handled by onScanMessage, while DECODE and QUIT below are sent to the decode
     * thread's handler.
     */
    static final int MSG_DECODED = 1;
    static final int MSG_NOT_FOUND = 2;
    static final int MSG_RESTART = 4;
    private static final int DECODE = 0;
    private static final int QUIT = 3;

    Handler handler;
    private CameraManager cameraManager;
    private DecodeThread decodeThread;
    private BeepManager beepManager;
    private ScannerView scannerView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether onResume opens the
     * camera at once or waits for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Set while frames should be requested. A decoded code and stopDecoding clear it, and
     * MSG_RESTART sets it again.
     */
    private boolean scanning;

    public static void startIntent(Context context, String from, boolean scan) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("scan", scan);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_e2);
        scannerView = findViewById(R.id.scanner_view);
        beepManager = new BeepManager(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onScanMessage(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is made on each resume, because onPause closes the driver. The
        // scanner view gets the same instance.
        cameraManager = new CameraManager(getApplicationContext());
        scannerView.setCameraManager(cameraManager);
        SurfaceView surfaceView = findViewById(R.id.scanner_preview);
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        stopDecoding();
        if (cameraManager != null) {
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        }
        // The surface callback is removed only while the surface does not exist, so a late
        // surfaceCreated cannot open the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.scanner_preview);
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        beepManager.close();
        super.onDestroy();
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
        } catch (Exception e) {
            ToastUtils2.showToast(getString(R.string.scanner_camera_error_e2));
            finish();
            return;
        }
        // The decode thread and the preview must run before requestFrame, because a frame is
        // requested only while scanning is set, a decode thread exists and the preview is on.
        decodeThread = new DecodeThread(this, Collections.singleton(BarcodeFormat.QR_CODE), null);
        decodeThread.start();
        cameraManager.startPreview();
        scanning = true;
        requestFrame();
    }

    private void stopDecoding() {
        scanning = false;
        // Clears queued messages on the main handler, so a pending result or restart is not
        // handled after pause.
        handler.removeCallbacksAndMessages(null);
        if (decodeThread != null) {
            // QUIT goes to the decode thread's own handler. Dropping the reference stops further
            // requestFrame calls.
            Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
            decodeThread = null;
        }
    }

    private void requestFrame() {
        if (scanning && decodeThread != null) {
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
        }
    }

    void onScanMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODED:
                // Cleared before the text is handled, so no more frames are requested while the
                // cloud call runs.
                scanning = false;
                beepManager.playBeepAndVibrate();
                handleScanText(((Result) msg.obj).getText());
                break;
            case MSG_NOT_FOUND:
                // A miss asks for the next single frame, so only one frame request is outstanding
                // at a time.
                requestFrame();
                break;
            case MSG_RESTART:
                scanning = true;
                requestFrame();
                break;
            default:
                break;
        }
    }

    /**
     * The part before '?' is the speaker's address and the value after the last '=' its key; any
     * other text is not a speaker code.
     */
    void handleScanText(String text) {
        if (TextUtils.isEmpty(text) || !text.contains("?") || !text.contains("=")) {
            ToastUtils2.showToast(getString(R.string.scanner_not_speaker_e2));
            restartScanning();
            return;
        }
        String address = text.substring(0, text.indexOf('?'));
        String key = text.substring(text.lastIndexOf('=') + 1);
        // The key is saved before the cloud call, so it stays stored even if screenSpeakerStart
        // fails.
        XYAccountManager.saveK(key);
        OrionClient.getInstance().screenSpeakerStart(address, key, new ScanResultCallback(this));
    }

    /**
     * Resumes scanning after a short pause, so the same code is not read again at once.
     */
    void restartScanning() {
        // The pause is 1500 ms, with a new Timer created on each call.
        new Timer().schedule(new RestartReviewTask(this), 1500);
    }

    void startActivity(Class<?> target) {
        startActivity(new Intent(this, target));
        // The scanner closes once it hands off to target.
        finish();
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated surfaceCreated from opening the camera and starting a second
        // decode thread.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated instead of using a surface that no
        // longer exists.
        hasSurface = false;
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }
}
