/*
 * Picker callback that holds its WebActionHandler; onItemClick builds one per menu click and hands
 * it to the picker request.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class GalleryCallback implements FileUriUtil.PickerCallback {
    private final WebActionHandler handler;

    public GalleryCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
