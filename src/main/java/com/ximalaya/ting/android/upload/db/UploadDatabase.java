package com.ximalaya.ting.android.upload.db;

/** A store the host app may set on the config; the uploader keeps its records in RecordStore. */
public interface UploadDatabase {
}
