/*
 * Job entry point that starts a log upload through LogUploadHandler.triggerUpload each time the
 * scheduler runs the job.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p>
 * xlog 上传 service
 */
@TargetApi(21)
public class UploadService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AppMethodBeat.i(52267);
        LogUploadHandler.triggerUpload();
        AppMethodBeat.o(52267);
        // Returning false tells the scheduler that no work is still running for this job, so it is
        // treated as finished at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
