/*
 * Binds this process to other processes' value services and records each returned binder and key
 * set in the shared MmkvProcessCache, keyed by service class name. bindService gets a per-class
 * AtomicBoolean from the cache, stops if it is already true, loads the class, and lets
 * pendingBinds allow only one outstanding bind per class. BoundServiceConnection sets that flag on
 * connect, stores the binder, fetches all keys over IPC and links a death listener; on disconnect
 * it removes those records again. The cache sits in a static field, so the connection callbacks
 * and BinderDeathListener use the cache of the most recently built manager.
 */
package com.ximalaya.ting.android.xmlymmkv.component.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvProcessCache;
import com.ximalaya.ting.android.xmlymmkv.component.executor.MmkvExecutor;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 作用就是绑定service。
 */

public class ServiceConnectionManager {

    /**
     * Guards the check-then-put on the init flags.
     */
    private final Object lock=new Object();

    static MmkvProcessCache state;

    /**
     * Class names whose bind request has been made but whose connection callback has not arrived.
     */
    private static final Set<String> pendingBinds = new ConcurrentSkipListSet<>();

    public ServiceConnectionManager(MmkvProcessCache state) {
        AppMethodBeat.i(43928);
        ServiceConnectionManager.state =state;
        AppMethodBeat.o(43928);
    }

    private AtomicBoolean getBindingFlag(String serviceClzName){
        AppMethodBeat.i(43932);
       //当前还不能进行绑定service,视为已绑定。
        if(serviceClzName==null||state==null){
            AtomicBoolean flag = new AtomicBoolean(true);
            AppMethodBeat.o(43932);
            return flag;
        }

        // The lock makes the containsKey/put pair atomic, so concurrent calls for one class share
        // a single flag; two callers for "S" both get the same AtomicBoolean.
        synchronized (lock){
            //绑定的信息设置，同步状态，避免进行过多绑定。
            if(!state.getInitFlags().containsKey(serviceClzName)){
                state.getInitFlags().put(serviceClzName,new AtomicBoolean(false));
            }

            AtomicBoolean boundFlag = state.getInitFlags().get(serviceClzName);
            AppMethodBeat.o(43932);
            return boundFlag;
        }
    }

    /**
     * 请求绑定service.
     */
    public boolean bindService(Context ctx, String clzName){
        AppMethodBeat.i(43936);
        if (ctx == null || ctx != ctx.getApplicationContext() || clzName == null) {
            AppMethodBeat.o(43936);
            return false;
        }

        AtomicBoolean flag = getBindingFlag(clzName);

        //已经绑定过了。无需在绑定。
        if(flag.get()==true){
            AppMethodBeat.o(43936);
            return true;
        }

        // A class that MmkvExecutor cannot load returns false without binding.
        Class<?> serviceClass = MmkvExecutor.loadServiceClass(clzName);
        if (serviceClass == null) {
            AppMethodBeat.o(43936);
            return false;
        }

        //绑定请求已发出，等待回调。
        if (!pendingBinds.add(clzName)) {
            AppMethodBeat.o(43936);
            return true;
        }

        Intent intent=new Intent();
        intent.setClass(ctx, serviceClass);
        ServiceConnection connection=new BoundServiceConnection(flag,clzName);
        // BIND_AUTO_CREATE starts the target service if it is not already running.
        boolean bound = ctx.bindService(intent,connection,Context.BIND_AUTO_CREATE);
        // A refused bind gets no callback, so the pending entry is dropped here; otherwise every
        // later attempt for this class would stop at the pendingBinds check.
        if (!bound) {
            pendingBinds.remove(clzName);
        }
        AppMethodBeat.o(43936);
        return bound;
    }

    //绑定回调
    public class BoundServiceConnection implements ServiceConnection {

        /**
         * This is the same AtomicBoolean stored in the cache's init flags, so changing it here
         * changes what bindService checks.
         */
        private AtomicBoolean bound;
        String serviceClassName;

        public BoundServiceConnection(AtomicBoolean bound,String serviceClzName) {
            this.bound = bound;
            this.serviceClassName =serviceClzName;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AppMethodBeat.i(43920);
            // Cleared before any early return, so a completed bind never stays pending.
            pendingBinds.remove(serviceClassName);
            if(bound==null){
                AppMethodBeat.o(43920);
                return;

            }

            // Only the transition from false to true stores records; a repeat connect while the
            // flag is already true is ignored.
            if(bound.compareAndSet(false,true)){
                MmkvValueOperation operation = MmkvValueOperation.Stub.asInterface(iBinder);

                //update value changes binder
                if(state !=null){
                    state.getOperations().put(serviceClassName,operation);

                    //update keys.
                    Set<String> keys = new ConcurrentSkipListSet<>();

                    // If getAllKeys throws, the service is still recorded, with an empty key set.
                    try {
                        keys.addAll(operation.getAllKeys());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e(e);
                    }

                    state.getProcessKeys().put(serviceClassName,keys);

                    // mergeAllKeys is called only when the service reported at least one key.
                    if(keys.size()!=0){
                        state.mergeAllKeys();
                    }
                }

                try {
                    // Links a BinderDeathListener so the records are removed if the remote process
                    // dies; if linking fails, the error is logged and the connection is kept.
                    iBinder.linkToDeath(new BinderDeathListener(this), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(e);
                }
            }
            AppMethodBeat.o(43920);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AppMethodBeat.i(43921);
            if(bound==null){
                AppMethodBeat.o(43921);
                return;
            }

            // On a true flag it resets to false, removes the service's binder and keys, then calls
            // mergeAllKeys; with the flag false, a later bindService for this class gets past the
            // already-bound check.
            if(bound.compareAndSet(true,false)){
                //remove records of the disconnected service.
                if(state!=null){
                    state.getOperations().remove(serviceClassName);

                    state.getProcessKeys().remove(serviceClassName);

                    state.mergeAllKeys();
                }

            }else{
                if(bound!=null){
                    bound.set(false);
                }
            }
            AppMethodBeat.o(43921);
        }
    }
}
