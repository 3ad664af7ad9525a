/*
 * Moves Callback2 events onto the main thread. Each on* method posts a SuccessTask, ReceiveTask or
 * FailureTask to the main handler, and that task calls the matching handle* method there.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import app.support.Handlers;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MainThreadCallback implements Callback2 {
    /**
     * Does nothing by default, so a subclass needs to override it only if it wants success events.
     */
    public void handleSuccess() {
    }

    // Subclasses are expected to override this.
    public void handleReceive(int code, String data) {
        throw null;
    }

    // Subclasses are expected to override this.
    public void handleFailure(int code, Exception e) {
        throw null;
    }

    @Override
    public final void onSuccess() {
        AppMethodBeat.i(23447);
        Handlers.getMainHandler().post(new SuccessTask(this));
        AppMethodBeat.o(23447);
    }

    @Override
    public final void onReceive(int code, String data) {
        AppMethodBeat.i(23451);
        Handlers.getMainHandler().post(new ReceiveTask(this, code, data));
        AppMethodBeat.o(23451);
    }

    @Override
    public final void onFailure(int code, Exception e) {
        AppMethodBeat.i(23453);
        Handlers.getMainHandler().post(new FailureTask(this, code, e));
        AppMethodBeat.o(23453);
    }
}
