/*
 * Handles delete broadcasts: it reads the KVSerializable extra. If the key is in this process's
 * TriggerKeys.deleteKeys, it passes the key, value and sending pid to the listener stored under
 * that key among the registry's secondary stores.
 */
package com.ximalaya.ting.android.xmlymmkv.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.xmlymmkv.registry.MmkvRegistry;
import com.ximalaya.ting.android.xmlymmkv.registry.MmkvValueListener;
import com.ximalaya.ting.android.xmlymmkv.broadcast.KVSerializable;
import com.ximalaya.ting.android.xmlymmkv.broadcast.trigger.TriggerKeys;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DeleteBroadCastReceiver extends BroadcastReceiver {

    /**
     * 分发过程
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(43700);
        // The intent is expected to carry a KVSerializable under "KV_Serializable", and its key
        // selects the listener.
        KVSerializable kvSerializable = (KVSerializable) intent.getSerializableExtra("KV_Serializable");
        String key = kvSerializable.key;

        // Keys that this process has not listed for delete are dropped without any callback.
        if (TriggerKeys.deleteKeys.contains(key)) {
            MmkvValueListener listener = (MmkvValueListener) MmkvRegistry.getInstance()
                .getSecondaryStores().get(key);
            listener.onValueChanged(key, kvSerializable.value, kvSerializable.pid);
        }
        AppMethodBeat.o(43700);
    }
}
