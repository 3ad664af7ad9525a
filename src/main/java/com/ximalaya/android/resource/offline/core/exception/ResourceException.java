package com.ximalaya.android.resource.offline.core.exception;

/** A failure of the offline-resource module that its callers must handle. */
public class ResourceException extends Exception {
    public ResourceException(Throwable cause) {
        super(cause);
    }
}
