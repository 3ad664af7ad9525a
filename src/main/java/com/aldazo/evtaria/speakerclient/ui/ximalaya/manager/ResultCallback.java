/*
 * Outcome contract for these adapters: a failure message or a typed payload.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

public interface ResultCallback<T> {
    void onFail(String errMsg);

    void onSuccess(@NonNull T resp);
}
