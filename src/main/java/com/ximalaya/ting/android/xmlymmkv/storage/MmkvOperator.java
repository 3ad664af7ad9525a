/*
 * Turns store change callbacks into calls to MmkvRegistry.dispatch. onPut sends a SAVE action and
 * onRemove a DELETE action, each tagged with the store name given at construction and the changed
 * key. MmkvRegistry.register creates one for each store it builds.
 */
package com.ximalaya.ting.android.xmlymmkv.storage;

import android.content.Context;

import com.ximalaya.ting.android.xmlymmkv.action.KVAction;
import com.ximalaya.ting.android.xmlymmkv.action.MmkvAction;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Mmkv中工作的操作者.
 */
final class MmkvOperator implements KVAction {

    final Context context;
    final String name;

    MmkvOperator(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public void onPut(String key, Object newValue) {
        AppMethodBeat.i(47945);
        MmkvRegistry.dispatch(context, MmkvAction.SAVE, name, key, newValue);
        AppMethodBeat.o(47945);
    }

    @Override
    public void onRemove(String key, Object oldValue) {
        AppMethodBeat.i(47952);
        MmkvRegistry.dispatch(context, MmkvAction.DELETE, name, key, oldValue);
        AppMethodBeat.o(47952);
    }

}
