package com.ximalaya.ting.android.upload.listener;

/** Waits a short while for the network to come back before a failed upload step is retried. */
public interface TokenRetrier {
    void waitForNetwork();
}
