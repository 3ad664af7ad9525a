/*
 * Storage contract that saves, looks up and deletes UploadFileRecord values by string key, such as
 * the keys a KeyGenerator produces.
 */
package com.ximalaya.ting.android.upload.storage;

import com.ximalaya.ting.android.upload.model.UploadFileRecord;

public interface RecordStore {

    void put(String key, UploadFileRecord type);

    UploadFileRecord get(String key);

    void remove(String key);
}
