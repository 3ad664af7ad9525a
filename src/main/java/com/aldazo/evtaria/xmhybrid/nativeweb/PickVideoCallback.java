/*
 * Picker listener that holds the WebActionHandler it is built with; startCapture pairs it with
 * FileCallback for video capture.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class PickVideoCallback implements FileUriUtil.PickerListener {
    private final WebActionHandler handler;

    public PickVideoCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
