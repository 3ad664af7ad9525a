/*
 * Receiving side of a change: unpacks the Bundle inside a ValueInfo sent by ValueChangeNotifier
 * and calls the registry's listeners. dispatch drops any info that lacks a bundle, registry or
 * key, and forwards only when the notify-all flag is set or the key is registered here.
 * dispatchToListeners then maps the action code to onInsert, onDelete or onUpdate on each non-null
 * listener.
 */
package com.ximalaya.ting.android.xmlymmkv.component.ipc;

import android.os.Bundle;

import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvServiceRegistry;
import com.ximalaya.ting.android.xmlymmkv.registry.MmkvEventListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ValueInfoDispatcher {

    public void dispatch(MmkvServiceRegistry centre, ValueInfo info) {
        AppMethodBeat.i(43970);
        if(info ==null){
            AppMethodBeat.o(43970);
            return;
        }

        if(info.getBundle()==null||centre==null){
            AppMethodBeat.o(43970);
            return;
        }

        Bundle bundle = info.getBundle();
        String key = bundle.getString("value_info_key", null);
        if(key==null){
            AppMethodBeat.o(43970);
            return;
        }

        // Example: with flag false and key "k" not registered, nothing happens; with flag true,
        // the listeners run even for an unregistered key.
        if(info.getFlag()||centre.getRegisteredKeys().contains(key)){
            int action = bundle.getInt("value_info_action_type", 0);

            String fileName=bundle.getString("value_info_file_name",null);

            dispatchToListeners(centre,info.getIntValue(),info.getLongValue(),fileName,key,action);
        }

        AppMethodBeat.o(43970);
    }

    public void dispatchToListeners(MmkvServiceRegistry centre,int pid, long timeStamp,String fileName, String key,int action) {
        AppMethodBeat.i(43972);
        // A null key, a null registry or an empty listener collection returns before any callback.
        if(key==null||centre==null||centre.getCallbacks()==null|| centre.getCallbacks().size()==0){
            AppMethodBeat.o(43972);
            return;
        }

        for(MmkvEventListener callback:centre.getCallbacks()){
            if(callback ==null) continue;

            //action types: 1 save, 2 delete, 3 update.
            switch (action){
                case 1:
                    callback.onInsert(pid,timeStamp,fileName,key); break;
                case 2:
                    callback.onDelete(pid,timeStamp,fileName,key); break;
                case 3:
                    callback.onUpdate(pid,timeStamp,fileName,key); break;
                // Unknown codes, including the 0 read when no action was packed, call nothing.
                default:break;
            }
        }

        AppMethodBeat.o(43972);
    }
}
