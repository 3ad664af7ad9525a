/*
 * Body of the per-connection reader thread: it blocks in the connection's read loop, forwarding
 * lines through an adapter, and the thread ends when that loop returns.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ReadLoopTask implements Runnable {
    final LineConnection connection;
    final BaseSocketClient owner;

    ReadLoopTask(BaseSocketClient client, LineConnection connection) {
        this.owner = client;
        this.connection = connection;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22911);
        try {
            connection.readLoop(new LineReceiverAdapter(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(22911);
    }
}
