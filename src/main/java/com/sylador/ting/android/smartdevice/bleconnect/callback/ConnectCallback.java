/*
 * Reports whether a connection attempt succeeded; a failure passes an int code, and two such codes
 * are defined in Error.
 */
package com.sylador.ting.android.smartdevice.bleconnect.callback;

/**
 *
 * package define: 连接回调
 */
public interface ConnectCallback {
    void onConnectedSucceed();
    void onConnectedFailed(int code);

    interface Error{
        public static final int ERROR_NETWORK_EXCEPTION = 1;
        public static final int ERROR_SOCKET_EXCEPTION = 2;

    }
}
