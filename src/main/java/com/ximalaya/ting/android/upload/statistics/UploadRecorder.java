/*
 * Routes a finished upload step to the reportStat of the configured client. Block results are sent
 * as a map with the flag false, whole-file results as a JSON string with the flag true. Nothing is
 * sent when there is no config, no uploader on it, or no result.
 */
package com.ximalaya.ting.android.upload.statistics;

import com.ximalaya.ting.android.upload.Uploader;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.model.stat.MakeBlockStat;
import com.ximalaya.ting.android.upload.model.stat.MakeFileStat;

/** Sends the stat of one upload step: a block result (blockSize set) or a whole-file result. */
public final class UploadRecorder {
    public static void record(UploadResult result) {
        UploadHttpClient client = Uploader.getConfig() == null ? null : Uploader.getConfig().uploader;
        if (client == null || result == null) {
            return;
        }
        // A blockSize of 0 or less counts as a whole-file result.
        if (result.blockSize > 0) {
            client.reportStat(MakeBlockStat.parseResponse(result).getMapData(), false);
        } else {
            client.reportStat(MakeFileStat.parseResponse(result).getJsonString(), true);
        }
    }
}
