/*
 * Picker callback that holds the WebActionHandler it is built with; startCapture passes it for
 * image capture.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class CaptureCallback implements FileUriUtil.PickerCallback {
    private final WebActionHandler handler;

    public CaptureCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
