/*
 * Dialog callback that passes the owning activity and its package name to
 * DensityUtil2.openAppSettings.
 */
package com.ximalaya.ting.android.xdeviceframework.activity;

import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SettingsOpenAction implements DialogBuilder2.ExecuteCallback {
    final BaseFragmentActivity activity;

    SettingsOpenAction(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(11879);
        // Any exception is printed and swallowed, so the dialog callback never throws and the
        // AppMethodBeat.o call below still runs.
        try {
            DensityUtil2.openAppSettings(activity, activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(11879);
    }
}
