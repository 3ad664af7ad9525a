/*
 * Bound service whose onBind returns one empty Binder, created in the constructor and shared by
 * every client. The Binder exposes no methods, so binding only gives callers a connection to this
 * service.
 */
package com.aldazo.evtaria.speakerclient.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PushPassThroughKeepAliveService extends Service {

    private final PassThroughBinder binder;
    public class PassThroughBinder extends Binder {

    }

    public PushPassThroughKeepAliveService() {
        AppMethodBeat.i(65499);
        binder = new PassThroughBinder();
        AppMethodBeat.o(65499);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
