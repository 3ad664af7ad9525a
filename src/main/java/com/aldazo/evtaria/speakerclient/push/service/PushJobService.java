/*
 * JobService that posts each started job to a Handler wrapping JobFinishHandler as message code 1
 * carrying the JobParameters, and removes pending code 1 messages when the job is stopped.
 */
package com.aldazo.evtaria.speakerclient.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PushJobService extends JobService {

    private Handler handler;

    public PushJobService() {
        AppMethodBeat.i(65489);
        handler = new Handler(new JobFinishHandler(this));
        AppMethodBeat.o(65489);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        AppMethodBeat.i(65492);
        Message msg = Message.obtain(handler,1,params);
        handler.sendMessage(msg);
        AppMethodBeat.o(65492);
        // Returning true tells the scheduler the job keeps running after this method returns,
        // until jobFinished is called for these params.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        AppMethodBeat.i(65494);
        handler.removeMessages(1);
        AppMethodBeat.o(65494);
        // Returning false asks the scheduler not to reschedule the stopped job.
        return false;
    }
}
