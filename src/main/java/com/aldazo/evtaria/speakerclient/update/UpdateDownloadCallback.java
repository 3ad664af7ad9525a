/*
 * Receives progress and completion from the DownloadTask2 started by UpdateManager.download.
 * Progress is forwarded to the popup's listener when one was given. Completion unregisters the
 * task, then on a new thread checks the APK signature through UpdateManager.validateFile, deleting
 * a file that fails and installing one that passes.
 */
package com.aldazo.evtaria.speakerclient.update;

import com.aldazo.evtaria.speakerclient.devicebind.UpgradePopup;
import com.aldazo.evtaria.speakerclient.download.DownloadTask2;
import com.aldazo.evtaria.speakerclient.utils.FileUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UpdateDownloadCallback implements DownloadTask2.ProgressListener {

    final UpdateManager owner;
    final DownloadTask2 downloader;
    final UpgradePopup.ProgressListener listener;

    UpdateDownloadCallback(UpdateManager owner, DownloadTask2 downloader, UpgradePopup.ProgressListener listener) {
        this.owner = owner;
        this.downloader = downloader;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isSuccess, String filePath) {
        AppMethodBeat.i(125955);
        downloader.unregister();
        // Signature checking and installing run off the calling thread; whether the file is
        // installed is decided by the signature check alone.
        Thread thread = new Thread(() -> {
            AppMethodBeat.i(125957);
            if (!UpdateManager.validateFile(owner, filePath)) {
                FileUtils2.deleteFile(filePath);
            } else {
                owner.installApk(filePath);
            }
            AppMethodBeat.o(125957);
        });
        thread.start();
        AppMethodBeat.o(125955);
    }

    @Override
    public void onProgress(int progress) {

        AppMethodBeat.i(125956);
        if (listener != null) {
            listener.onProgress(progress);
        }

        AppMethodBeat.o(125956);
    }

}
