/*
 * Contract for turning an upload token and a local file into a string key.
 */
package com.ximalaya.ting.android.upload.storage;

import java.io.File;

public interface KeyGenerator {
    String generateKey(String upToken, File localFile);
}
