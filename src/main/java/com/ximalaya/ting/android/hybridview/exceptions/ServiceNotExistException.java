package com.ximalaya.ting.android.hybridview.exceptions;

/** Thrown when a JS call names a service (module) no ability is registered for. */
public class ServiceNotExistException extends Exception {
    public ServiceNotExistException(String service) {
        super("service not exist: " + service);
    }
}
