package com.ximalaya.ting.android.xmlymmkv;

/** A store was asked for before MmkvUtil.attachContext gave it a context. */
public class NoInitializeException extends RuntimeException {
    public NoInitializeException(String message) {
        super(message);
    }
}
