package com.ximalaya.ting.android.upload.common;

/** The server's upload types; the name sent is the constant's own name. */
public enum UploadType {
    audio, header, album, cover, chaos, photoAlbum, pictrue, defaultPicture, liveChat, liveCover,
    communityArticle, audioCommentsDoc, dubshowCover, dubshowImage;

    public String getName() {
        return name();
    }
}
