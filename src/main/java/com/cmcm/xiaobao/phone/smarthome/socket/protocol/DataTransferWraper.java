/*
 * Forwards every IDataTransfer call unchanged to the inner transfer given at construction;
 * subclasses override a method, add their own step and call super to reach the wrapped layer.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

/**
 * 包装类，把所有调用委托给内部的 IDataTransfer
 */
public class DataTransferWraper implements IDataTransfer {

    private IDataTransfer mInnerTransfer = null;

    /**
     * Package-private, so only classes in this package, such as the subclasses here, can build a
     * chain.
     */
    DataTransferWraper(IDataTransfer transfer) {
        this.mInnerTransfer = transfer;
    }

    @Override
    public void create(String ipAddress, ISocket.OnSocketListener listener) {
        mInnerTransfer.create(ipAddress, listener);
    }

    @Override
    public void destroy() {
        mInnerTransfer.destroy();
    }

    @Override
    public ResponseControl send(int cmd, String data, OnSendCallBack onSendCallBack) {
        return mInnerTransfer.send(cmd, data, onSendCallBack);
    }
}
