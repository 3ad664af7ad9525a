/*
 * Turns a tap on an environment row into an EnvSwitchRunnable posted to BackgroundThread, carrying
 * the helper, activity and restart mode captured at construction.
 */
package com.aldazo.evtaria.speakerclient.config2;

import android.app.Activity;
import android.content.DialogInterface;

import com.aldazo.evtaria.speakerclient.utils.BackgroundThread;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DebugDialogClickListener implements DialogInterface.OnClickListener {

    final DebugHelper helper;
    final Activity activity;
    final boolean relaunch;

    DebugDialogClickListener(DebugHelper helper, Activity activity, boolean relaunch) {
        this.helper = helper;
        this.activity = activity;
        this.relaunch = relaunch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which, the tapped row index, is used directly as the environment value; the dialog
        // closes straight after posting, whether or not the task has run yet.
        AppMethodBeat.i(54167);
        BackgroundThread.postTask(new EnvSwitchRunnable(this, which));
        if (dialog != null) {
            dialog.dismiss();
        }
        AppMethodBeat.o(54167);
    }
}
