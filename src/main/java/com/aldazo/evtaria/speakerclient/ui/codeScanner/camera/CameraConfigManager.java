package com.aldazo.evtaria.speakerclient.ui.codeScanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Chooses the camera's preview size for the screen: the supported size (in the camera's landscape
 * orientation) whose shape is nearest to the portrait screen turned sideways, the largest among equals.
 */
public final class CameraConfigManager {
    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    void initFromCameraParameters(Camera camera) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
        cameraResolution = findBestPreviewSize(camera.getParameters().getSupportedPreviewSizes(), screenResolution);
    }

    void setDesiredCameraParameters(Camera camera) {
        if (cameraResolution == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // The app is portrait only; the back camera's sensor is landscape.
        camera.setDisplayOrientation(90);
    }

    static Point findBestPreviewSize(List<Camera.Size> sizes, Point screen) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Compared with the screen turned to the camera's landscape orientation.
        double screenRatio = (double) Math.max(screen.x, screen.y) / Math.min(screen.x, screen.y);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - screenRatio);
            if (best == null || diff < bestDiff - 1e-6
                    || (Math.abs(diff - bestDiff) <= 1e-6 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }
}
