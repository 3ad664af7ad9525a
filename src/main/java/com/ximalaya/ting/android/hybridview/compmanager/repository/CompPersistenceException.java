package com.ximalaya.ting.android.hybridview.compmanager.repository;

/** Thrown when a component record cannot be saved. */
public class CompPersistenceException extends Exception {
    public CompPersistenceException() {
        super();
    }

    public CompPersistenceException(Throwable cause) {
        super(cause);
    }
}
