/*
 * Server side of MmkvValueOperation, held by MmkvValueInfoCentreService. setValue passes an
 * incoming change to the service's dispatcher along with the static registry, and getAllKeys
 * returns the registry's registered keys.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.os.RemoteException;

import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

class ValueOperationBinder extends MmkvValueOperation.Stub {

    final MmkvValueInfoCentreService service;

    ValueOperationBinder(MmkvValueInfoCentreService service) {
        super();
        this.service=service;
    }


    @Override
    public void setValue(ValueInfo infoInfo) throws RemoteException {
        AppMethodBeat.i(43833);
        if(infoInfo==null||service.dispatcher==null){
            AppMethodBeat.o(43833);
            return;
        }

        service.dispatcher.dispatch(MmkvValueInfoCentreService.connectionState,infoInfo);
        AppMethodBeat.o(43833);
    }

    @Override
    public List<String> getAllKeys() throws RemoteException {
        AppMethodBeat.i(43832);
        // addAll puts the current keys into a fresh ArrayList, which is the list the binder call
        // returns.
        List<String> all = new ArrayList<>();
        all.addAll(MmkvValueInfoCentreService.connectionState.getRegisteredKeys());
        AppMethodBeat.o(43832);
        return all;
    }
}
