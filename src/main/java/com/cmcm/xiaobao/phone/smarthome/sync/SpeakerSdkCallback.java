/*
 * Turns the speaker's socket reply to the sync command into the outcome of SpeakerSdkSyncTask,
 * using SyncException code 2 for both kinds of error. Status 1 means success and any other status
 * is a sync failure. A transport failure is reported with the speaker-timeout text whatever the
 * exception was.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.MainThreadCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SpeakerSdkCallback extends MainThreadCallback {
    final SpeakerSdkSyncTask task;

    SpeakerSdkCallback(SpeakerSdkSyncTask speakerSdkSyncTask) {
        this.task = speakerSdkSyncTask;
    }

    @Override
    public void handleReceive(int i, String s) {
        AppMethodBeat.i(23594);
        // Only 1 counts as success; 0, negative or any other value is reported as an error.
        if (i == 1) {
            SpeakerSdkSyncTask.logSync("SyncSpeakerSdkDevice success");
            task.notifySuccess();
        } else {
            SpeakerSdkSyncTask.logSync("SyncSpeakerSdkDevice error.......");
            task.notifyError(new SyncException(2, "同步失败"));
        }
        AppMethodBeat.o(23594);
    }

    @Override
    public void handleFailure(int i, Exception e) {
        AppMethodBeat.i(23598);
        SpeakerSdkSyncTask.logSync("SyncSpeakerSdkDevice failure!!!");
        task.notifyError(new SyncException(2, SmartHomeStrings.connect_speakers_timeout));
        AppMethodBeat.o(23598);
    }
}
