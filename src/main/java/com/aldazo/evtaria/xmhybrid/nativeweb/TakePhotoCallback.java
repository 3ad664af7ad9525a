/*
 * Picker listener that holds the WebActionHandler it is built with; onItemClick passes it, with a
 * GalleryCallback, for the take-photo item.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;

public final class TakePhotoCallback implements FileUriUtil.PickerListener {
    private final WebActionHandler handler;

    public TakePhotoCallback(WebActionHandler handler) {
        this.handler = handler;
    }

}
