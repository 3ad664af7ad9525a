package com.ximalaya.ting.android.upload;

/** Asked before each upload step and while a request body is written: true stops the upload. */
public interface IUpCancellationSignal {
    boolean isCancelled();
}
