/*
 * Declares the check view contract: show a conflict dialog for a context, and register a callback
 * that receives a boolean pass result.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SpeakerCheckView {
    void showConflictDialog(Context context);

    void setResultCallback(@NonNull SpeakerCheckView.ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean passed);
    }
}
