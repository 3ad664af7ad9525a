/*
 * On each move to the background, asks the owning LogUploadHandler's sync uploader, if there is
 * one, to upload. When the owner reports an upload as due, it posts message 18 to the owner's
 * handler and records the current time as the last upload time. Foreground changes do nothing.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.app.IOnAppStatusChangedListener;

/**
 * 程序切换到后台时检测上传日志
 */
class BackgroundUploadListener implements IOnAppStatusChangedListener {

    private final LogUploadHandler owner;

    BackgroundUploadListener(LogUploadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onForeground(Intent activityIntent) {
    }

    @Override
    public void onBackground(Intent activityIntent) {
        AppMethodBeat.i(51789);
        Logger.e("logUpload", "lh--" + owner.retryInterval + " " + owner.uploadPaused);

        if (owner.syncUploader != null) {
            owner.syncUploader.triggerUpload();
        }

        if (owner.isUploadDue()) {
            if (null != owner.handler) {
                owner.handler.sendMessage(owner.handler.obtainMessage(18));
            }
            // The time is recorded even when the handler is null and no message was sent.
            owner.lastUploadTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(51789);
    }
}
