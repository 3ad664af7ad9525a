/*
 * Cleans up after a bound service's process dies by removing that service's binder and key set,
 * both keyed by its class name, from the cache held in ServiceConnectionManager. Does nothing if
 * that cache was never set.
 */
package com.ximalaya.ting.android.xmlymmkv.component.ipc;

import android.os.IBinder;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BinderDeathListener implements IBinder.DeathRecipient {

    final ServiceConnectionManager.BoundServiceConnection connection;

    BinderDeathListener(ServiceConnectionManager.BoundServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        AppMethodBeat.i(43908);
        if (ServiceConnectionManager.state != null) {

            ServiceConnectionManager.state.getOperations().remove(connection.serviceClassName);

            ServiceConnectionManager.state.getProcessKeys().remove(connection.serviceClassName);

        }
        AppMethodBeat.o(43908);
    }
}
