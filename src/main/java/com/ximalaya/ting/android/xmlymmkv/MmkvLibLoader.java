/*
 * Lets MMKV load its native libraries through ReLinker with the stored context, instead of the
 * default system loader. The initializer is stored but is not used during loading.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MmkvLibLoader implements MMKV.LibLoader {

    final MmkvStore initializer;

    final Context context;

    MmkvLibLoader(MmkvStore initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void loadLibrary(String libName) {
        AppMethodBeat.i(43260);
        ReLinker.loadLibrary(context, libName);
        AppMethodBeat.o(43260);
    }
}
