package com.ximalaya.ting.android.upload.storage;

/** Set by the host app: the device's location text, added to the upload stats when non-empty. */
public interface LocationProvider {
    String getLocation();
}
