/*
 * Carries a single album id, which is 0 until setAlbumId is called.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class VIPXimaLectureCookieModel {
    private long albumId;

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
