package app.belmetra;

/**
 * The device-model client's state that its registration listener (BelmeTraListener) keeps: whether the
 * connection is registered.
 */
class DMClient {
    volatile boolean mConnected;
}
