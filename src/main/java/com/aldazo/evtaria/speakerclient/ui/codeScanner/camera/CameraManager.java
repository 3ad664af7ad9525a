package com.aldazo.evtaria.speakerclient.ui.codeScanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.aldazo.evtaria.speakerclient.feature.camera.preview.PreviewFrameDispatcher;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The back camera of the QR scanner: opens it on a preview surface, hands single preview frames to
 * the decoder, and knows the square scan frame on screen and its place in a (rotated) frame.
 */
public final class CameraManager {
    private final CameraConfigManager configManager;
    private final PreviewFrameDispatcher previewCallback;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;

    public CameraManager(Context context) {
        configManager = new CameraConfigManager(context);
        previewCallback = new PreviewFrameDispatcher(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            configManager.initFromCameraParameters(camera);
            configManager.setDesiredCameraParameters(camera);
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.setPreviewHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame; it arrives at handler as message what with the frame size.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setPreviewHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The scan frame on screen: a centred square five eighths of the screen's width.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = configManager.getScreenResolution();
            if (screen == null) {
                return null;
            }
            int side = screen.x * 5 / 8;
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * The scan frame in a frame already rotated to portrait (width x height): the screen rectangle
     * scaled by frame size over screen size.
     */
    public synchronized Rect getFramingRectInPreview(int width, int height) {
        Rect rect = getFramingRect();
        Point screen = configManager.getScreenResolution();
        if (rect == null || screen == null) {
            return null;
        }
        return new Rect(rect.left * width / screen.x, rect.top * height / screen.y,
                rect.right * width / screen.x, rect.bottom * height / screen.y);
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
