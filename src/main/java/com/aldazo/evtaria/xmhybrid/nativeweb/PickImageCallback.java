/*
 * Picker listener that holds the WebActionHandler it is built with; startCapture pairs it with
 * CaptureCallback for image capture.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class PickImageCallback implements FileUriUtil.PickerListener {
    private final WebActionHandler handler;

    public PickImageCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
