/*
 * Finishes a JobService job from a Handler message. msg.obj must hold the JobParameters, which are
 * passed to PushJobService.jobFinished with wantsReschedule false, so the job is not rescheduled.
 */
package com.aldazo.evtaria.speakerclient.push.service;

import android.app.job.JobParameters;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class JobFinishHandler implements Handler.Callback {
    final PushJobService jobService;

    JobFinishHandler(PushJobService jobService_) {
        jobService = jobService_;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AppMethodBeat.i(65463);
        try {
            // An obj that is not JobParameters throws ClassCastException, which is not caught;
            // only a NullPointerException is logged.
            jobService.jobFinished((JobParameters) msg.obj, false);
        } catch (NullPointerException e) {
            Log.d("PushJobService", "PushJobService  nullPointException...");
        }
        AppMethodBeat.o(65463);
        return true;
    }
}
