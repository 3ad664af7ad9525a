/*
 * Turns a successful data result into a String and hands it to the onDataLoaded hook, which a
 * subclass can override.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DataCallbackAdapter implements IDataCallBack {

    final NativeHybridFragment fragment;

    DataCallbackAdapter(NativeHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(94053);
        // The cast is unchecked, so a non-String result throws ClassCastException here, while a
        // null result reaches onDataLoaded as null.
        onDataLoaded((String) object);
        AppMethodBeat.o(94053);
    }

    public void onDataLoaded(@Nullable String msg) {
    }

}
