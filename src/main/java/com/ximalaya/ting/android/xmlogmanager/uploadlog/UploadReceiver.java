/*
 * Listens for the XMLog broadcast action and calls LogUploadHandler.triggerUpload, so that one
 * process can prompt another to upload its logs.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p>
 *   接收其他进程发出的日志广播，触发上传行为
 */
public class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(52259);
        if ("com.ximalaya.ting.android.XMLog".equals(intent.getAction())) {
            String prc = intent.getStringExtra("prc");
            // Broadcasts with no prc extra, or whose prc names this same process, are ignored, so
            // a process never triggers an upload from its own broadcast.
            if (TextUtils.isEmpty(prc)) {
                AppMethodBeat.o(52259);
                return;
            }
            if (prc.equals(Util.getProcessName(context))) {
                AppMethodBeat.o(52259);
                return;
            }
            LogUploadHandler.triggerUpload();
        }
        AppMethodBeat.o(52259);
    }
}
