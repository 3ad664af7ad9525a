package com.ximalaya.ting.android.xmlymmkv.registry;

/** Hears of a value changed in another process: which process, when, in which file, under which key. */
public interface MmkvEventListener {
    void onUpdate(int pid, long timeStamp, String fileName, String key);

    void onInsert(int pid, long timeStamp, String fileName, String key);

    void onDelete(int pid, long timeStamp, String fileName, String key);
}
