/*
 * Passes each Callback2 event unchanged to a wrapped callback. A subclass can override single
 * events and call super to hand them on.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DelegatingCallback implements Callback2 {
    /**
     * May be null, in which case every event is ignored instead of throwing.
     */
    private Callback2 delegate;

    public DelegatingCallback(Callback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(23458);
        if (this.delegate != null) {
            this.delegate.onSuccess();
        }
        AppMethodBeat.o(23458);
    }

    @Override
    public void onReceive(int code, String data) {
        AppMethodBeat.i(23460);
        if (this.delegate != null) {
            this.delegate.onReceive(code, data);
        }
        AppMethodBeat.o(23460);
    }

    @Override
    public void onFailure(int code, Exception e) {
        AppMethodBeat.i(23462);
        if (this.delegate != null) {
            this.delegate.onFailure(code, e);
        }
        AppMethodBeat.o(23462);
    }
}
