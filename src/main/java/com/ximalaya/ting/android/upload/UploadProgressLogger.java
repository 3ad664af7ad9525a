/*
 * Default progress listener from UploadConfig that logs the completed fraction as a double, so 250
 * of 1000 logs 0.25; a total of 0 gives NaN or Infinity rather than an error.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.listener.UploadProgressListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

class UploadProgressLogger implements UploadProgressListener {

    final UploadConfig config;

    UploadProgressLogger(UploadConfig config) {
        this.config = config;
    }

    @Override
    public void onProgress(String key, long current, long total) {
        AppMethodBeat.i(80626);
        Logger.d("Xmly.UploadProgress", "" + ((double) current / total));
        AppMethodBeat.o(80626);
    }
}
