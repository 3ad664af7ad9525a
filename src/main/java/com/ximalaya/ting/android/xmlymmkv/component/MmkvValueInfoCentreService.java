/*
 * Bound service that other processes connect to for reading its registered keys and pushing value
 * changes. A static MmkvServiceRegistry holds the ready flag, registered keys and listeners for
 * the whole process, while each instance gets its own ValueOperationBinder and
 * ValueInfoDispatcher. onBind sets the ready flag and onUnbind clears it, which is what
 * isConnected reports; onCreate posts a bind broadcast with the registry's service class name so
 * other processes bind to it.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ximalaya.ting.android.xmlymmkv.component.ipc.ValueInfoDispatcher;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvServiceRegistry;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MmkvValueInfoCentreService extends Service {


    //service-side state: ready flag, registered keys and listeners.
    static MmkvServiceRegistry connectionState;

    static {
        // Created at class load, before any instance exists, so the static accessors work even
        // when no service is running.
        AppMethodBeat.i(43865);
        connectionState = new MmkvServiceRegistry();
        AppMethodBeat.o(43865);
    }

    public MmkvValueInfoCentreService() {
        AppMethodBeat.i(43855);
        // One binder per instance; every onBind returns this same object.
        binder=new ValueOperationBinder(this);
        dispatcher=new ValueInfoDispatcher();
        AppMethodBeat.o(43855);
    }

    private Binder binder ;
    ValueInfoDispatcher dispatcher ;

    public static String getServiceClassName() {
        AppMethodBeat.i(43843);
        String serviceClassName = connectionState.getServiceClassName();
        AppMethodBeat.o(43843);
        return serviceClassName;
    }

    public static boolean isConnected(){
        AppMethodBeat.i(43841);
        boolean connected = connectionState.getReady().get();
        AppMethodBeat.o(43841);
        return connected;
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppMethodBeat.i(43860);
        // Set on each bind; the introduction reply in MmkvControlBroadCastReceiver depends on this
        // flag.
        connectionState.getReady().set(true);
        Binder binder = this.binder;
        AppMethodBeat.o(43860);
        return binder;
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(43858);
        // If the registry has no service class name, the bind task returns without sending
        // anything.
        MmkvControlBroadCastReceiver.sendServiceBinding(this,getServiceClassName());
        super.onCreate();
        AppMethodBeat.o(43858);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(43859);
        super.onDestroy();
        AppMethodBeat.o(43859);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppMethodBeat.i(43861);
        // Cleared when clients unbind, so introduction requests stop being answered.
        connectionState.getReady().set(false);
        boolean unbind = super.onUnbind(intent);
        AppMethodBeat.o(43861);
        return unbind;
    }
}
