/*
 * Receives the result of a connection attempt: success, or failure with an error code such as
 * those in Error.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

public interface ConnectCallback {
    void onConnectedSucceed();

    void onConnectedFailed(int errorCode);

    interface Error {
        /**
         * 网络异常
         */
        int ERROR_NETWORK_EXCEPTION = 1;
        /**
         * socket异常
         */
        int ERROR_SOCKET_EXCEPTION = 2;

    }
}
