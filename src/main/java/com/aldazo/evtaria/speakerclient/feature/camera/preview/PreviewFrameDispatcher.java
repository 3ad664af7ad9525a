/*
 * Forwards camera preview frames to a Handler as a Message that carries the camera resolution and
 * the raw frame bytes. setPreviewHandler arms it. The next onPreviewFrame sends one message and
 * then clears the handler, so each arming delivers at most one frame, and later frames are only
 * logged until it is armed again.
 */
package com.aldazo.evtaria.speakerclient.feature.camera.preview;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.codeScanner.camera.CameraConfigManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PreviewFrameDispatcher implements Camera.PreviewCallback {
    private static final String TAG;

    private final CameraConfigManager cameraConfig;
    private Handler handler;
    private int messageWhat;

    static {
        AppMethodBeat.i(78500);
        TAG = PreviewFrameDispatcher.class.getSimpleName();
        AppMethodBeat.o(78500);
    }

    public PreviewFrameDispatcher(CameraConfigManager cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public void setPreviewHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.messageWhat = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        AppMethodBeat.i(78499);
        Point cameraResolution = cameraConfig.getCameraResolution();
        // The field is read once into a local, so the null check and the send use the same
        // reference.
        Handler thePreviewHandler = handler;
        if (cameraResolution != null && thePreviewHandler != null) {
            // The message carries width x in arg1, height y in arg2 and the frame bytes in obj,
            // and messageWhat is the value set by setPreviewHandler.
            Message message = thePreviewHandler.obtainMessage(messageWhat, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
        AppMethodBeat.o(78499);
    }
}
