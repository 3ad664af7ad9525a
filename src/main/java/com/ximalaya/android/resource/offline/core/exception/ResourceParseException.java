package com.ximalaya.android.resource.offline.core.exception;

/** A resource description (JSON) that could not be read. */
public class ResourceParseException extends ResourceException {
    public ResourceParseException(Throwable cause) {
        super(cause);
    }
}
