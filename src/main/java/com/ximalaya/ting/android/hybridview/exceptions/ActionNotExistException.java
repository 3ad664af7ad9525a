package com.ximalaya.ting.android.hybridview.exceptions;

/** Thrown when a JS call names an action its service does not have. */
public class ActionNotExistException extends Exception {
    public ActionNotExistException(String service, String action) {
        super("action not exist: " + service + "." + action);
    }
}
