/*
 * Sends a key change from this process to the bound value services of other processes. dispatch
 * posts a NotifyTask through MmkvExecutor. The task packs file name, key and action code into a
 * Bundle, wraps it in a ValueInfo with this process's pid, the current time and the notify-all
 * flag, then calls setValue on the stored binders. With the flag set, every stored binder is
 * called; otherwise only services whose recorded key set contains the key are called. Binders and
 * key sets come from the MmkvProcessCache that ServiceConnectionManager fills.
 */
package com.ximalaya.ting.android.xmlymmkv.component.ipc;

import android.os.Bundle;

import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmlymmkv.action.MmkvAction;
import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvProcessCache;
import com.ximalaya.ting.android.xmlymmkv.component.executor.MmkvExecutor;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Set;

public class ValueChangeNotifier {

    /**
     * Same cache instance that ComponentManager hands to ServiceConnectionManager.
     */
    private MmkvProcessCache state;


    public ValueChangeNotifier(MmkvProcessCache state) {
        this.state=state;
    }

    public void dispatch(String fileName, String key, MmkvAction action, boolean flag) {
        AppMethodBeat.i(43965);
        // A null key is dropped before any task is created.
        if(key==null){
            AppMethodBeat.o(43965);
            return;
        }

        // The binder calls happen when the task runs, not on the caller's thread.
        MmkvExecutor.postTask(new NotifyTask(fileName,key,action,flag));
        AppMethodBeat.o(43965);
    }


    private class NotifyTask implements Runnable{

        private String key;
        private MmkvAction action;
        private boolean notifyAll;
        private String fileName;

        public NotifyTask(String fileName, String key, MmkvAction action, boolean notifyAll) {
            this.fileName=fileName;
            this.key=key;
            this.action=action;
            this.notifyAll=notifyAll;
        }

        @Override
        public void run() {
            AppMethodBeat.i(43950);

            Bundle bundle = buildBundle(fileName,key,action);

            // The pid comes from the cache; the timestamp is taken when the task runs, not when
            // dispatch was called.
            ValueInfo info = buildValueInfo(state.getPid(), System.currentTimeMillis(), bundle,
                    notifyAll);

            deliver(key,info,notifyAll);
            AppMethodBeat.o(43950);
        }


        private boolean deliver(String key,ValueInfo info,boolean flag) {
            AppMethodBeat.i(43957);
            if(info ==null||key==null){
                AppMethodBeat.o(43957);
                return false;
            }

            //dispatch to all processes.
            if(flag){
                // Each call has its own try, so one failing binder does not stop delivery to the
                // rest.
                for(MmkvValueOperation operation: state.getOperations().values()){
                    if(operation==null) continue;
                    try {
                        operation.setValue(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e(e);
                    }
                }
            }else{
                // Targeted path: if service A records {"x"} and B records {"y"}, a change to "y"
                // reaches only B. A service with a binder but no key entry is skipped.
                for(String serviceClzName:state.getOperations().keySet()){
                    if(serviceClzName==null) continue;
                    if(state.getProcessKeys().containsKey(serviceClzName)){
                        Set<String> keys = state.getProcessKeys().get(serviceClzName);
                        if(keys.contains(key)){
                            MmkvValueOperation operation =
                                    state.getOperations().get(serviceClzName);
                            if(operation==null) continue;
                            try {
                                operation.setValue(info);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.e(e);
                            }
                        }
                    }
                }

            }
            AppMethodBeat.o(43957);
            // Returns true whenever info and key are non-null, whatever happened to the individual
            // calls; run ignores the result.
            return true;
        }

        private Bundle buildBundle(String fileName,String k, MmkvAction action) {
            AppMethodBeat.i(43959);
            Bundle bundle =new Bundle();
            bundle.putString("value_info_file_name", fileName);
            bundle.putString("value_info_key", k);
            // Codes 1, 2 and 3 must match ValueInfoDispatcher's switch; any other action leaves
            // the code out, and the receiving side then reads 0 and ignores it.
            if(MmkvAction.SAVE.equals(action)){
                bundle.putInt("value_info_action_type", 1);
            }else if(MmkvAction.DELETE.equals(action)){
                bundle.putInt("value_info_action_type", 2);
            }else if(MmkvAction.UPDATE.equals(action)){
                bundle.putInt("value_info_action_type", 3);
            }

            AppMethodBeat.o(43959);
            return bundle;
        }

        private ValueInfo buildValueInfo(int pid, long timestamp, Bundle bundle, boolean notifyAll) {
            AppMethodBeat.i(43960);
            ValueInfo info = new ValueInfo();
            // The pid travels in the int slot and the timestamp in the long slot;
            // ValueInfoDispatcher reads them back through the matching getters.
            info.setIntValue(pid);
            info.setLongValue(timestamp);
            info.setBundle(bundle);
            info.setFlag(notifyAll);
            AppMethodBeat.o(43960);
            return info;
        }
    }

}
