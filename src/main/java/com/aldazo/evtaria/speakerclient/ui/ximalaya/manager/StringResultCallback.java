/*
 * A ResultCallback whose onSuccess casts the result to String and passes it to handleResult. Here
 * both handleResult and onFail do nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class StringResultCallback implements ResultCallback {
    @Override
    public void onSuccess(@NonNull Object o) {
        AppMethodBeat.i(121042);
        handleResult((String) o);
        AppMethodBeat.o(121042);
    }


    public void handleResult(@NonNull String s) {
    }

    @Override
    public void onFail(String error) {
    }
}
