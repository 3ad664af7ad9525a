package com.ximalaya.ting.android.hybridview.compmanager.repository;

/** Thrown when a component record cannot be read back. */
public class CompConvertException extends Exception {
    public CompConvertException() {
        super();
    }

    public CompConvertException(Throwable cause) {
        super(cause);
    }
}
