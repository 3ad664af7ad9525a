/*
 * Picker callback that holds the WebActionHandler it is built with; startCapture passes it for
 * video capture.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class FileCallback implements FileUriUtil.PickerCallback {
    private final WebActionHandler handler;

    public FileCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
