package com.ximalaya.ting.android.locationservice;

/**
 * LocationService was asked to locate or for a position before it had a context to work with.
 */
public class NoInitException extends Exception {
}
