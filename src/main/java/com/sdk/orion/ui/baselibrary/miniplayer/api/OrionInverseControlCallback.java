package com.sdk.orion.ui.baselibrary.miniplayer.api;

/**
 * Outcome of a remote-control command: done, not supported by this speaker (the caller then
 * updates its own view), or failed.
 */
public interface OrionInverseControlCallback {

    void onSuccess(int code, String msg);

    void onNotSupport();

    void onFailed(int code, String msg);
}
