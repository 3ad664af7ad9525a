package com.ximalaya.ting.android.xmlog.manager;

/** Gets the data of a log file that filled up, to upload it. */
public interface IUploadXlogFileFullHandler {
    void uploadData(String data);
}
