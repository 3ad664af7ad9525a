/*
 * Supplies the SocketManager singleton through LazyValue. createSocketManager is protected, so a
 * subclass can return a different instance.
 */
package com.cmcm.xiaobao.phone.smarthome.net;

import app.support.LazyValue;

class SocketManagerFactory extends LazyValue<SocketManager> {
    @Override
    protected SocketManager create() {
        return createSocketManager();
    }

    protected SocketManager createSocketManager() {
        return new SocketManager();
    }
}
