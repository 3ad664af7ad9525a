/*
 * Picker listener that holds the WebActionHandler it is built with; onItemClick passes it when the
 * record-video menu item is chosen.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class RecordVideoCallback implements FileUriUtil.PickerListener {
    private final WebActionHandler handler;

    public RecordVideoCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
