/*
 * Shared contract of the transfer layers: create connects to an IP, send issues a numbered command
 * with string data, destroy tears down.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

/**
 * 数据传递接口，根据cmd与data来传递具体数据
 */
public interface IDataTransfer {
    void create(String ipAddress, ISocket.OnSocketListener listener);
    void destroy();
    ResponseControl send(int cmd, String data, OnSendCallBack onSendCallBack);
}
