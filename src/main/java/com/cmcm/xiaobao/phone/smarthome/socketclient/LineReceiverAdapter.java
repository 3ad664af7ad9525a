/*
 * Bridges the read loop to the client: each received line goes to the owning client's
 * notifyMessage, which posts it to the listener.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LineReceiverAdapter implements LineConnection.LineListener {
    final ReadLoopTask owner;

    LineReceiverAdapter(ReadLoopTask controller) {
        this.owner = controller;
    }

    @Override
    public void onLine(String line) {
        AppMethodBeat.i(22895);
        owner.owner.notifyMessage(line);
        AppMethodBeat.o(22895);
    }
}
